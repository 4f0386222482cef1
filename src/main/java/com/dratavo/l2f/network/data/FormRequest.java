/*
 * Names the form to load: by id, by link, or the sample form, each with an optional password. The
 * private constructor leaves the three factories as the only way to build one. getTrackValue maps
 * which field is set to a stats constant.
 */
package com.dratavo.l2f.network.data;

import com.dratavo.l2f.data.StatsPreferenceHelper;

public class FormRequest {
    private String formId;
    private String formUrl;
    private String password;

    public static FormRequest getByLink(String formUrl, String password) {
        return new FormRequest(null, formUrl, password);
    }

    public static FormRequest getById(String id, String password) {
        return new FormRequest(id, null, password);
    }

    /**
     * The sample form is identified by id, so it is not a "default" for isDefaultForm.
     */
    public static FormRequest getDefault() {
        return new FormRequest("SAMPLE", null, null);
    }

    private FormRequest(String id, String formUrl, String password) {
        this.formId = id;
        this.formUrl = formUrl;
        this.password = password;
    }

    public String getFormId() {
        return formId;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The only mutable field; id and link stay fixed after construction.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The id is checked first, so getDefault() gives EXPORT_TYPE_SUCCESS_BY_ID, and only a request
     * with neither id nor link keeps the default value.
     */
    public int getTrackValue() {
        int value = StatsPreferenceHelper.EXPORT_TYPE_BY_DEFAULT_VALUE;
        if (formId != null) {
            value = StatsPreferenceHelper.EXPORT_TYPE_SUCCESS_BY_ID;
        } else if (formUrl != null) {
            value = StatsPreferenceHelper.EXPORT_TYPE_SUCCESS_BY_QR;
        }
        return value;
    }

    /**
     * True only when id, link and password are all null, as with getByLink(null, null).
     */
    public boolean isDefaultForm() {
        return formId == null && formUrl == null && password == null;
    }
}
