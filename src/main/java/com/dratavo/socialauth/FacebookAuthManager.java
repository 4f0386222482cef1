package com.dratavo.socialauth;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collection;

/**
 * Facebook login: logIn opens the SDK's login screen, whose result (REQUEST_CODE) the caller hands
 * to delegateOnActivityResult; the outcome goes to the listener of the latest logIn.
 */
public class FacebookAuthManager {

    /** The Facebook SDK's login request code (its default callback request code offset). */
    public static final int REQUEST_CODE = 0xface;

    private CallbackManager callbackManager;
    private Collection<String> permissions;
    private FacebookLoginListener listener;

    public void initial(FacebookLoginListener listener, Collection<String> permissions) {
        this.listener = listener;
        this.permissions = permissions;
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                FacebookAuthManager.this.listener.onFacebookLoginSuccess(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                FacebookAuthManager.this.listener.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                FacebookAuthManager.this.listener.onFacebookLoginError(error.getMessage());
            }
        });
    }

    public void logIn(Activity activity, FacebookLoginListener listener) {
        this.listener = listener;
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    public void delegateOnActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public interface FacebookLoginListener {
        void onFacebookLoginSuccess(AccessToken loginResult);

        void onFacebookLoginError(String message);

        void onCancel();
    }
}
