/*
 * Gson model of a reply with a result flag, a message, and a nested data object whose redirectUrl
 * is read from the "redirect_url" key.
 */
package com.dratavo.l2f.ersd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailErsdResponse {
    @Expose
    public boolean result;

    @Expose
    public String message;

    @Expose
    public Data data;

    public class Data{
        @Expose
        @SerializedName("redirect_url")
        public String redirectUrl;
    }
}
