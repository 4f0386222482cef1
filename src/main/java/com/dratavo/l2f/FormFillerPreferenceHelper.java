package com.dratavo.l2f;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratavo.common_uses.data.entity.Response;
import com.dratavo.l2f.entity.ResponseEmptyUser;
import com.dratavo.l2f.entity.ResponseResolve;
import com.google.gson.Gson;

/**
 * The current filling: the filler's session, the resolved form and what the flow collected. Kept
 * in the "userData" preferences, where the help pages also write the link code of the sample.
 */
public class FormFillerPreferenceHelper {
    private static final String PREFS = "userData";
    private static final String TOKEN = "token";
    private static final String USER_ID = "user_id";
    private static final String L2F_INFO = "l2f_info";
    private static final String EDITOR_PROJECT_ID = "editor_project_id";
    private static final String LINK_CODE = "link_code";
    private static final String EMAIL = "email";
    private static final String ATTACHMENTS = "attachments";
    /** The sample's id as the user types it; the help pages store the same id. */
    private static final String SAMPLE_ID = "000000000000";

    private final SharedPreferences prefs;

    public static FormFillerPreferenceHelper getInstance() {
        return new FormFillerPreferenceHelper(FormFillerApplication.getAppContext());
    }

    private FormFillerPreferenceHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Forgets everything this helper stores. */
    public void clear() {
        prefs.edit().remove(TOKEN).remove(USER_ID).remove(L2F_INFO).remove(EDITOR_PROJECT_ID)
                .remove(LINK_CODE).remove(EMAIL).remove(ATTACHMENTS).apply();
    }

    public void storeTokenAndUserId(ResponseEmptyUser user) {
        prefs.edit().putString(TOKEN, user.token).putString(USER_ID, user.userId).apply();
    }

    public String getToken() {
        return prefs.getString(TOKEN, null);
    }

    public String getUserId() {
        return prefs.getString(USER_ID, null);
    }

    public void storeL2FInfo(Response<ResponseResolve.L2FInfo> response) {
        prefs.edit().putString(L2F_INFO, new Gson().toJson(response.getData())).apply();
    }

    /** Null until a form is resolved. */
    public ResponseResolve.L2FInfo getL2FInfo() {
        return new Gson().fromJson(prefs.getString(L2F_INFO, null), ResponseResolve.L2FInfo.class);
    }

    public void storeEditorProjectId(String editorProjectId) {
        prefs.edit().putString(EDITOR_PROJECT_ID, editorProjectId).apply();
    }

    public String getEditorProjectId() {
        return prefs.getString(EDITOR_PROJECT_ID, null);
    }

    /** The form's id or link as the user gave it. */
    public void setLinkCode(String linkCode) {
        prefs.edit().putString(LINK_CODE, linkCode).apply();
    }

    public String getLinkCode() {
        return prefs.getString(LINK_CODE, null);
    }

    /** True when the link code is the sample's id, with or without the group spaces. */
    public boolean isSample() {
        String linkCode = getLinkCode();
        return linkCode != null && SAMPLE_ID.equals(linkCode.replace(" ", ""));
    }

    public void storeEmail(String email) {
        prefs.edit().putString(EMAIL, email).apply();
    }

    public String getEmail() {
        return prefs.getString(EMAIL, null);
    }

    /** The server's attachments reply, as JSON. */
    public void saveAttachments(String attachmentsJson) {
        prefs.edit().putString(ATTACHMENTS, attachmentsJson).apply();
    }

    public String getAttachments() {
        return prefs.getString(ATTACHMENTS, null);
    }
}
