package com.dratavo.l2f.activity.auth;

/**
 * The Facebook account read from the Graph API. Kept in saved state as JSON (Gson), so the field
 * names are the JSON keys.
 */
public class FBCredentials {
    public String email;
    public String name;
    public String userId;

    public FBCredentials(String email, String name, String userId) {
        this.email = email;
        this.name = name;
        this.userId = userId;
    }
}
