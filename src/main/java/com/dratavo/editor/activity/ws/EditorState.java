package com.dratavo.editor.activity.ws;

/**
 * The editor's connection to its session: online, reconnecting, offline without internet, or
 * offline while internet is back.
 */
public enum EditorState {
    ONLINE, CONNECTING, OFFLINE, OFFLINE_WITH_INTERNET
}
