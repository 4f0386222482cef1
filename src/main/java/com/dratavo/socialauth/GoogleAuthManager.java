package com.dratavo.socialauth;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

/**
 * Google sign-in: the caller starts getGPSignInIntent() for result with request code 123 and hands
 * the result to delegateOnActivityResult; a signed-in account goes to the listener, a failed or
 * cancelled sign-in is only logged.
 */
public class GoogleAuthManager {

    private static final String TAG = "GoogleAuthManager";
    private static final int RC_SIGN_IN = 123;

    private GoogleAuthListener listener;
    private GoogleSignInClient googleSignInClient;

    public void init(GoogleAuthListener listener, String serverClientId, Activity activity) {
        this.listener = listener;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverClientId)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(activity, options);
    }

    public Intent getGPSignInIntent() {
        return googleSignInClient.getSignInIntent();
    }

    public void delegateOnActivityResult(Intent data, int requestCode) {
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        if (task.isSuccessful()) {
            listener.onGoogleSignIn(task.getResult());
        } else {
            Log.w(TAG, "Google sign-in failed", task.getException());
        }
    }

    public void makeLogout() {
        googleSignInClient.signOut();
    }

    public interface GoogleAuthListener {
        void onGoogleSignIn(GoogleSignInAccount account);
    }
}
