/*
 * Stand-in for the Facebook SDK, which can't be had here: the token of a login. It also holds the
 * account the login screen returned, which GraphRequest answers /me with.
 */
package com.facebook;

import org.json.JSONObject;

public final class AccessToken {
    private final String token;
    private final String userId;
    final JSONObject account;

    public AccessToken(String token, String userId, JSONObject account) {
        this.token = token;
        this.userId = userId;
        this.account = account;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
