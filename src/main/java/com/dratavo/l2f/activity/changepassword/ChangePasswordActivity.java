/*
 * Lets the user replace a password by entering the current one and a new one twice. Each text
 * change in the three fields runs validateNewPassword, which clears all errors, shows at most one,
 * toggles the eye icons of the two new-password fields and enables done only when all fields are
 * filled and no error was found. done asks SettingsPreferenceHelper.isPasswordValid about the
 * current password; on success it calls setPassword and finishes with RESULT_OK, otherwise it
 * shows an error dialog and stays open.
 */
package com.dratavo.l2f.activity.changepassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dratavo.common_uses.utils.EditTextUtils;
import com.dratavo.common_uses.utils.KeyboardUtils;
import com.dratavo.l2f.R;
import com.dratavo.l2f.activity.AbstractBlockableActivity;
import com.dratavo.l2f.data.SettingsPreferenceHelper;
import com.dratavo.l2f.dialog.SimpleDialog;

public class ChangePasswordActivity extends AbstractBlockableActivity {

    @BindView(R.id.old_pass_layout)
    TextInputLayout oldPasswordLayout;
    @BindView(R.id.new_pass_layout)
    TextInputLayout newPasswordLayout;
    @BindView(R.id.new_pass_ver_layout)
    TextInputLayout newPasswordVerifyLayout;
    @BindView(R.id.old_pass)
    TextInputEditText oldPassEditText;
    @BindView(R.id.new_pass)
    TextInputEditText newPassEditText;
    @BindView(R.id.new_pass_ver)
    TextInputEditText newPassVerEditText;
    @BindView(R.id.iv_show_pass)
    ImageView showOldPass;
    @BindView(R.id.iv_show_new_pass)
    ImageView showNewPass;
    @BindView(R.id.iv_show_ver_pass)
    ImageView showVerPass;
    @BindView(R.id.done)
    View doneBtn;

    /**
     * Only the new-password field is read here; length and matching rest on validateNewPassword
     * keeping this button disabled until they hold. A rejected current password leaves all three
     * fields as typed.
     */
    @OnClick(R.id.done)
    void done() {
        SettingsPreferenceHelper settingsPreferenceHelper = new SettingsPreferenceHelper(this);
        String currentPassword = oldPassEditText.getText().toString();
        if (settingsPreferenceHelper.isPasswordValid(currentPassword)) {
            String newPassword = newPassEditText.getText().toString();
            settingsPreferenceHelper.setPassword(newPassword);
            setResult(RESULT_OK);
            finish();
        } else {
            SimpleDialog.showWrongChangePassError(this, getSupportFragmentManager());
        }
    }

    @OnClick(R.id.close)
    void close() {
        finish();
    }

    /**
     * The old field's eye icon is toggled here because validateNewPassword handles only the other
     * two icons.
     */
    @OnTextChanged(value = R.id.old_pass, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedOld(Editable str) {
        if (str.length() > 0) {
            showOldPass.setVisibility(View.VISIBLE);
        } else {
            showOldPass.setVisibility(View.GONE);
        }
        validateNewPassword();
    }

    @OnTextChanged(value = R.id.new_pass, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable str) {
        validateNewPassword();
    }

    @OnTextChanged(value = R.id.new_pass_ver, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedVerify(Editable s) {
        validateNewPassword();
    }

    @OnClick(R.id.iv_show_pass)
    void showOldPass(View view) {
        EditTextUtils.showOrHidePass(view, oldPassEditText);
    }

    @OnClick(R.id.iv_show_new_pass)
    void showNewPass(View view) {
        EditTextUtils.showOrHidePass(view, newPassEditText);
    }

    @OnClick(R.id.iv_show_ver_pass)
    void showPassVer(View view) {
        EditTextUtils.showOrHidePass(view, newPassVerEditText);
    }

    @OnFocusChange(R.id.old_pass)
    void oldPassFocusChange() {
        focusChanged();
    }

    @OnFocusChange(R.id.new_pass)
    void newPassFocusChange() {
        focusChanged();
    }

    @OnFocusChange(R.id.new_pass_ver)
    void newPassVerifyFocusChange() {
        focusChanged();
    }

    /**
     * Hides the keyboard only when none of the three fields holds focus, so it stays up while
     * focus moves among them.
     */
    private void focusChanged() {
        if (!oldPassEditText.hasFocus() && !newPassEditText.hasFocus() && !newPassVerEditText.hasFocus()) {
            KeyboardUtils.hideKeyboard(oldPassEditText);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must follow setContentView because it looks the views up in that layout; the
        // focus and keyboard calls below need the bound fields.
        ButterKnife.bind(this);

        oldPassEditText.requestFocus();
        KeyboardUtils.showKeyboard(oldPassEditText);

        showOldPass.setSelected(true);
        showNewPass.setSelected(true);
        showVerPass.setSelected(true);
    }

    /**
     * Errors are checked in a fixed order and only the first one found is shown, e.g. old "abc" (3
     * of 6 chars) with new "12" shows only the old field's error until the old text reaches 6
     * chars. Empty fields skip the length checks.
     */
    private void validateNewPassword() {
        final int min = 6;
        String error = null;

        // All three layouts are cleared first so an error fixed since the last change does not
        // linger.
        oldPasswordLayout.setError(null);
        oldPasswordLayout.setErrorEnabled(false);

        newPasswordLayout.setError(null);
        newPasswordLayout.setErrorEnabled(false);

        newPasswordVerifyLayout.setError(null);
        newPasswordVerifyLayout.setErrorEnabled(false);

        if (oldPassEditText.length() < min && oldPassEditText.length() > 0) {
            error = getString(R.string.short_pass_error);
            oldPasswordLayout.setError(error);
        } else if (newPassEditText.length() < min && newPassEditText.length() > 0) {
            error = getString(R.string.short_pass_error);
            newPasswordLayout.setError(error);
        } else if (newPassVerEditText.length() < min && newPassVerEditText.length() > 0) {
            error = getString(R.string.short_pass_error);
            newPasswordVerifyLayout.setError(error);
        } else if (!newPassEditText.getText().toString().equals(newPassVerEditText.getText().toString()) &&
            newPassEditText.length() > 0 && newPassVerEditText.length() > 0) {
            // Reached only when every length check passed; the mismatch shows only once both new
            // fields hold text, so "secret1" against an empty verify field is not yet an error.
            error = getString(R.string.dont_match_pass_error);
            newPasswordVerifyLayout.setError(error);
        }

        if (newPassEditText.length() > 0) {
            showNewPass.setVisibility(View.VISIBLE);
        } else {
            showNewPass.setVisibility(View.GONE);
        }

        if (newPassVerEditText.length() > 0) {
            showVerPass.setVisibility(View.VISIBLE);
        } else {
            showVerPass.setVisibility(View.GONE);
        }

        // An empty field never raises an error above, so this emptiness check is what keeps done
        // disabled until all three fields are filled.
        if (TextUtils.isEmpty(error) && !TextUtils.isEmpty(newPassEditText.getText())
            && !TextUtils.isEmpty(newPassVerEditText.getText()) && !TextUtils.isEmpty(oldPassEditText.getText())) {
            doneBtn.setEnabled(true);
        } else {
            doneBtn.setEnabled(false);
        }
    }
}
