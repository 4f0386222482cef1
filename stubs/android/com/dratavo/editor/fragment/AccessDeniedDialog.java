/* Stand-in for the editor engine: see the class comment. */
package com.dratavo.editor.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Stand-in for the editor engine's access-denied dialog: the server's message with OK (ask for
 * access) and Cancel (leave).
 */
public class AccessDeniedDialog extends DialogFragment {
    private String title;
    private DialogInterface.OnClickListener clickListener;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setClickListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setPositiveButton(android.R.string.ok, clickListener)
                .setNegativeButton(android.R.string.cancel, clickListener)
                .create();
    }
}
