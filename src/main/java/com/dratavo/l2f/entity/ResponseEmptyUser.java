/*
 * Response holding a user ID and a token, read from JSON.
 */
package com.dratavo.l2f.entity;

import com.google.gson.annotations.Expose;

public class ResponseEmptyUser {
    @Expose
    public String userId;
    @Expose
    public String token;
}
