/*
 * Screen for entering a new password twice. Every text change in either field reruns validate,
 * which shows at most one error and shows each eye toggle only while its field has text. It
 * enables Done only when both fields are filled and no error was set. Done stores the text and
 * returns RESULT_OK. Focus events from both fields share one check that hides the keyboard. All
 * view fields stay null until ButterKnife.bind runs in onCreate.
 */
package com.dratavo.l2f.activity.setpassword;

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

public class SetPasswordActivity extends AbstractBlockableActivity {
    @BindView(R.id.iv_show_pass)
    ImageView showPass;
    @BindView(R.id.iv_show_ver_pass)
    ImageView showVerPass;

    @BindView(R.id.password_layout)
    TextInputLayout passwordLayout;
    @BindView(R.id.password_ver_layout)
    TextInputLayout passwordVerifyLayout;

    @BindView(R.id.password)
    TextInputEditText passwordEditText;
    @BindView(R.id.password_verify)
    TextInputEditText passwordVerifyEditText;
    @BindView(R.id.done)
    View doneBtn;

    @OnClick(R.id.close)
    void close() {
        finish();
    }

    @OnClick(R.id.done)
    void done() {
        // Only the first field is saved. validate enables Done only when both fields are non-empty
        // and equal, so the verify text matches here.
        SettingsPreferenceHelper helper = new SettingsPreferenceHelper(this);
        helper.setPassword(passwordEditText.getText().toString());
        // RESULT_OK is what makes SettingsActivity refresh its password buttons.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.iv_show_pass)
    void showPass(View view) {
        EditTextUtils.showOrHidePass(view, passwordEditText);
    }

    @OnClick(R.id.iv_show_ver_pass)
    void showPassVer(View view) {
        EditTextUtils.showOrHidePass(view, passwordVerifyEditText);
    }

    @OnTextChanged(value = R.id.password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        validate();
    }

    @OnTextChanged(value = R.id.password_verify, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedVerify(Editable editable) {
        validate();
    }

    @OnFocusChange(R.id.password)
    void passFocusChange() {
        focusChanged();
    }

    @OnFocusChange(R.id.password_verify)
    void passVerifyFocusChange() {
        focusChanged();
    }

    private void focusChanged() {
        // Moving focus from one field straight to the other keeps the keyboard open; it hides only
        // when neither field has focus.
        if (!passwordEditText.hasFocus() && !passwordVerifyEditText.hasFocus()) {
            KeyboardUtils.hideKeyboard(passwordEditText);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        passwordEditText.requestFocus();
        // The first field gets focus and the keyboard as soon as the screen opens.
        KeyboardUtils.showKeyboard(passwordEditText);
        showPass.setSelected(true);
        showVerPass.setSelected(true);
    }

    /**
     * Checks run in a fixed order and stop at the first failure. For example, "abc" and "abcdef"
     * gives a short-password error on the first field only, while "abcdef" and "abcdeg" gives a
     * mismatch error on the verify field. Empty fields raise no error but still leave Done
     * disabled.
     */
    private void validate() {
        // Both layouts are cleared first so an error from an earlier keystroke does not linger
        // after the text is fixed.
        passwordLayout.setErrorEnabled(false);
        passwordLayout.setError(null);
        passwordVerifyLayout.setErrorEnabled(false);
        passwordVerifyLayout.setError(null);
        String error = null;
        // Lengths 1 to 5 count as too short; length 0 is treated as not typed yet, not as an
        // error.
        if (passwordEditText.length() < 6 && passwordEditText.length() > 0) {
            error = getString(R.string.short_pass_error);
            passwordLayout.setError(error);
        } else if (passwordVerifyEditText.length() < 6 && passwordVerifyEditText.length() > 0) {
            error = getString(R.string.short_pass_error);
            passwordVerifyLayout.setError(error);
        } else if (!passwordEditText.getText().toString().equals(passwordVerifyEditText.getText().toString())
                && passwordEditText.length() > 0 && passwordVerifyEditText.length() > 0) {
            error = getString(R.string.dont_match_pass_error);
            passwordVerifyLayout.setError(error);
        }

        if (passwordEditText.length() > 0) {
            showPass.setVisibility(View.VISIBLE);
        } else {
            showPass.setVisibility(View.GONE);
        }
        if (passwordVerifyEditText.length() > 0) {
            showVerPass.setVisibility(View.VISIBLE);
        } else {
            showVerPass.setVisibility(View.GONE);
        }
        // error stays null when no check failed, and TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(error) && !TextUtils.isEmpty(passwordEditText.getText())
                && !TextUtils.isEmpty(passwordVerifyEditText.getText())) {
            doneBtn.setEnabled(true);
        } else {
            doneBtn.setEnabled(false);
        }
    }
}
