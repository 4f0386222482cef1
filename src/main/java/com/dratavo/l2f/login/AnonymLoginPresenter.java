/*
 * Opens a form anonymously from a typed id, a scanned QR code or a Branch deep link, turning each
 * into a FormRequest for the inherited processRequest. Bad input and server errors passed back
 * through handleError become view dialogs. init must run first so the superclass gets its
 * ApiHelper, and initBranch prepares Branch before initBranchSession registers the listener that
 * reads the l2f_code parameter.
 */
package com.dratavo.l2f.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.zxing.integration.android.IntentResult;
import com.dratavo.common_uses.MainUtils;
import com.dratavo.common_uses.WsEvent;
import com.dratavo.l2f.AppActionManager;
import com.dratavo.l2f.FormFillerPreferenceHelper;
import com.dratavo.l2f.FourDigitCardFormatWatcher;
import com.dratavo.l2f.R;
import com.dratavo.l2f.activity.FormFillerStartPresenter;
import com.dratavo.l2f.network.ApiHelper;
import com.dratavo.l2f.network.data.FormRequest;

import de.greenrobot.event.EventBus;

import io.branch.referral.Branch;

import org.json.JSONException;
import org.json.JSONObject;

public class AnonymLoginPresenter extends FormFillerStartPresenter<LoginView> {
    /**
     * fillFormById sends an id equal to this, after its spaces are stripped, to fillSample instead
     * of the server.
     */
    private static final String SAMPLE_ID = "000000000000";
    /**
     * Key in the Branch session parameters whose value names the form to open.
     */
    private static final String L2F_CODE = "l2f_code";

    private SharedPreferences sharedPreferences;

    public void init(ApiHelper apiHelper, SharedPreferences sharedPreferences) {
        super.init(apiHelper);
        this.sharedPreferences = sharedPreferences;
    }

    public void initBranch(Context context) {
        Branch.getAutoInstance(context);
    }

    /**
     * Only one branch runs per call: the kiosk flag is checked and set only once the general
     * first-run flag is already set, and the first launch time is stored before routing.
     */
    public void checkFirstLaunch(Context context) {
        if (MainUtils.checkFirstRun(context)) {
            MainUtils.setFirstRun(context);
            AppActionManager.AppState appState = AppActionManager.getAppState();
            appState.firstLaunch = System.currentTimeMillis();
            AppActionManager.storeAppState(appState);
            getView().routeToHelpPages(false);
        } else if (MainUtils.checkFirstKioskRun(context)) {
            MainUtils.setFirstKioskRun(context);
            getView().routeToHelpPages(true);
        }
    }

    /**
     * @param formId - form id, may contain spaces between digit groups
     */
    public void fillFormByFormId(String formId) {
        // The raw input, spaces included, is saved as the link code before it is normalised.
        FormFillerPreferenceHelper.getInstance().setLinkCode(formId);
        formId = formId.replace(" ", "");
        // The isEmpty test is needed because TextUtils.isDigitsOnly returns true for an empty
        // string. Example: "1234 5678 9012" becomes "123456789012" and is fetched; "12a4" or only
        // spaces shows the id error dialog.
        if (!TextUtils.isEmpty(formId) && TextUtils.isDigitsOnly(formId)) {
            fillFormById(formId);
        } else {
            getView().showCustomDialog(R.string.main_scr_form_id_matcher_error);
        }
    }

    private void fillFormById(final String l2fId) {
        if (SAMPLE_ID.equals(l2fId)) {
            fillSample();
            return;
        }
        FormRequest formRequest = SAMPLE_ID.equals(l2fId) ? FormRequest.getDefault() : FormRequest.getById(l2fId, null);
        processRequest(formRequest);
    }

    @Override
    public void handleError(int code, String message) {
        // HTTP 404 shows the wrong-id dialog and 400 the unpublished-project dialog; any other
        // code shows the server message, or nothing when it is empty.
        if (code == 404) {
            getView().showWrongIdDialog();
        } else if (code == 400) {
            getView().showUnpublishedProjectDialog();
        } else if (!TextUtils.isEmpty(message)) {
            getView().showCustomDialog(message);
        }
    }

    @Override
    public void dismissLoading() {
        // The view can be null here, so the call is guarded.
        if (getView() != null) {
            getView().dismissLoading();
        }
    }

    /**
     * @param url - filler url
     */
    public void fillFormByUrl(final String url) {
        FormFillerPreferenceHelper.getInstance().setLinkCode(url);
        processRequest(FormRequest.getByLink(url, null));
    }

    public void initBranchSession(Uri data, Activity activity) {
        Branch branch = Branch.getInstance();
        // Runs when Branch finishes the session; on an error or a JSON parse failure nothing is
        // opened.
        Branch.BranchReferralInitListener listener = (referringParams, error) -> {
            if (error == null) {
                try {
                    JSONObject sessionParams = new JSONObject(referringParams.toString());
                    if (sessionParams.has(L2F_CODE)) {
                        EventBus.getDefault().post(new WsEvent(8));
                        // The event is already posted, but a load in progress is not replaced: the
                        // user is asked to wait and this link is dropped.
                        if (getView().isLoading()) {
                            getView().showCustomDialog("Project is loading, please wait");
                            return;
                        }
                        String code = activity.getString(R.string.sample_form_id);
                        // The sample code from resources matches ignoring case and opens locally;
                        // any other code goes to fillFormById without the digit check that
                        // fillFormByFormId does.
                        if (code.equalsIgnoreCase(sessionParams.getString(L2F_CODE))) {
                            fillSample();
                        } else {
                            fillFormById(sessionParams.getString(L2F_CODE));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        branch.initSession(listener, data, activity);
    }

    public void processQr(IntentResult scanResult) {
        String scannedCode = scanResult.getContents();
        if (!TextUtils.isEmpty(scannedCode)) {
            // A 12-digit scan is reformatted and passed to fillFormByFormId, which strips spaces
            // again; other text is tried as a web URL, and anything else shows the id error
            // dialog.
            if (TextUtils.isDigitsOnly(scannedCode) && scannedCode.length() == 12) {
                String scannedIdBuild = FourDigitCardFormatWatcher.buildCorrectStr(scannedCode);
                fillFormByFormId(scannedIdBuild);
            } else if (Patterns.WEB_URL.matcher(scannedCode).matches()) {
                fillFormByUrl(scannedCode);
            } else {
                getView().showCustomDialog(R.string.main_scr_form_id_matcher_error);
            }
        } else {
            getView().showCustomDialog(R.string.main_scr_form_id_matcher_error);
        }
    }
}
