package com.dratavo.l2f;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dratavo.common_uses.LoadingDialogFragment;
import com.dratavo.common_uses.MainUtils;
import com.dratavo.common_uses.PermissionRequestHandler;
import com.dratavo.common_uses.Utils;
import com.dratavo.common_uses.dialog.DialogFactory;
import com.dratavo.common_uses.utils.KeyboardUtils;
import com.dratavo.l2f.activity.AbstractFormFillerStartActivity;
import com.dratavo.l2f.data.DataManager;
import com.dratavo.l2f.data.SettingsPreferenceHelper;
import com.dratavo.l2f.dialog.SimpleDialog;
import com.dratavo.l2f.login.AnonymLoginPresenter;
import com.dratavo.l2f.login.LoginView;
import com.dratavo.l2f.terms.TermsActivity;
import com.dratavo.mydocs.fragments.ServiceSettingsDialog;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class AnonymLoginActivity extends AbstractFormFillerStartActivity<AnonymLoginPresenter> implements LoginView, KeyboardVisibilityEventListener {

    @BindView(R.id.et_form_id)
    EditText etFormId;

    @BindView(R.id.icon)
    ImageView qrIcon;


    @BindView(R.id.btn_fill_form)
    Button btnFillForm;

    /**
     * Returned by onBackPressed, so the calling screen can tell a back press from other results.
     */
    public static final int RESULT_BACK = 10;

    /**
     * These views are hidden while the soft keyboard is open and shown again when it closes or the
     * screen pauses.
     */
    private int[] viewToRemove = new int[]{
            R.id.orContainer,
            R.id.btn_qr
    };

    private static final String URI_MATCHER_L2F_CODE = "formfiller://code=";
    private static final int PERMISSIONS_CAMERA = 101;

    public static final int ANONYM_LOGIN_REQUEST_CODE = 7458;

    private String codeFormUri = null;

    private PermissionRequestHandler permissionRequestHandler;
    private SettingsPreferenceHelper settingsPrefs;

    @OnClick(R.id.terms)
    public void onTermsClick() {
        startActivity(Utils.getIntentLandOrPort(this, TermsActivity.class));
    }

    @OnClick(R.id.btn_qr)
    public void launchQRScanner() {
        // The first callback opens SettingsRequestActivity and the second clears the field and
        // starts the scanner; PermissionRequestHandler decides which one runs.
        permissionRequestHandler.requestPermission(
                this::launchSettingsRequestActivity,
                () -> {
                    etFormId.setText("");
                    // The scan result comes back through onActivityResult.
                    new IntentIntegrator(this)
                            .setCaptureActivity(CaptureActivity.getClass(this))
                            .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                            .setBeepEnabled(false)
                            .setOrientationLocked(false)
                            .initiateScan();
                },
                new String[]{Manifest.permission.CAMERA});
    }

    public static Intent getIntent(Context context) {
        return Utils.getIntentLandOrPort(context, AnonymLoginActivity.class);
    }

    @OnClick(R.id.btn_fill_form)
    protected void fillForm() {
        // The text is passed on as typed, with no check here.
        String id = etFormId.getText().toString();
        presenter.fillFormByFormId(id);
    }

    @OnFocusChange(R.id.et_form_id)
    void onFocusChange(View v, boolean hasFocus) {
        qrIcon.setSelected(hasFocus);
        if (hasFocus) {
            KeyboardUtils.showKeyboard(etFormId);
        } else {
            KeyboardUtils.hideKeyboard(etFormId);
        }
    }

    private Unregistrar visibilityEventUnregistrar;

    private int serviceModeClickCount;
    private long lastClickTime;

    @OnClick(R.id.orContainer)
    void orClick() {
        // Taps under 500 ms apart count up, and any slower tap resets the count to 0. So the
        // dialog needs seven quick taps: the first sets the count to 0, and six more raise it past
        // 5.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            serviceModeClickCount++;
        } else {
            serviceModeClickCount = 0;
        }
        lastClickTime = System.currentTimeMillis();

        if (serviceModeClickCount > 5) {
            serviceModeClickCount = 0;

            // A progress dialog that cannot be cancelled is shown for one second before the
            // settings dialog replaces it.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.show();

            final ServiceSettingsDialog serviceSettingsDialog = new ServiceSettingsDialog(this);
            serviceSettingsDialog.setListener(() -> {
                Toast.makeText(this, "Application is restarting...", Toast.LENGTH_SHORT).show();
                restartApp();
            });
            new Handler().postDelayed(() -> {
                serviceSettingsDialog.show();
                progressDialog.dismiss();
            }, 1000);
        }
    }

    /**
     * Rebuilds the application's data manager, then finishes this screen and starts the app's
     * launch activity in a new task; any failure is only logged.
     */
    private void restartApp() {
        try {
            ((FormFillerApplication) getApplication()).recreateDataManager();
            Intent i = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage( getBaseContext().getPackageName() );
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            finish();
            startActivity(i);
        } catch (Exception e) {
            Log.e(TAG, "restartApp: ", e);
        }
    }

    private static final String TAG = AnonymLoginActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstance) {
        // The window feature must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        // The presenter comes from the application object rather than being built here.
        presenter = ((FormFillerApplication) getApplication()).getOrCreatePresenter(AnonymLoginPresenter.class);
        presenter.attachView(this);
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        presenter.init(DataManager.getInstance(getApplicationContext()).getApiHelper(), defaultPreferences);
        presenter.initBranch(getApplicationContext());

        super.onCreate(savedInstance);
        setContentView(R.layout.activity_anonym_login);
        ButterKnife.bind(this);

        permissionRequestHandler = new PermissionRequestHandler(this);
        settingsPrefs = new SettingsPreferenceHelper(this);

        etFormId.addTextChangedListener(new FourDigitCardFormatWatcher(btnFillForm));
        // follow deep link (formfiller://code=id)
        if (getIntent() != null && getIntent().getData() != null) {
            String uriStr = getIntent().getData().toString();
            // The prefix is 18 characters and the whole link must be 30, so only a 12-character
            // code is taken; e.g. the prefix followed by 12 characters puts those 12 in the field.
            if (uriStr.startsWith(URI_MATCHER_L2F_CODE) && uriStr.length() == 30) {
                codeFormUri = uriStr.substring(18);
                etFormId.setText(codeFormUri);
            }
        }
        MainUtils.setEditTextCursor(etFormId, R.drawable.et_cursor_blue);

        // These steps run only on a fresh start, not when the activity is recreated with saved
        // state, so the kiosk form and the first-launch check don't run again after a rotation.
        if (savedInstance == null) {
            forceDismissLoading();

            if (settingsPrefs.isKioskEnabled()) {
                // Kiosk mode goes straight to the form of the stored document.
                setTheme(R.style.FormFiller_NoActionBar_AnonymLogin_KioskMode);
                presenter.fillFormByFormId(settingsPrefs.getDocumentID());
            }

            // The first-launch check is skipped when a deep link already supplied a code.
            if (TextUtils.isEmpty(codeFormUri)) {
                presenter.checkFirstLaunch(getApplicationContext());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void routeToHelpPages(boolean isKioskModeEnabled) {
        Intent intent = HelpPagesActivity.getKioskIntent(this, isKioskModeEnabled);
        startActivityForResult(intent, HelpPagesActivity.ACTIVITY_HELP);
    }

    @Override
    public boolean isLoading() {
        return LoadingDialogFragment.isShowing(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        clearFocus();
        Uri data = getIntent().getData();
        presenter.attachView(this);
        presenter.initBranchSession(data, this);
        // Registered here and unregistered in onPause, so keyboard events only reach a visible
        // screen.
        visibilityEventUnregistrar = KeyboardVisibilityEvent.registerEventListener(this, this);
    }

    @Override
    protected void onPause() {
        // Restores the views first, since the keyboard-closed event no longer arrives once the
        // listener is gone.
        showViewAnimated();
        visibilityEventUnregistrar.unregister();
        super.onPause();
    }

    public void clearFocus() {
        etFormId.clearFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.attachView(this);
        // QR scan result
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode,
                resultCode, data);
        // parseActivityResult returns null for request codes other than the scanner's, and those
        // results go to the presenter; a cancelled scan has null contents and is ignored.
        if (scanResult != null) {
            if (scanResult.getContents() != null) {
                presenter.processQr(scanResult);
            }
        } else {
            presenter.processOnActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showWrongIdDialog() {
        SimpleDialog.showWrongIdError(this, getSupportFragmentManager());
    }

    @Override
    public void showUnpublishedProjectDialog() {
        SimpleDialog.showUnpublishedProjectError(this, getSupportFragmentManager());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionRequestHandler.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showCustomDialog(int stringRes) {
        // On this screen both message variants show a short toast instead of a dialog.
        Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCustomDialog(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void publishLoadingProgress(String title) {
        LoadingDialogFragment.publishLoadingProgress(this, title);
    }

    @Override
    public void showLoading() {
        // Uses the base class loading dialog with an empty message.
        showProgress("");
    }

    @Override
    public void dismissLoading() {
        hideProgress();
    }

    private void launchSettingsRequestActivity() {
        Intent intent = new Intent(this, SettingsRequestActivity.class);
        startActivity(intent);
    }

    @Override
    public void onVisibilityChanged(boolean isOpen) {
        if (isOpen) {
            hideViewAnimated();
        } else {
            showViewAnimated();
        }
    }

    private void showViewAnimated() {
        for (int i : viewToRemove) {
            findViewById(i).setVisibility(View.VISIBLE);
        }
    }

    private void hideViewAnimated() {
        // INVISIBLE keeps the views' space, so the layout doesn't shift while the keyboard is
        // open.
        for (int i : viewToRemove) {
            findViewById(i).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_BACK);
        super.onBackPressed();
    }

    @Override
    public void showCustomDialog(final String title, final String message) {
        // DialogFactory takes the message before the title, the reverse of this method's parameter
        // order.
        DialogFactory.showErrorDialogCustomHeader(getSupportFragmentManager(), this, message, title);
    }



}
