/*
 * Stand-in for the Facebook SDK, which can't be had here. The real SDK initializes itself when the
 * app starts, so it always reports initialized.
 */
package com.facebook;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return true;
    }
}
