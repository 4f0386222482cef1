/*
 * Presenter that checks a document id against the server. init must run before checkId, because
 * apiHelper is null until then. The check first creates an empty user, then resolves the form with
 * that id. On success it stores the id and tells the view it succeeded. On failure it routes the
 * error through processError and clears the id field. Errors are mapped to dialogs: 403 to the
 * has-password error, 404 to the wrong-id error, a paid form to a dedicated dialog, and any other
 * code with a description to a generic message.
 */
package com.dratavo.l2f.activity.settings;

import android.text.TextUtils;

import com.dratavo.common_uses.mvp_base.BasePresenter;
import com.dratavo.l2f.FormFillerApplication;
import com.dratavo.l2f.R;
import com.dratavo.l2f.data.SettingsPreferenceHelper;
import com.dratavo.l2f.network.ApiHelper;
import com.dratavo.l2f.network.PaidFormExceprion;
import com.dratavo.l2f.network.data.FormRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SettingsActivityPresenter extends BasePresenter<SettingsView> {
    private ApiHelper apiHelper;
    private SettingsPreferenceHelper prefs;

    public void init(ApiHelper apiHekper, SettingsPreferenceHelper prefs) {
        this.apiHelper = apiHekper;
        this.prefs = prefs;
    }

    public void checkId(String l2fId) {
        // "1234 5678 9012" becomes "123456789012"; after the spaces are removed, trim only strips
        // other leading or trailing whitespace.
        final String finalId = l2fId.replaceAll(" ", "").trim();

        // The network work runs on the io scheduler and the results arrive on the main thread.
        // Loading shows on subscribe and is dismissed in doFinally, after either outcome. The
        // disposable joins the base presenter's compositeDisposable.
        Disposable disposable = apiHelper.createEmptyUser()
                .flatMap(user -> apiHelper.resolve(FormRequest.getById(finalId, null)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> getView().showLoading())
                .doFinally(this::dismissLoading)
                .subscribe(r -> {
                    // The temporary id is set too, so re-enabling kiosk mode restores this same
                    // id.
                    prefs.setDocumentId(finalId);
                    prefs.setTemporaryDocumentId(finalId);
                    getView().onSuccess();
                }, e -> {
                    processError(e);
                    getView().clearDocumentId();
                });
        compositeDisposable.add(disposable);

    }

    @Override
    public void dismissLoading() {
        // Checks for null because doFinally may run after the view has gone.
        if (getView() != null) getView().dismissLoading();
    }

    @Override
    public void handleError(int responseCode, String errorDescription) {
        // Codes other than 403 and 404 with an empty description show nothing.
        if (responseCode == 403) {
            getView().showHasPassErrorDlg();
        } else if (responseCode == 404) {
            getView().showWrongIdDialog();
        } else if (!TextUtils.isEmpty(errorDescription)) {
            getView().showCustomDialog(errorDescription);
        }
    }

    @Override
    public void processError(Throwable e) {
        if (e instanceof PaidFormExceprion) {
            // Both strings come from the application context, so no activity is needed to build
            // the paid-form dialog.
            String dlgSubTitle = FormFillerApplication.getAppContext().getString(R.string.paid_form_dialog_header);
            String dlgText = FormFillerApplication.getAppContext().getString(R.string.paid_form_dialog_text);
            getView().showCustomDialog(dlgSubTitle, dlgText);
        } else {
            super.processError(e);
        }
    }

}
