package com.dratavo.l2f;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * What the app remembers about its launches, kept as JSON in the "appActions" preferences.
 */
public class AppActionManager {
    private static final String PREFS = "appActions";
    private static final String APP_STATE = "app_state";

    public static class AppState {
        /** Wall-clock milliseconds of the very first run; 0 before it. */
        public long firstLaunch;
        private String launchLinkCode;

        /** Records the link the app was last launched with, and stores the state. */
        public void setLaunchLinkCode(String launchLinkCode) {
            this.launchLinkCode = launchLinkCode;
            storeAppState(this);
        }
    }

    /** The stored state, or a new one when nothing is stored yet. */
    public static AppState getAppState() {
        AppState state = new Gson().fromJson(prefs().getString(APP_STATE, null), AppState.class);
        return state == null ? new AppState() : state;
    }

    public static void storeAppState(AppState appState) {
        prefs().edit().putString(APP_STATE, new Gson().toJson(appState)).apply();
    }

    private static SharedPreferences prefs() {
        return FormFillerApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
