/*
 * An IOException that only hands its message to the superclass.
 */
package com.dratavo.l2f.network.exception;

import java.io.IOException;

public class NetworkNotAvailable extends IOException {

    public NetworkNotAvailable(String errorString) {
        super(errorString);
    }
}
