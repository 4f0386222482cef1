/*
 * Reports each statistics event type to the server at most once and remembers which types were
 * sent. Sent types are kept as JSON in a private "statsPreferences" file. trackEvent checks that
 * list, calls ApiHelper.mobileStats for an unsent type, and appends the type only after the call
 * succeeds. clear empties the file, so every type can be sent again.
 */
package com.dratavo.l2f.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dratavo.l2f.FormFillerApplication;
import com.dratavo.l2f.network.ApiHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StatsPreferenceHelper {
    /**
     * Passing this value to trackEvent sends nothing.
     */
    public static final int EXPORT_TYPE_BY_DEFAULT_VALUE = -1;
    public static final int EXPORT_TYPE_LOGIN_SCREEN = 1;
    public static final int EXPORT_TYPE_SUCCESS_BY_ID = 2;
    public static final int EXPORT_TYPE_SUCCESS_BY_QR = 3;
    public static final int EXPORT_TYPE_REQUESTED_INFO_SCREEN = 4;
    public static final int EXPORT_TYPE_SUCCESS_SCREEN = 5;
    public static final int EXPORT_TYPE_COMPLETE_SEND_COPY = 6;
    public static final int EXPORT_TYPE_COMPLETE_DONT_SEND_COPY = 7;
    public static final int EXPORT_TYPE_KIOSK_MODE_ON = 8;

    private static final String STATS_PREFS_NAME = "statsPreferences";
    private static final String STATS_INFO_KEY = "STATS_INFO_KEY";

    private SharedPreferences prefs;

    public StatsPreferenceHelper(Context context) {
        prefs = context.getSharedPreferences(STATS_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * For isTracked and addTrackedEvent to read it, the string must match StatsResponse's JSON
     * shape, for example {"mobileStatsInfo":{"actions":[1,8]}}.
     */
    public void saveResponse(String response) {
        prefs.edit()
                .putString(STATS_INFO_KEY, response)
                .apply();
    }

    private StatsResponse deserialize() {
        // With nothing stored the string is null and Gson returns null, which both callers treat
        // as an empty list.
        String data = prefs.getString(STATS_INFO_KEY, null);
        return new Gson().fromJson(data, StatsResponse.class);
    }

    private String serialize(StatsResponse stats) {
        return new Gson().toJson(stats, StatsResponse.class);
    }

    public boolean isTracked(int event) {
        boolean result = false;
        StatsResponse stats = deserialize();
        if (stats != null && stats.mobileStatsInfo != null && stats.mobileStatsInfo.actions != null) {
            result = stats.mobileStatsInfo.actions.contains(event);
        }
        return result;
    }

    public void addTrackedEvent(int event) {
        StatsResponse stats = deserialize();
        // A missing or partial record is replaced with an empty one, so the event becomes its only
        // entry. The list keeps duplicates, which trackEvent avoids by checking isTracked first.
        if (stats == null || stats.mobileStatsInfo == null || stats.mobileStatsInfo.actions == null) {
            stats = new StatsResponse();
            stats.mobileStatsInfo = new StatsResponse.Actions();
        }

        stats.mobileStatsInfo.actions.add(event);

        saveResponse(serialize(stats));
    }

    public static void trackEvent(int eventType, Context context) {
        if (eventType == EXPORT_TYPE_BY_DEFAULT_VALUE) {
            return;
        }

        final StatsPreferenceHelper helper = new StatsPreferenceHelper(context);
        final boolean tracked = helper.isTracked(eventType);
        // Only a successful call records the type. Errors are just logged, so a failed send is
        // tried again on the next trackEvent for that type.
        if (!tracked) {
            final ApiHelper apiHelper = DataManager.getInstance(context).getApiHelper();
            apiHelper.mobileStats(eventType)
                    .subscribe(response -> helper.addTrackedEvent(eventType), StatsPreferenceHelper::procesTrackEventError);
        }
    }

    public static void clear() {
        FormFillerApplication.getAppContext().getSharedPreferences(STATS_PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
    }

    private static void procesTrackEventError(Throwable throwable) {
        FormFillerApplication.logThrowable("TrackEventError", throwable);
    }

    /**
     * Mirrors the stored JSON; actions starts as an empty list, so a fresh record can be appended
     * to directly.
     */
    public static class StatsResponse implements Serializable {

        public Actions mobileStatsInfo;

        public static class Actions {

            public List<Integer> actions = new ArrayList<>();
        }
    }
}
