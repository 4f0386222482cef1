/*
 * Shows a non-cancelable error dialog with an optional title and a message. Each static show
 * method builds a fresh instance, fills title and message from string resources before the
 * fragment is added, and commits it under its own tag. onCreateView later copies those two fields
 * into the views that ButterKnife binds.
 */
package com.dratavo.l2f.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratavo.common_uses.dialog.BaseDialogFragment;
import com.dratavo.l2f.R;

public class SimpleDialog extends BaseDialogFragment {

    private String message;

    private String title;

    @BindView(R.id.title)
    TextView titleTv;

    @BindView(R.id.message)
    TextView messageTv;

    @OnClick(R.id.negativeButton)
    void close() {
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_error, null);
        // This bind must follow inflation: it fills titleTv and messageTv and attaches close to
        // negativeButton. The view accesses below depend on it.
        ButterKnife.bind(this, view);

        // A null or empty title sets the title view to GONE, so it takes no space instead of
        // showing empty text.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
        }
        messageTv.setText(message);
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                // Requested here because a window feature must be requested before the dialog's
                // content view is set, and DialogFragment sets it after onCreateView returns.
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
            // With both flags off, neither back nor a touch outside dismisses the dialog; only the
            // negative button's close does.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
        }
        return view;
    }

    public static void showUnpublishedProjectError(Context context, FragmentManager fragmentManager) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.title = context.getString(R.string.error);
        dialog.message = context.getString(R.string.document_unpublished);
        // commitAllowingStateLoss lets the add proceed even after the host has saved its state,
        // where commit would throw. Nothing checks for an existing dialog with this tag, so two
        // calls show two dialogs.
        fragmentManager.beginTransaction().add(dialog, "unpublished_project_error").commitAllowingStateLoss();
    }

    public static void showWrongIdError(Context context, FragmentManager fragmentManager) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.title = context.getString(R.string.error);
        dialog.message = context.getString(R.string.document_with_this_id_doesn_t_exist);
        fragmentManager.beginTransaction().add(dialog, "wrong_id_error").commitAllowingStateLoss();
    }

    public static void showHasPasswordError(Context context, FragmentManager fragmentManager) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.title = context.getString(R.string.error);
        dialog.message = context.getString(R.string.document_has_password);
        fragmentManager.beginTransaction().add(dialog, "has_password_error").commitAllowingStateLoss();
    }

    public static void showWrongPassError(Context context, FragmentManager fragmentManager){
        SimpleDialog dialog = new SimpleDialog();
        dialog.title = context.getString(R.string.error);
        dialog.message = context.getString(R.string.pass_incorect);
        fragmentManager.beginTransaction().add(dialog, "wrong_pass_error").commitAllowingStateLoss();
    }

    public static void showWrongChangePassError(Context context, FragmentManager fragmentManager){
        SimpleDialog dialog = new SimpleDialog();
        dialog.title = context.getString(R.string.error);
        dialog.message = context.getString(R.string.pass_incorect2);
        fragmentManager.beginTransaction().add(dialog, "wrong_pass_change_error").commitAllowingStateLoss();
    }
}
