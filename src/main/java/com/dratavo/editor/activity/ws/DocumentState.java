package com.dratavo.editor.activity.ws;

import com.dratavo.protocol.Properties;

/**
 * What the user may do with the opened document.
 */
public enum DocumentState {
    EDIT, SIGN_ONLY, READ_ONLY;

    /**
     * The editor features (toolbar, misc, done button) the server sent with the document.
     */
    public Properties features;
}
