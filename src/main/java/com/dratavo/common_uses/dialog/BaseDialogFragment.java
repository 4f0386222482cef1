package com.dratavo.common_uses.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs. Answers go to the listener set on the dialog, or else to the hosting
 * activity when it is a CustomDialog.ClickListener, so a dialog recreated after a configuration
 * change still reaches its screen.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private CustomDialog.ClickListener clickListener;

    public void setClickListener(CustomDialog.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected CustomDialog.ClickListener getClickListener() {
        if (clickListener == null && getActivity() instanceof CustomDialog.ClickListener) {
            return (CustomDialog.ClickListener) getActivity();
        }
        return clickListener;
    }
}
