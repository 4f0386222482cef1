/*
 * Base screen that counts nested loading requests, shows errors through DialogFactory with itself
 * as the listener, and watches connectivity while resumed. onResume registers a receiver only if
 * needToShowConnectionStatus() returns true at that moment. The receiver compares the current
 * network state with the last one recorded. On a change, onNetworkStateChanged stores the new
 * state and calls onConnectionLost or onConnectionSuccess. onPause unregisters the receiver, so
 * subclasses get these hooks only between resume and pause.
 */
package com.dratavo.common_uses.mvp_base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.dratavo.common_uses.LoadingDialogFragment;
import com.dratavo.common_uses.R;
import com.dratavo.common_uses.Utils;
import com.dratavo.common_uses.dialog.CustomDialog;
import com.dratavo.common_uses.dialog.DialogFactory;

/**
 * Base of every screen: loading indicator, messages, dialog answers, and a connectivity watch
 * that calls onConnectionLost / onConnectionSuccess while the screen is resumed, where
 * needToShowConnectionStatus() says so.
 */
public abstract class BaseActivity extends AppCompatActivity implements CustomDialog.ClickListener {

    protected static final String TAG = "BaseActivity";

    /** How many showLoading calls are still waiting for their dismissLoading. */
    private int loadingCounter;
    /**
     * Starts true, so a first check that finds no network reports onConnectionLost, while one that
     * finds a network reports nothing.
     */
    private boolean connected = true;
    /**
     * Records whether the receiver was registered, since unregistering one that was not throws
     * IllegalArgumentException.
     */
    private boolean watchingConnection;

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Utils.isNetworkAvailable(context) != connected) {
                onNetworkStateChanged();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (needToShowConnectionStatus()) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            watchingConnection = true;
        }
    }

    @Override
    protected void onPause() {
        if (watchingConnection) {
            unregisterReceiver(connectivityReceiver);
            watchingConnection = false;
        }
        super.onPause();
    }

    /** Reports the current network state: onConnectionSuccess or onConnectionLost. */
    public void onNetworkStateChanged() {
        // Public, so it can also be called directly; it then reports the current state even when
        // nothing changed.
        connected = Utils.isNetworkAvailable(this);
        if (connected) {
            onConnectionSuccess();
        } else {
            onConnectionLost();
        }
    }

    protected boolean needToShowConnectionStatus() {
        return true;
    }

    protected void onConnectionLost() {
    }

    protected void onConnectionSuccess() {
    }

    public void showLoading() {
        loadingCounter++;
        LoadingDialogFragment.showDialog(this, null);
    }

    /** Hides the indicator once every showLoading has been matched. */
    public void dismissLoading() {
        // Never goes below zero. After two showLoading calls, the first dismissLoading leaves the
        // count at 1 and the indicator up; the second brings it to 0 and hides it.
        if (loadingCounter > 0) {
            loadingCounter--;
        }
        if (loadingCounter == 0) {
            LoadingDialogFragment.dismissLoading(this);
        }
    }

    public void saveCounter(int counter) {
        // Overwrites the count without showing or hiding the indicator.
        loadingCounter = counter;
    }

    public void publishLoadingProgress(String progress) {
        LoadingDialogFragment.publishLoadingProgress(this, progress);
    }

    public void showCustomDialog(int stringRes) {
        showCustomDialog(getString(stringRes));
    }

    /** An empty message asks the user to contact support. */
    public void showCustomDialog(String message) {
        DialogFactory.showErrorDialog(getSupportFragmentManager(), this,
                TextUtils.isEmpty(message) ? getString(R.string.common_error_contact_support) : message);
    }

    public void processError(Throwable error) {
        // A throwable with a null message gives the contact-support text, since TextUtils.isEmpty
        // treats null as empty.
        showCustomDialog(error.getMessage());
    }

    @Override
    public void onClickPositive(Object data, int dialogId) {
    }

    @Override
    public void onNegativeClick(int dialogId) {
    }

    @Override
    public void onCanceled(int dialogId) {
    }
}
