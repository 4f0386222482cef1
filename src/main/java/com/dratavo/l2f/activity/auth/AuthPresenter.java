/*
 * Runs the auth network steps for an AuthView: fetching the Facebook profile, sending an SMS code,
 * verifying it, and submitting the collected info. Each Rx request shows loading on subscribe,
 * dismisses it in doFinally on success or error, passes errors to processError, and registers its
 * disposable in the inherited compositeDisposable. sendVerifySms leads to showAuthenticateDialog,
 * which is where the code for verifyPhone is entered.
 */
package com.dratavo.l2f.activity.auth;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.google.gson.internal.LinkedTreeMap;
import com.dratavo.common_uses.mvp_base.BasePresenter;
import com.dratavo.l2f.network.ApiHelper;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthPresenter extends BasePresenter<AuthView> {
    private ApiHelper apiHelper;

    public AuthPresenter(ApiHelper apiHelper) {
        this.apiHelper = apiHelper;
    }


    /**
     * Requests the Graph "me" node with only id, name and email; the callback runs asynchronously
     * and is not tracked by compositeDisposable.
     */
    public void initFacebookInfo(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,

                (object, response) -> {
                    String id = null;
                    String name = null;
                    String email = null;
                    // getString throws on the first missing key, so later values stay null; e.g.
                    // with no email in the reply, id and name are set and email is null.
                    try {
                        JSONObject responseJson = response.getJSONObject();
                        id = responseJson.getString("id");
                        name = responseJson.getString("name");
                        email = responseJson.getString("email");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Called even when parsing failed, so FBCredentials may carry null fields.
                    getView().authViaFbCredentials(new FBCredentials(email, name, id));
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public void sendVerifySms(String number, String uid) {
        // getView() in the doFinally method reference is evaluated when the chain is built, so
        // dismissal goes to the view present at that moment.
        Disposable disposable =
                apiHelper.sendVerifySms(number, uid)
                        .doOnSubscribe(d -> getView().showLoading())
                        .doFinally(getView()::forceDismissLoading)
                        .subscribe(object -> {
                            // The response body is ignored; success only opens the dialog for
                            // entering the code.
                            getView().showAuthenticateDialog();
                        }, this::processError);

        compositeDisposable.add(disposable);
    }

    public void verifyPhone(String code, String uid) {
        int provider = 4; //provider for verifying sms code

        Disposable disposable =
                apiHelper.verifyPhone(provider, code, uid)
                        .doOnSubscribe(d -> getView().showLoading())
                        .doFinally(getView()::forceDismissLoading)
                        .subscribe(object -> {
                            // Gson leaves untyped data as a LinkedTreeMap for a JSON object; any
                            // other shape is ignored without a view callback, and a missing
                            // "phone" key passes null.
                            if (object.data instanceof LinkedTreeMap) {
                                LinkedTreeMap<String, ?> result = (LinkedTreeMap) object.data;
                                getView().authViaPhone((String) result.get("phone"));
                            }

                        }, this::processError);

        compositeDisposable.add(disposable);
    }

    public void sendCollectedInfo(AuthInfoContainer container) {
        Disposable disposable =
                apiHelper.sendCollectedInfo(container)
                        .doOnSubscribe(d -> getView().showLoading())
                        .doFinally(getView()::forceDismissLoading)
                        .subscribe(getView()::onCollectedInfoSent, this::processError);

        compositeDisposable.add(disposable);
    }
}
