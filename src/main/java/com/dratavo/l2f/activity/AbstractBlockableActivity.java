package com.dratavo.l2f.activity;

import com.dratavo.common_uses.dialog.DialogFactory;
import com.dratavo.l2f.AbstractFragmentActivityWithProgress;

/**
 * Base of the app's screens: while the connection is lost, a dialog that cannot be dismissed
 * blocks the screen.
 */
public abstract class AbstractBlockableActivity extends AbstractFragmentActivityWithProgress {

    @Override
    protected void onConnectionLost() {
        DialogFactory.showBlockableFragmentDialog(this, getSupportFragmentManager());
    }

    @Override
    protected void onConnectionSuccess() {
        DialogFactory.hideBlockableFragmentDialog(getSupportFragmentManager());
    }
}
