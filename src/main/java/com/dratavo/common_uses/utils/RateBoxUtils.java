package com.dratavo.common_uses.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counters of the "rate the app" box, kept per user. The box's flow runs until the user has
 * been shown it.
 */
public class RateBoxUtils {
    private static final String PREFS = "rate_box_";
    private static final String SHOWN_KEY = "rate_box_shown";

    public static boolean shouldInitRateBoxFlow(Context context, String userId) {
        return !prefs(context, userId).getBoolean(SHOWN_KEY, false);
    }

    public static void increaseEntrancesCount(Context context, String key, String userId) {
        SharedPreferences prefs = prefs(context, userId);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    private static SharedPreferences prefs(Context context, String userId) {
        return context.getSharedPreferences(PREFS + userId, Context.MODE_PRIVATE);
    }
}
