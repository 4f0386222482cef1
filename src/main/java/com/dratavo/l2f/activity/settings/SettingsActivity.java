/*
 * Settings screen with three parts: a button that opens either the change-password or set-password
 * screen, a reset-password dialog, and a kiosk switch that reveals a document id field. The
 * presenter comes from the application and is given the ApiHelper and preferences in onCreate. The
 * view is attached in onCreate, onResume and onActivityResult. An id reaches presenter.checkId
 * either from the keyboard Done action or from the FourDigitCardFormatWatcher's onFinish callback.
 * The presenter then calls back onSuccess, clearDocumentId or one of the dialog methods. Whenever
 * the code sets the id field's text, the watcher is kept off so it does not react to that text.
 */
package com.dratavo.l2f.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputEditText;
import com.kyleduo.switchbutton.SwitchButton;
import com.dratavo.common_uses.Utils;
import com.dratavo.common_uses.dialog.DialogFactory;
import com.dratavo.common_uses.utils.KeyboardUtils;
import com.dratavo.l2f.FormFillerApplication;
import com.dratavo.l2f.FourDigitCardFormatWatcher;
import com.dratavo.l2f.R;
import com.dratavo.l2f.activity.AbstractBlockableActivity;
import com.dratavo.l2f.activity.changepassword.ChangePasswordActivity;
import com.dratavo.l2f.activity.setpassword.SetPasswordActivity;
import com.dratavo.l2f.data.DataManager;
import com.dratavo.l2f.data.SettingsPreferenceHelper;
import com.dratavo.l2f.dialog.ResetPasswordDialog;
import com.dratavo.l2f.dialog.SimpleDialog;
import com.dratavo.l2f.network.ApiHelper;

