/*
 * Routes app launch either to the kiosk start screen or to the anonymous login screen, and
 * restarts that screen as results come back. Kiosk mode is chosen whenever a document ID is stored
 * in settings. Otherwise any data URI the splash was started with is passed on once. Results under
 * LAUNCH_REQUEST_CODE decide whether the splash finishes or starts the chosen screen again.
 */
package com.dratavo.l2f.activity.splash;

import android.content.Intent;
import android.os.Bundle;

import com.dratavo.common_uses.Utils;
import com.dratavo.common_uses.mvp_base.BaseActivity;
import com.dratavo.l2f.AnonymLoginActivity;
import com.dratavo.l2f.FormFillerPreferenceHelper;
import com.dratavo.l2f.activity.kiosk.KioskStartActivity;
import com.dratavo.l2f.data.SettingsPreferenceHelper;

public class SplashScreenActivity extends BaseActivity {

    public static final int LAUNCH_REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An instance opened on top of an existing task with no saved state sends its own intent
        // again. It then finishes itself and the same-affinity activities below it, so launch runs
        // only in a root or restored instance.
        if (!isTaskRoot() && savedInstanceState == null) {
            startActivity(getIntent());
            finishAffinity();
        } else {
            launch();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        launch();
    }

    public void launch(){
        FormFillerPreferenceHelper.getInstance().clear();
        Intent intent;
        if (new SettingsPreferenceHelper(this).isKioskEnabled()) {
            intent = Utils.getIntentLandOrPort(this, KioskStartActivity.class);
        } else {
            intent = AnonymLoginActivity.getIntent(this);
            // The URI moves to the login intent and is removed here, so a later relaunch after a
            // cancel does not deliver it a second time.
            intent.setData(getIntent().getData());
            getIntent().setData(null);
        }
        startActivityForResult(intent, LAUNCH_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LAUNCH_REQUEST_CODE :
                // RESULT_OK finishes a non-root instance but restarts the flow when this is the
                // task root. RESULT_CANCELED also restarts the flow, and any other code does
                // nothing.
                if (resultCode == RESULT_OK) {
                    if(!isTaskRoot()){
                        finish();
                    }else{
                        launch();
                    }
                }else if (resultCode == AnonymLoginActivity.RESULT_BACK) {
                    finish();
                } else if (resultCode == RESULT_CANCELED) {
                    launch();
                }
        }
    }

    @Override
    protected boolean needToShowConnectionStatus() {
        return false;
    }
}
