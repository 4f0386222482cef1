/*
 * Stand-in for the Facebook SDK, which can't be had here: a failed login.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
