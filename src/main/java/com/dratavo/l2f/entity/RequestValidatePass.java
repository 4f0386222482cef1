/*
 * Request body carrying a single password to be validated.
 */
package com.dratavo.l2f.entity;

import com.google.gson.annotations.Expose;

public class RequestValidatePass {

    @Expose
    public String password;

    public RequestValidatePass(String password) {
        this.password = password;
    }
}
