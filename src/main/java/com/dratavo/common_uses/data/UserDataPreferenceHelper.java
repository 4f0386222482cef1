package com.dratavo.common_uses.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratavo.common_uses.data.entity.LoginResponse;
import com.dratavo.common_uses.data.entity.UserInfo;
import com.google.gson.Gson;

/**
 * The signed-in account's data, kept as JSON in the "userData" preferences. Both getters return
 * null while nothing is stored.
 */
public class UserDataPreferenceHelper {
    private static final String PREFS = "userData";
    private static final String LOGIN_RESPONSE = "login_response";
    private static final String USER_INFO = "user_info";

    private final SharedPreferences prefs;

    public static UserDataPreferenceHelper getInstance(Context context) {
        return new UserDataPreferenceHelper(context);
    }

    public UserDataPreferenceHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public LoginResponse getUserData() {
        return new Gson().fromJson(prefs.getString(LOGIN_RESPONSE, null), LoginResponse.class);
    }

    public UserInfo getUserInfo() {
        return new Gson().fromJson(prefs.getString(USER_INFO, null), UserInfo.class);
    }

    public void clearUserInfo() {
        prefs.edit().remove(USER_INFO).apply();
    }
}
