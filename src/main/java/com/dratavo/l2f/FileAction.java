package com.dratavo.l2f;

/**
 * Told when an uploaded file has been deleted on the server and left the list.
 */
public interface FileAction {
    void removed();
}
