package com.dratavo.common_uses.exception;

import android.content.Context;

import com.dratavo.common_uses.R;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * A reply that arrived but reports a failure in its body. An IOException, so an OkHttp
 * interceptor may throw it.
 */
public class NetworkError extends IOException {

    private NetworkError(String message) {
        super(message);
    }

    /** Carries the body's "message", or a generic text when it has none. */
    public static NetworkError getNetworkError(JsonObject json, Context context) {
        String message = json.has("message") && !json.get("message").isJsonNull()
                ? json.get("message").getAsString() : "";
        if (message.isEmpty()) {
            message = context.getString(R.string.common_error_server);
        }
        return new NetworkError(message);
    }
}
