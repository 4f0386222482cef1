package com.dratavo.l2f.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratavo.common_uses.dialog.BaseDialogFragment;
import com.dratavo.l2f.R;
import com.dratavo.l2f.activity.settings.SettingsActivity;
import com.dratavo.l2f.data.SettingsPreferenceHelper;

/**
 * Asks whether to reset the settings password. Resetting forgets it, so settings open without the
 * password screen, and refreshes the settings screen's buttons.
 */
public class ResetPasswordDialog extends BaseDialogFragment {

    @OnClick(R.id.positiveButton)
    void resetPass() {
        new SettingsPreferenceHelper(requireContext()).setPassword("");
        if (getActivity() instanceof SettingsActivity) {
            ((SettingsActivity) getActivity()).refreshUI();
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.negativeButton)
    void cancel() {
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reset_password, null);
        ButterKnife.bind(this, view);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }
}
