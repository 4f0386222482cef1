package com.dratavo.common_uses.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dratavo.common_uses.R;

/**
 * Asks where a photo comes from. The hosting activity gets onClickPositive(CAMERA or GALLERY,
 * REQUEST_ID); it is the host that is asked, so the answer survives recreation.
 */
public class FormFillerTakePhotoDialog extends DialogFragment {

    public static final int REQUEST_ID = 12112;
    public static final int CAMERA = 12113;
    public static final int GALLERY = 12114;
    private static final String TAG = "FormFillerTakePhotoDialog";

    /**
     * host is the activity that shows the dialog and answers it.
     */
    public static void show(CustomDialog.ClickListener host, FragmentManager fragmentManager) {
        new FormFillerTakePhotoDialog().show(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] items = {getString(R.string.util_take_photo), getString(R.string.util_choose_from_gallery)};
        return new AlertDialog.Builder(requireActivity())
                .setItems(items, (dialog, which) -> ((CustomDialog.ClickListener) requireActivity())
                        .onClickPositive(which == 0 ? CAMERA : GALLERY, REQUEST_ID))
                .create();
    }
}
