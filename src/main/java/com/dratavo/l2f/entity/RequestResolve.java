/*
 * Builds the request body for resolving a form, carrying either its code or its URL taken from a
 * FormRequest.
 */
package com.dratavo.l2f.entity;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.dratavo.l2f.network.data.FormRequest;

public class RequestResolve {
    @Expose
    public String code;

    @Expose
    public String url;

    // Not serialized; tells whether the request carries a code or a URL.
    public boolean isCode;

    public static RequestResolve createBody(FormRequest formRequest) {
        RequestResolve request = new RequestResolve();
        // The form ID wins when both are present. If both are null or empty, neither field is set
        // and isCode keeps its default false.
        if (!TextUtils.isEmpty(formRequest.getFormId())) {
            request.code = formRequest.getFormId();
            request.isCode = true;
        } else if (!TextUtils.isEmpty(formRequest.getFormUrl())) {
            request.url = formRequest.getFormUrl();
            request.isCode = false;
        }
        return request;
    }
}
