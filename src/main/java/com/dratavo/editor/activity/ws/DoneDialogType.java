package com.dratavo.editor.activity.ws;

/**
 * What Done leads to: the plain done dialog, the send-to-sign dialogs, the fill-a-link-form
 * dialog, leaving when there is no socket, or the blank-user route.
 */
public enum DoneDialogType {
    SIMPLE, S2S, S2S_UNCOMPLETED, L2F, NO_SOCKET, BLANK
}
