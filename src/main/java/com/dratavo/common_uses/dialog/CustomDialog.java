package com.dratavo.common_uses.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * A titled message with up to two buttons and an optional text field. The positive answer carries
 * the field's text (null without a field) and the dialog id.
 */
public class CustomDialog extends BaseDialogFragment {
    private static final String ID = "id";
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String RES = "Res";
    private static final String MESSAGE_ARG = "messageArg";
    private static final String POSITIVE = "positive";
    private static final String NEGATIVE = "negative";
    private static final String INPUT_TYPE = "inputType";
    private static final String INPUT_TEXT = "inputText";

    public interface ClickListener {
        void onClickPositive(Object data, int dialogId);

        void onNegativeClick(int dialogId);

        void onCanceled(int dialogId);
    }

    /**
     * Title and message are a String or a string resource id; the buttons are string resources,
     * 0 leaving that button out.
     */
    static CustomDialog newInstance(int id, Object title, Object message, int positiveRes, int negativeRes) {
        CustomDialog dialog = new CustomDialog();
        Bundle args = new Bundle();
        args.putInt(ID, id);
        putText(args, TITLE, title);
        putText(args, MESSAGE, message);
        args.putInt(POSITIVE, positiveRes);
        args.putInt(NEGATIVE, negativeRes);
        dialog.setArguments(args);
        return dialog;
    }

    /** The value put into the message resource's %s. */
    CustomDialog withMessageArg(String arg) {
        requireArguments().putString(MESSAGE_ARG, arg);
        return this;
    }

    /** Adds a text field of the given input type, prefilled with text. */
    CustomDialog withInput(int inputType, String text) {
        requireArguments().putInt(INPUT_TYPE, inputType);
        requireArguments().putString(INPUT_TEXT, text);
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int id = args.getInt(ID);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(text(args, TITLE))
                .setMessage(text(args, MESSAGE));
        EditText input = null;
        if (args.containsKey(INPUT_TYPE)) {
            input = new EditText(requireContext());
            input.setInputType(args.getInt(INPUT_TYPE));
            input.setText(args.getString(INPUT_TEXT));
            builder.setView(input);
        }
        final EditText field = input;
        if (args.getInt(POSITIVE) != 0) {
            builder.setPositiveButton(args.getInt(POSITIVE), (d, which) -> {
                if (getClickListener() != null) {
                    getClickListener().onClickPositive(field == null ? null : field.getText().toString(), id);
                }
            });
        }
        if (args.getInt(NEGATIVE) != 0) {
            builder.setNegativeButton(args.getInt(NEGATIVE), (d, which) -> {
                if (getClickListener() != null) {
                    getClickListener().onNegativeClick(id);
                }
            });
        }
        return builder.create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (getClickListener() != null) {
            getClickListener().onCanceled(requireArguments().getInt(ID));
        }
    }

    private static void putText(Bundle args, String key, Object text) {
        if (text instanceof Integer) {
            args.putInt(key + RES, (Integer) text);
        } else {
            args.putString(key, (String) text);
        }
    }

    private String text(Bundle args, String key) {
        if (args.containsKey(key + RES)) {
            return getString(args.getInt(key + RES), args.getString(MESSAGE_ARG));
        }
        return args.getString(key);
    }
}
