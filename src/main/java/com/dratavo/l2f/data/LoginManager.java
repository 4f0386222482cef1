/*
 * Keeps the signed-in user's login response and profile, backed by UserDataPreferenceHelper, and
 * removes them on logout. The single instance caches the login response read when it was made;
 * setLoginResponse changes only that cache, while getLoginResponse always reads the persisted
 * copy. A debug-endpoint flag lives in the default shared preferences and is pushed into Constants
 * on construction and on every change. Logout deletes the app's cached files, then the persisted
 * user data, then every default shared preference.
 */
package com.dratavo.l2f.data;

import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;

import com.dratavo.common_uses.Constants;
import com.dratavo.common_uses.data.UserDataPreferenceHelper;
import com.dratavo.common_uses.data.entity.LoginResponse;
import com.dratavo.common_uses.data.entity.UserInfo;
import com.dratavo.l2f.FormFillerApplication;

import java.io.File;

public class LoginManager {
    /**
     * Keys in the default shared preferences; clearUserAuth wipes that whole file, so entries
     * under all of these keys are removed together.
     */
    public static final String SHARED_PREF_KEY_DEBUG_ENDPOINT = "debug_endpoint";
    public static final String SHARED_PREF_KEY_LOGIN = "login";
    public static final String SHARED_PREF_KEY_PASS = "pass";
    public static final String SHARED_PREF_KEY_AUTH_DATA = "sp_key_auth";
    public static final String SHARED_PREF_KEY_AUTH_PASS = "auth_pass";

    private static LoginManager mInstance;

    private LoginResponse mLoginResponse;
    private UserInfo userInfo;

    public static LoginManager getInstance() {
        if (mInstance == null) {
            mInstance = new LoginManager();
        }
        return mInstance;
    }

    /**
     * Constants is set from the stored flag here, so the endpoint choice is made on the first
     * getInstance.
     */
    private LoginManager() {
        mLoginResponse = getLoginResponse();
        Constants.reInit(isDebugEndpoint());
    }

    public boolean isAuthorized() {
        // Reflects the user data persisted when this instance was made, or what setLoginResponse
        // stored since.
        return !(mLoginResponse == null || TextUtils.isEmpty(mLoginResponse.token));
    }

    public Pair<String, String> getUserAuth() {
        return null;
    }

    public LoginResponse getLoginResponse() {
        return UserDataPreferenceHelper.getInstance(FormFillerApplication.getAppContext()).getUserData();
    }

    public void setLoginResponse(LoginResponse mLoginResponse) {
        this.mLoginResponse = mLoginResponse;
    }

    /**
     * The auth entry is removed with commit, so it is gone from disk before this method returns.
     */
    public void clearLoginResponse() {
        UserDataPreferenceHelper.getInstance(
                FormFillerApplication.getAppContext()).clearUserInfo();
        mLoginResponse = null;
        PreferenceManager
                .getDefaultSharedPreferences(
                        FormFillerApplication.getAppContext())
                .edit()
                .remove(LoginManager.SHARED_PREF_KEY_AUTH_DATA)
                .commit();
    }

    /**
     * Clears the whole default preference file, including the debug-endpoint flag and the document
     * ID and password kept by SettingsPreferenceHelper, which turns kiosk mode off. apply writes
     * to disk asynchronously.
     */
    public static void clearUserAuth() {
        PreferenceManager
                .getDefaultSharedPreferences(
                        FormFillerApplication.getAppContext())
                .edit()
                .clear()
                .apply();
    }

    public boolean isDebugEndpoint() {
        return PreferenceManager.getDefaultSharedPreferences(FormFillerApplication.getAppContext()).getBoolean(SHARED_PREF_KEY_DEBUG_ENDPOINT, false);
    }

    public void setDebugEndpoint(boolean isDebugEndpoint) {
        PreferenceManager.getDefaultSharedPreferences(FormFillerApplication.getAppContext())
                .edit()
                .putBoolean(SHARED_PREF_KEY_DEBUG_ENDPOINT, isDebugEndpoint)
                .commit();
        Constants.reInit(isDebugEndpoint);
    }

    /**
     * Reads the cached response, so it returns "" when none was loaded; otherwise it returns the
     * stored userId, which may itself be null.
     */
    public String getUserId() {
        if (mLoginResponse == null) {
            return "";
        }
        return mLoginResponse.userId;
    }

    /**
     * delete all cached files, login response and auth data
     *
     * @return mail address of current user
     */
    public String logout() {
        // The email comes from the userInfo field, which only getUserInfo or setUserInfo sets. If
        // neither ran, "" is returned even for a signed-in user.
        String userEmail = "";
        if (userInfo != null && userInfo.email != null) {
            userEmail = userInfo.email;
        }

        File rootDir = new File(FormFillerApplication.getAppContext().getFilesDir(), "dratavo");
        deleteRecursive(rootDir);
        clearLoginResponse();
        clearUserAuth();

        userInfo = null;
        return userEmail;
    }

    /**
     * Children are deleted before their directory because File.delete fails on a non-empty
     * directory.
     */
    private static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Reads the persisted response rather than the cached one, and returns "" when none is stored.
     */
    public static String getDrataVoEmail() {
        LoginResponse loginResponse = LoginManager.getInstance().getLoginResponse();
        return loginResponse == null ? "" : loginResponse.pdfEmail;
    }

    public UserInfo getUserInfo() {
        userInfo = UserDataPreferenceHelper.getInstance(FormFillerApplication.getAppContext())
                .getUserInfo();
        return userInfo;
    }

    /**
     * Null also clears the persisted user info; a non-null value is held in memory only.
     */
    public void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            UserDataPreferenceHelper.getInstance(
                    FormFillerApplication.getAppContext()).clearUserInfo();
        }
        this.userInfo = userInfo;
    }
}
