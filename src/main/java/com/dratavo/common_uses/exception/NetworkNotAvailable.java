package com.dratavo.common_uses.exception;

/**
 * No network: thrown before a request is sent. It is the app's own NetworkNotAvailable, so a
 * handler for either catches it.
 */
public class NetworkNotAvailable extends com.dratavo.l2f.network.exception.NetworkNotAvailable {

    public NetworkNotAvailable(String errorString) {
        super(errorString);
    }
}
