/*
 * Stand-in for the Facebook SDK, which can't be had here. logInWithReadPermissions starts the login
 * screen (action LOGIN_ACTION, resolved by nothing on this host) for REQUEST_CODE; a run answers it
 * as that screen would: RESULT_OK with an Intent carrying the account's extras "id" (required),
 * "name", "email" and "photo", or RESULT_CANCELED. The account becomes the token's, and GraphRequest
 * answers /me with it.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {
    public static final String LOGIN_ACTION = "com.facebook.LOGIN";
    /** The SDK's login request code (its callback request code offset, 0xface). */
    public static final int REQUEST_CODE = 0xface;
    private static final String[] EXTRAS = {"id", "name", "email", "photo"};
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).loginCallback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(LOGIN_ACTION), REQUEST_CODE);
    }

    /** No token is kept between logins here. */
    public void logOut() {
    }

    public boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (callback == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (data == null || data.getStringExtra("id") == null) {
            callback.onError(new FacebookException("Login failed"));
        } else {
            JSONObject account = new JSONObject();
            try {
                for (String key : EXTRAS) {
                    if (data.getStringExtra(key) != null) {
                        account.put(key, data.getStringExtra(key));
                    }
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            callback.onSuccess(new LoginResult(
                    new AccessToken("token-" + data.getStringExtra("id"), data.getStringExtra("id"), account)));
        }
        return true;
    }
}
