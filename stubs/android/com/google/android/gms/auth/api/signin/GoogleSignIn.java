/*
 * Stand-in for Google sign-in (Play Services), which can't be had here. The sign-in screen is
 * started with GoogleSignInClient.getSignInIntent() (action SIGN_IN_ACTION, resolved by nothing
 * on this host); a run answers it as that screen would: RESULT_OK with an Intent carrying the
 * account's extras "id" (required), "name", "email" and "photo" (a URL), or RESULT_CANCELED.
 * The last signed-in account is kept until GoogleSignInClient.signOut().
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    public static final String SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PHOTO = "photo";

    static GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            return new Task<>(null, new Exception("Sign-in cancelled or failed"));
        }
        String photo = data.getStringExtra(EXTRA_PHOTO);
        lastSignedIn = new GoogleSignInAccount(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_NAME),
                data.getStringExtra(EXTRA_EMAIL), photo == null ? null : Uri.parse(photo));
        return new Task<>(lastSignedIn, null);
    }
}
