package com.dratavo.common_uses.tools;

import com.google.gson.annotations.Expose;

/**
 * Identifies an editor element: the client that created it and its number on that client.
 */
public class Id {
    @Expose
    public String clientId;
    @Expose
    public long localId;
}
