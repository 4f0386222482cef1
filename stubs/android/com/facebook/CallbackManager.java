/*
 * Stand-in for the Facebook SDK, which can't be had here: routes the login screen's result (request
 * code LoginManager.REQUEST_CODE) to the callback registered with LoginManager.registerCallback.
 */
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    class Impl implements CallbackManager {
        public FacebookCallback<LoginResult> loginCallback;

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            return requestCode == LoginManager.REQUEST_CODE
                    && LoginManager.getInstance().onActivityResult(resultCode, data, loginCallback);
        }
    }
}
