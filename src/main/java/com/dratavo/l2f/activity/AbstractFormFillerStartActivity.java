/*
 * Runs the start screen of the form filler. It wires the header buttons to help, the store listing
 * and settings, and it implements the FormFillerStartView callbacks by starting each screen for a
 * result. The presenter drives the flow and calls these route methods. This activity decides when
 * a returning screen ends it, in onActivityResult. It also passes the presenter's running-chain
 * flag through the saved instance state.
 */
package com.dratavo.l2f.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dratavo.common_uses.LoadingDialogFragment;
import com.dratavo.common_uses.MainUtils;
import com.dratavo.common_uses.Utils;
import com.dratavo.editor.activity.EditorActivityV2;
import com.dratavo.l2f.BrandingInfoActivity;
import com.dratavo.l2f.HelpPagesActivity;
import com.dratavo.l2f.R;
import com.dratavo.l2f.RequestedDataActivity;
import com.dratavo.l2f.SendMeCopyActivity;
import com.dratavo.l2f.activity.auth.AuthActivity;
import com.dratavo.l2f.activity.auth.AuthOptionsResponse;
import com.dratavo.l2f.activity.editor.FormFillerEditorActivity;
import com.dratavo.l2f.activity.enterpassword.EnterPasswordActivity;
import com.dratavo.l2f.activity.password.PasswordProtectionActivity;
import com.dratavo.l2f.activity.settings.SettingsActivity;
import com.dratavo.l2f.data.SettingsPreferenceHelper;
import com.dratavo.l2f.ersd.ErsdActivity;

import java.io.File;

/**
 * Abstract Activity for form filler home activity.
 */
public abstract class AbstractFormFillerStartActivity<P extends FormFillerStartPresenter> extends AbstractBlockableActivity implements FormFillerStartView {

    /**
     * Not assigned here; it must be non-null before onCreate runs with a saved state and before
     * onSaveInstanceState, or those calls throw a NullPointerException.
     */
    protected P presenter;

    @OnClick(R.id.info_btn)
    public void onInfoBtnClick(View view) {
        startActivityForResult(HelpPagesActivity.getIntent(this), HelpPagesActivity.ACTIVITY_HELP);
    }

    @OnClick(R.id.bottom_logo)
    public void launchDrataVo(View view) {
        // Opens the store listing for the fixed package name and passes the referrer string
        // resource along with it.
        MainUtils.launchMarketApp(this, "com.dratavo", getString(R.string.referrer_string));
    }

    @OnClick(R.id.settings_btn)
    public void launchSetingsActivity(View view) {
        Intent intent;
        // With a stored settings password, the password prompt opens instead of settings. Both use
        // request code 2, so whichever one returns, onActivityResult finishes this screen with
        // RESULT_OK.
        if (new SettingsPreferenceHelper(this).hasPassword()) {
            intent = Utils.getIntentLandOrPort(this, EnterPasswordActivity.class);
        } else {
            intent = Utils.getIntentLandOrPort(this, SettingsActivity.class);
        }
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the presenter's running-chain flag is restored; on a fresh start the presenter
        // keeps its default of true.
        if (savedInstanceState != null) {
            presenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 (settings or its password prompt) ends this screen whatever the result code. The
        // other codes only end it on RESULT_CANCELED, and only for branding (1234), ERSD and auth,
        // so a cancelled help or password screen leaves it open.
        if (requestCode == 2) {
            setResult(RESULT_OK);
            finish();
        } else if (resultCode == RESULT_CANCELED) {
            // in case when process was finished with error inside some activity
            if (requestCode == 1234 ||
                    requestCode == ErsdActivity.ERSD_REQUEST_CODE || requestCode == AuthActivity.AUTH_ACTIVITY_REQUEST_CODE) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void routeToStart() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void routeToSendMeACopy(String autoEmail) {
        Intent intent = Utils.getIntentLandOrPort(this, SendMeCopyActivity.class);
        // The email extra is added only when non-null. The presenter passes an empty string after
        // the editor, so the extra is then present but empty.
        if (autoEmail != null) {
            intent.putExtra("email", autoEmail);
        }
        // The presenter treats a result for 1236 as the end of the flow and routes back to start.
        startActivityForResult(intent, 1236);
    }

    @Override
    public void routeToRequestData() {
        Intent intent = Utils.getIntentLandOrPort(this, RequestedDataActivity.class);
        startActivityForResult(intent, RequestedDataActivity.ACTIVITY_USER_ATTACHMENT);
    }

    @Override
    public void routeToBrandingInfo() {
        Intent intent = Utils.getIntentLandOrPort(this, BrandingInfoActivity.class);
        // 1234 has to match the branding check in the presenter and the cancel check in
        // onActivityResult.
        startActivityForResult(intent, 1234);
    }

    @Override
    public void routeToErsd() {
        Intent intent = Utils.getIntentLandOrPort(this, ErsdActivity.class);
        startActivityForResult(intent, ErsdActivity.ERSD_REQUEST_CODE);
    }

    @Override
    public void routeToAuthActivity(AuthOptionsResponse authOptionsResponse, String parentProjectId) {
        startActivityForResult(AuthActivity.getIntent(this, authOptionsResponse, parentProjectId), AuthActivity.AUTH_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void routeToEditor(String projectId, String userId, int requestCode) {
        // Unlike the other routes, this opens one activity class whatever the orientation. The
        // editor is given the same hidden temp PDF path in the app root folder on every run.
        Intent intent = new Intent(this, FormFillerEditorActivity.class);
        File outputFile = new File(Utils.getAppRootFolder(this), ".tmp_rt.pdf");
        EditorActivityV2.setCommonArgumentsForEditorIntent(intent, projectId, userId, outputFile);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void startPasswordScreen(String projectId) {
        Intent intent = Utils.getIntentLandOrPort(this, PasswordProtectionActivity.class);
        intent.putExtra("projectId", projectId);
        startActivityForResult(intent, PasswordProtectionActivity.ACTIVITY_PASS);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores whether the presenter's request chain was still running, so that after recreation
        // detachView keeps holding off.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showWhiteBackgroundLoading() {
        LoadingDialogFragment.showWhiteBackgroundDialog(this);
    }

    @Override
    public void forceDismissLoading() {
        // Called from the presenter's doFinally, so it runs once the chain succeeds, fails or is
        // disposed. The counter is set to zero before the dialog is dismissed.
        saveCounter(0);
        dismissLoading();
    }

    @Override
    protected boolean needToShowConnectionStatus() {
        // The start screen never shows the connection status.
        return false;
    }
}
