/*
 * Gson-serializable holder for one e-mail address, set once at construction.
 */
package com.dratavo.l2f.ersd;

import com.google.gson.annotations.Expose;

public class EmailObject {
    @Expose
    public String email;

    public EmailObject(String email) {
        this.email = email;
    }
}
