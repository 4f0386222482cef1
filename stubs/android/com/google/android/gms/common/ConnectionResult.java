/*
 * Stand-in for Play Services' ConnectionResult, which can't be had here: the status constant used.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