public class SettingsActivity extends AbstractBlockableActivity implements FourDigitCardFormatWatcher.InputListener,
        SettingsView {
    /**
     * Matched in onActivityResult to refresh the password buttons after that screen returns.
     */
    private static final int PASSWORD_ACTIVITY_REQUEST_CODE = 1;
    /**
     * Shared by onCreate, the kiosk switch and clearDocumentId; it is null until onCreate creates
     * it.
     */
    private TextWatcher textWatcher;
    @BindView(R.id.set_pass)
    Button setPassBtn;
    @BindView(R.id.reset_pass)
    Button resetPassBtn;
    @BindView(R.id.document_id)
    TextInputEditText docIdEditText;
    @BindView(R.id.kiosk_switch)
    SwitchButton kioskSwitch;
    @BindView(R.id.document_id_container)
    View documentIdContainer;

    private SettingsActivityPresenter presenter;
    private SettingsPreferenceHelper settingsPreferenceHelper;

    @OnClick(R.id.close)
    void close() {
        // Always returns RESULT_OK, including when onSuccess triggers the close.
        setResult(RESULT_OK);
        KeyboardUtils.hideKeyboard(docIdEditText);
        finish();
    }

    @OnClick(R.id.set_pass)
    void startPassActivity() {
        Intent intent;
        // The target screen is chosen at click time from whether a password is already stored.
        if (settingsPreferenceHelper.hasPassword()) {
            intent = Utils.getIntentLandOrPort(this, ChangePasswordActivity.class);
        } else {
            intent = Utils.getIntentLandOrPort(this, SetPasswordActivity.class);
        }
        startActivityForResult(intent, PASSWORD_ACTIVITY_REQUEST_CODE);
    }

    @OnClick(R.id.reset_pass)
    void resetPass() {
        new ResetPasswordDialog().show(getSupportFragmentManager(), "reset_pass_dialog");
    }

    @OnCheckedChanged(R.id.kiosk_switch)
    void switchKioskMode(CompoundButton buttonView, boolean checked) {
        // Turning kiosk on copies the temporary id into the document id and shows it in the field.
        // The watcher is attached only after setText, so that text is not reformatted or reported.
        // Turning kiosk off erases both stored ids.
        documentIdContainer.setVisibility(checked ? View.VISIBLE : View.GONE);
        if (checked) {
            docIdEditText.removeTextChangedListener(textWatcher);
            String docId = settingsPreferenceHelper.getTemporaryDocumentId();
            settingsPreferenceHelper.setDocumentId(docId);
            docIdEditText.setText(docId);
            docIdEditText.setSelection(docId.length());
            docIdEditText.clearFocus();
            // onCreate normally has created the watcher already; this only covers the case where
            // it has not.
            if (textWatcher == null) {
                textWatcher = new FourDigitCardFormatWatcher(this);
            }
            docIdEditText.addTextChangedListener(textWatcher);
            // Focus and keyboard go to the id field so the user can type immediately after
            // enabling kiosk mode.
            docIdEditText.requestFocus();
            KeyboardUtils.showKeyboard(docIdEditText);
        } else {
            KeyboardUtils.hideKeyboard(docIdEditText);
            settingsPreferenceHelper.setDocumentId("");
            settingsPreferenceHelper.setTemporaryDocumentId("");
        }
    }

    @OnFocusChange(R.id.document_id)
    void newPassVerifyFocusChange(View view, boolean hasFocus) {
        // The keyboard hides whenever the id field loses focus, including the clearFocus calls
        // made after an id is submitted.
        if (!hasFocus) {
            KeyboardUtils.hideKeyboard(docIdEditText);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        // The keyboard Done action submits a non-empty id and returns true to consume the action.
        // With empty text it returns false and normal handling applies.
        docIdEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(docIdEditText.getText())) {
                presenter.checkId(docIdEditText.getText().toString());
                docIdEditText.clearFocus();
                return true;
            }
            return false;
        });
        DataManager dm = DataManager.getInstance(getApplicationContext());
        ApiHelper apiHekper = dm.getApiHelper();
        settingsPreferenceHelper = new SettingsPreferenceHelper(this);
        // The presenter is obtained from the application, not created here, and is re-initialised
        // with fresh helpers on each onCreate.
        presenter = ((FormFillerApplication) getApplication())
                .getOrCreatePresenter(SettingsActivityPresenter.class);
        presenter.init(apiHekper, settingsPreferenceHelper);
        presenter.attachView(this);

        // setChecked is posted so it runs after the current work on the view's thread. The
        // container's visibility is set directly from preferences without waiting for it.
        kioskSwitch.post(() -> kioskSwitch.setChecked(settingsPreferenceHelper.isKioskEnabled()));
        documentIdContainer.setVisibility(settingsPreferenceHelper.isKioskEnabled() ? View.VISIBLE : View.GONE);

        refreshUI();
        // Show the stored id split into groups of four digits
        StringBuilder sb = new StringBuilder(settingsPreferenceHelper.getDocumentID());
        if (!TextUtils.isEmpty(sb)) {
            // Inserting at 8 before 4 keeps both indexes relative to the unspaced id:
            // "123456789012" becomes "12345678 9012" and then "1234 5678 9012". insert(8) needs
            // the stored id to have at least 8 characters.
            sb.insert(8, " ");
            sb.insert(4, " ");
            String formatString = sb.toString();
            // On a fresh onCreate the watcher is not attached yet, so this text is set without it.
            docIdEditText.removeTextChangedListener(textWatcher);
            docIdEditText.setText(formatString);
            docIdEditText.setSelection(formatString.length());
            docIdEditText.clearFocus();
        }
        // A new watcher is created on each onCreate and attached only after the stored id has been
        // displayed.
        textWatcher = new FourDigitCardFormatWatcher(this);
        docIdEditText.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.attachView(this);
        // Only RESULT_OK from the password screen refreshes the buttons; other results change
        // nothing beyond reattaching the view.
        if (resultCode == RESULT_OK) {
            if (requestCode == PASSWORD_ACTIVITY_REQUEST_CODE) {
                refreshUI();
                return;
            }
        }
    }

    /**
     * The reset button's visibility and the set button's label both follow whether a password is
     * stored.
     */
    public void refreshUI() {
        if (settingsPreferenceHelper.hasPassword()) {
            resetPassBtn.setVisibility(View.VISIBLE);
        } else {
            resetPassBtn.setVisibility(View.GONE);
        }
        setPassBtn.setText(settingsPreferenceHelper.hasPassword() ? R.string.change_password : R.string.create_settings_password);
    }

    @Override
    public void onFinish(String id) {
        presenter.checkId(id);
        docIdEditText.clearFocus();
    }

    @Override
    public void showCustomDialog(int msgCode) {
        Toast.makeText(this, msgCode, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCustomDialog(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Delegates to the progress display inherited from AbstractBlockableActivity.
        showProgress(null);
    }

    @Override
    public void dismissLoading() {
        hideProgress();
    }

    @Override
    public void showWrongIdDialog() {
        SimpleDialog.showWrongIdError(getApplicationContext(), getSupportFragmentManager());
    }

    @Override
    public void showHasPassErrorDlg() {
        SimpleDialog.showHasPasswordError(getApplicationContext(), getSupportFragmentManager());
    }

    @Override
    public void onSuccess() {
        close();
    }

    @Override
    public void clearDocumentId() {
        docIdEditText.removeTextChangedListener(textWatcher);
        docIdEditText.setText("");
        if (textWatcher == null) {
            textWatcher = new FourDigitCardFormatWatcher(this);
        }
        docIdEditText.addTextChangedListener(textWatcher);
        docIdEditText.clearFocus();
    }

    @Override
    public void showCustomDialog(String header, String text) {
        // DialogFactory takes the text before the header, the reverse of this method's parameter
        // order.
        DialogFactory.showErrorDialogCustomHeader(getSupportFragmentManager(), this, text, header);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }
}
