/*
 * Reads and writes kiosk settings in the default shared preferences: the kiosk document ID, a
 * temporary document ID and a settings password. Kiosk mode counts as enabled whenever the
 * document ID is non-empty. A missing key reads as "".
 */
package com.dratavo.l2f.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class SettingsPreferenceHelper {
    private static final String DOCUMENT_ID_KEY = "DOCUMENT_ID_KEY";
    private static final String TEMPORARY_DOCUMENT_ID_KEY = "TEMPORARY_DOCUMENT_ID_KEY";
    private static final String PASSWORD_KEY = "PASSWORD_KEY";

    private SharedPreferences prefs;

    public SettingsPreferenceHelper(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Example: after setDocumentId("") this returns false, the same as if the key had never been
     * set.
     */
    public boolean isKioskEnabled() {
        return !TextUtils.isEmpty(prefs.getString(DOCUMENT_ID_KEY, ""));
    }

    public String getDocumentID() {
        return prefs.getString(DOCUMENT_ID_KEY, "");
    }

    public void setDocumentId(String documentId) {
        prefs.edit().putString(DOCUMENT_ID_KEY, documentId).apply();
    }

    public void setTemporaryDocumentId(String docId) {
        prefs.edit().putString(TEMPORARY_DOCUMENT_ID_KEY, docId).apply();
    }

    public String getTemporaryDocumentId() {
        return prefs.getString(TEMPORARY_DOCUMENT_ID_KEY, "");
    }

    public boolean hasPassword() {
        return !TextUtils.isEmpty(getPassword());
    }

    public String getPassword() {
        return prefs.getString(PASSWORD_KEY, "");
    }

    public void setPassword(String password) {
        prefs.edit().putString(PASSWORD_KEY, password).apply();
    }

    /**
     * With no password stored, getPassword returns "", so isPasswordValid("") is true. Any other
     * input, including null, gives false.
     */
    public boolean isPasswordValid(String pass) {
        return getPassword().equals(pass);
    }
}
