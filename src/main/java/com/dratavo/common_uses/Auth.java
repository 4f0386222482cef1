package com.dratavo.common_uses;

import com.google.gson.annotations.Expose;

/**
 * The server's answer to an editor session's Auth3: the project and viewer the session was
 * opened for. A Message carrying it tells the client it is authorised.
 */
public class Auth {
    @Expose
    public String projectId;
    @Expose
    public String viewerId;
}
