/*
 * Base activity that gives its subclasses a loading dialog, an EventBus subscription tied to the
 * resume and pause cycle, and dialog button handling. The bus is fetched in onCreate, subscribed
 * in onResume and released in onPause, so events reach a subclass only while it is in the
 * foreground. A positive click on the dialog opened by showGoToSettingsDialog leads to the app's
 * settings screen, and every other dialog id or button does nothing here.
 */
package com.dratavo.l2f;

import android.os.Bundle;

import com.dratavo.common_uses.LoadingDialogFragment;
import com.dratavo.common_uses.Utils;
import com.dratavo.common_uses.WsEvent;
import com.dratavo.common_uses.dialog.CustomDialog;
import com.dratavo.common_uses.dialog.DialogFactory;
import com.dratavo.common_uses.mvp_base.BaseActivity;

import de.greenrobot.event.EventBus;

public abstract class AbstractFragmentActivityWithProgress extends BaseActivity implements CustomDialog.ClickListener {

    protected EventBus mEventBus;
    /**
     * True only between onResume and onPause.
     */
    protected boolean isActivityRunning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEventBus = EventBus.getDefault();
    }

    @Override
    public void publishLoadingProgress(String progress) {
        LoadingDialogFragment.publishLoadingProgress(this, progress);
    }

    public void showProgress(String message) {
        LoadingDialogFragment.showDialog(this, message);
    }

    public void hideProgress() {
        LoadingDialogFragment.dismissLoading(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityRunning = true;
        // Sticky registration also delivers the last sticky event that was posted while the
        // activity was paused.
        mEventBus.registerSticky(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEventBus.unregister(this);
        isActivityRunning = false;
    }

    @Override
    public void onClickPositive(final Object data, int dialogId) {
        if (dialogId == DialogFactory.GO_TO_SETTINGS_DIALOG_ID) {
            startActivity(Utils.getSettingsIntent(getPackageName()));
        }
    }

    @Override
    public void onNegativeClick(int dialogId) {
    }

    @Override
    public void onCanceled(int dialogId) {
    }

    /**
     * Gives every subclass at least one onEvent method, which EventBus 2 requires before it
     * accepts a subscriber in register.
     */
    public void onEventMainThread(final WsEvent event) {
        // do nothing in default realisation
    }

    public void showGoToSettingsDialog(final String message) {
        DialogFactory.showGoToSettingsDialog(getSupportFragmentManager(), this, message);
    }
}
