/*
 * Signals a rejected project password; the presenter routes back to start on it.
 */
package com.dratavo.l2f.activity;

import java.io.IOException;

public class BadPasswordException extends IOException {
}
