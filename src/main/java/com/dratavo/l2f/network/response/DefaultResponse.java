/*
 * Gson model of a reply with a code and a message. The code is matched by its field name, "code",
 * and isSuccessful is true only for exactly 200, so a reply without a code (0) counts as a
 * failure.
 */
package com.dratavo.l2f.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultResponse {

    @Expose
    private int code;

    @SerializedName("message")
    @Expose
    private String message;


    public boolean isSuccessful() {
        return code == 200;
    }

    public String getMessage() {
        return message;
    }
}
