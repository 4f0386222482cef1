/*
 * Runs the screen's two server calls and reports back through ErsdView. init must receive an
 * ApiHelper before either request is made. getErsdConstantsAndOptions waits for both the constants
 * and the options responses, fills placeholders in the constants' JSON and parses it back into an
 * ErsdInfo. sendErsdEmail posts the address and reports either success or the server's message.
 * Each subscription is added to compositeDisposable, and each shows loading on subscribe and
 * dismisses it when the stream ends.
 */
package com.dratavo.l2f.ersd;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.dratavo.common_uses.mvp_base.BasePresenter;
import com.dratavo.l2f.FormFillerApplication;
import com.dratavo.l2f.R;
import com.dratavo.l2f.data.DataManager;
import com.dratavo.l2f.entity.ResponseErsdConstants;
import com.dratavo.l2f.network.ApiHelper;

import io.reactivex.disposables.Disposable;

public class ErsdPresenter extends BasePresenter<ErsdView> {
    private ApiHelper apiHelper;

    public void init(ApiHelper apiHelper) {
        this.apiHelper = apiHelper;
    }

    /**
     * Loading is shown on subscribe and dismissed on success and on error alike.
     */
    public void sendErsdEmail(String email, String projectId) {
        Disposable disposable = apiHelper.sendErsdEmail(email, projectId)
                .doOnSubscribe(d -> getView().showLoading())
                .doFinally(getView()::dismissLoading)
                .subscribe(response -> {
                    // On success the view gets the sent address; a false result shows the server
                    // message only when it is non-empty, and stream errors go to processError.
                    if (response.result) {
                        getView().emailSent(email);
                    } else {
                        if(!TextUtils.isEmpty(response.message)) {
                            getView().showCustomDialog(response.message);
                        }
                    }
                }, this::processError);
        compositeDisposable.add(disposable);
    }

    public void getErsdConstantsAndOptions(String projectId) {
        // zipWith runs both requests and emits once with one item from each; if either fails, the
        // combiner is skipped and processError receives the error.
        Disposable disposable = apiHelper.getErsdConstants()
                .zipWith(apiHelper.getErsdOptions(
                        projectId),
                        (responseErsdConstants, ersdOptionsResponse) -> {
                            // Placeholders are replaced in the serialized JSON, so each constant
                            // is covered in one pass. Owner values go through jsonText, so quotes
                            // or backslashes in them keep the JSON valid. Relative links appear in
                            // JSON as href=\"/ and get the base URL put in front; for example,
                            // href=\"/terms becomes href=\"<baseUrl>/terms.
                            String baseUrl = DataManager.provideBaseUrl(FormFillerApplication.getAppContext());
                            // fill owner/support placeholders and make relative links absolute
                            String jsonString = new JsonParser()
                                    .parse(new Gson().toJson(responseErsdConstants.getData()))
                                    .toString()
                                    .replace("{*OWNER*}", jsonText(ersdOptionsResponse.getData().ownerName))
                                    .replace("{*OWNER_EMAIL*}", jsonText(ersdOptionsResponse.getData().ownerEmail))
                                    .replaceAll("[{][*]SUPPORT_EMAIL[*][}]", FormFillerApplication.getAppContext().getString(R.string.support_airslate))
                                    .replaceAll("href=\\\\\"/", "href=\\\\\"" + baseUrl + "/");

                            // The JSON is parsed back into the same constants class, so the
                            // activity sees plain strings with the substitutions already made.
                            ResponseErsdConstants.ErsdConstants constants = new Gson().fromJson(jsonString, ResponseErsdConstants.ErsdConstants.class);
                            return new ErsdInfo(ersdOptionsResponse, constants);
                        })
                .doOnSubscribe(d -> getView().showLoading())
                .doFinally(getView()::dismissLoading)
                .subscribe(
                        ersdInfo -> getView().initErsdInfo(ersdInfo),
                        this::processError
                );
        compositeDisposable.add(disposable);
    }

    /** The value as it stands between a JSON string's quotes; a missing value gives "". */
    private static String jsonText(String value) {
        // Example: the value a"b becomes the JSON text "a\"b", and cutting the outer quotes leaves
        // a\"b, ready to sit inside another JSON string.
        String quoted = new Gson().toJson(value == null ? "" : value);
        return quoted.substring(1, quoted.length() - 1);
    }
}
