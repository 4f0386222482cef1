package com.dratavo.common_uses;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import java.io.File;

public class Utils {

    /**
     * Phones (R.bool.large_screen false) get the portrait variant of a screen: the class of the
     * same name plus "Port" in the same package. Large screens, and screens without such a class,
     * get the class itself.
     */
    public static Intent getIntentLandOrPort(Context context, Class<?> screen) {
        Class<?> target = screen;
        if (!isLargeScreen(context)) {
            try {
                target = Class.forName(screen.getName() + "Port");
            } catch (ClassNotFoundException e) {
                // no portrait variant: the screen itself
            }
        }
        return new Intent(context, target);
    }

    public static boolean isLargeScreen(Context context) {
        return context.getResources().getBoolean(R.bool.large_screen);
    }

    /** The app's own folder in its private files, created when missing. */
    public static File getAppRootFolder(Context context) {
        File folder = new File(context.getFilesDir(), "dratavo");
        folder.mkdirs();
        return folder;
    }

    /** Where downloaded PDFs are kept, created when missing. */
    public static File getPDFCacheDir(Context context) {
        File folder = new File(context.getCacheDir(), "pdf");
        folder.mkdirs();
        return folder;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens the system settings page of the given app, where its permissions are granted. */
    public static Intent getSettingsIntent(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
