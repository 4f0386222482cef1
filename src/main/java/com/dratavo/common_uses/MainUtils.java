package com.dratavo.common_uses;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.widget.EditText;

import com.dratavo.l2f.data.SettingsPreferenceHelper;

public class MainUtils {
    private static final String PREFS = "mainUtils";
    private static final String FIRST_RUN_DONE = "first_run_done";
    private static final String FIRST_KIOSK_RUN_DONE = "first_kiosk_run_done";
    private static final String DRATAVO_PACKAGE = "com.dratavo";

    /** True until setFirstRun is called. */
    public static boolean checkFirstRun(Context context) {
        return !prefs(context).getBoolean(FIRST_RUN_DONE, false);
    }

    public static void setFirstRun(Context context) {
        prefs(context).edit().putBoolean(FIRST_RUN_DONE, true).apply();
    }

    /** True while kiosk mode is on and setFirstKioskRun has not been called yet. */
    public static boolean checkFirstKioskRun(Context context) {
        return new SettingsPreferenceHelper(context).isKioskEnabled()
                && !prefs(context).getBoolean(FIRST_KIOSK_RUN_DONE, false);
    }

    public static void setFirstKioskRun(Context context) {
        prefs(context).edit().putBoolean(FIRST_KIOSK_RUN_DONE, true).apply();
    }

    /**
     * Opens the store page of the package, with the referrer; the web page when no store app is
     * installed.
     */
    public static void launchMarketApp(Context context, String packageName, String referrer) {
        String query = "?id=" + packageName + "&referrer=" + Uri.encode(referrer);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details" + query)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details" + query)));
        }
    }

    /** Starts the installed DrataVo app, or opens its store page when it is not installed. */
    public static void launchInstalledDrataVo(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(DRATAVO_PACKAGE);
        if (intent != null) {
            context.startActivity(intent);
        } else {
            launchMarketApp(context, DRATAVO_PACKAGE, context.getPackageName());
        }
    }

    /** The cursor drawable can be set from code since API 29; older systems keep their own. */
    public static void setEditTextCursor(EditText editText, int drawableRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(drawableRes);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
