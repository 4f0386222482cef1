/*
 * Guards the settings screen with a password. The Enter button stays disabled until at least
 * PASSWORD_MIN_LENGTH (6) characters are typed, and a short entry that is not empty shows an error
 * on the layout. On Enter, SettingsPreferenceHelper checks the text: a match starts the intent
 * Utils.getIntentLandOrPort builds for SettingsActivity and finishes, while a mismatch shows an
 * error dialog and clears the field. Cancel just finishes.
 */
package com.dratavo.l2f.activity.enterpassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dratavo.common_uses.Utils;
import com.dratavo.l2f.R;
import com.dratavo.l2f.activity.AbstractBlockableActivity;
import com.dratavo.l2f.activity.settings.SettingsActivity;
import com.dratavo.l2f.data.SettingsPreferenceHelper;
import com.dratavo.l2f.dialog.SimpleDialog;

public class EnterPasswordActivity extends AbstractBlockableActivity {

    @BindView(R.id.password)
    TextInputEditText passwordEditText;
    @BindView(R.id.passwordLayout)
    TextInputLayout passwordLayout;
    @BindView(R.id.enter)
    Button btnEnter;
    private int PASSWORD_MIN_LENGTH = 6;

    @OnClick(R.id.cancel) void cancel() {
        finish();
    }

    @OnClick(R.id.enter) void enter() {
        SettingsPreferenceHelper prefs = new SettingsPreferenceHelper(this);
        if (prefs.isPasswordValid(passwordEditText.getText().toString())) {
            startActivity(Utils.getIntentLandOrPort(this, SettingsActivity.class));
            finish();
        } else {
            SimpleDialog.showWrongPassError(this,getSupportFragmentManager());
            // Clearing the field also fires the text watcher. The explicit validation after it
            // keeps the button and error state consistent with the now empty text.
            passwordEditText.setText("");
            validateNewPassword();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_password);
        ButterKnife.bind(this);
        // Sets the initial button state before the watcher is attached, so an empty field starts
        // with Enter disabled.
        enableDoneButton(passwordEditText.getText());
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateNewPassword();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void validateNewPassword() {
        Editable passwordEditable = passwordEditText.getText();
        enableDoneButton(passwordEditable);
        // The error is cleared first and set again only when needed, so it disappears once the
        // text is emptied or reaches the minimum.
        passwordLayout.setError(null);
        passwordLayout.setErrorEnabled(false);
        // For 3 characters the error shows and Enter is disabled; for 0 the error is hidden but
        // Enter stays disabled; for 6 there is no error and Enter is enabled.
        if (passwordEditable.length() < PASSWORD_MIN_LENGTH && passwordEditable.length() != 0) {
            passwordLayout.setError(getString(R.string.short_pass_error));
        }
    }

    private void enableDoneButton(CharSequence s) {
        btnEnter.setEnabled(s.length() >= PASSWORD_MIN_LENGTH);
    }
}
