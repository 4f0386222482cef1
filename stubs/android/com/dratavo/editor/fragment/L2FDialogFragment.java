/* Stand-in for the editor engine: see the class comment. */
package com.dratavo.editor.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.dratavo.common_uses.dialog.BaseDialogFragment;
import com.dratavo.editor2.R;
import com.dratavo.l2f.activity.editor.FormFillerEditorActivity;

/**
 * Stand-in for the editor engine's done dialog of a fill-a-link form. Done goes through the
 * form-filler screen's own checks: a required field left empty shows its required-fields dialog,
 * otherwise the editor closes.
 */
public class L2FDialogFragment extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.editor_l2f_done_message)
                .setPositiveButton(R.string.editor_done, (dialog, which) -> {
                    FormFillerEditorActivity activity = (FormFillerEditorActivity) requireActivity();
                    if (activity.firstUnfilledRequiredTool()) {
                        activity.showRequiredFieldsDialog();
                    } else {
                        activity.closeEditor();
                    }
                })
                .setNegativeButton(R.string.editor_continue_filling, null)
                .create();
    }
}
