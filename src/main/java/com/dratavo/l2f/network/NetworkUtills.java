/*
 * Sets the app's standard headers on a URLConnection: the app key from resources, device
 * "android", and the token and user id kept in preferences. URLConnection rejects request
 * properties once connected, so this must run before connecting.
 */
package com.dratavo.l2f.network;

import android.content.Context;
import android.util.Log;

import com.dratavo.l2f.FormFillerApplication;
import com.dratavo.l2f.FormFillerPreferenceHelper;
import com.dratavo.l2f.R;

import java.net.URLConnection;

public class NetworkUtills {

    public static void addRequestHeaders(Context context, URLConnection urlConnection) {
        urlConnection.setRequestProperty("appKey", context.getString(R.string.app_key));
        urlConnection.setRequestProperty("device", "android");

        FormFillerPreferenceHelper prefs = FormFillerPreferenceHelper.getInstance();
        String token = prefs.getToken();
        String userId = prefs.getUserId();
        urlConnection.setRequestProperty("token", token);
        urlConnection.setRequestProperty("userId", userId);
        // Only the user id is logged, and only in debug builds.
        if(FormFillerApplication.isDebug()){
            Log.i("HEADERS", "userId="+userId);
        }
    }

}
