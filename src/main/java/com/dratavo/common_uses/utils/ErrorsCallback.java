/*
 * Receives error messages to show, given as a String or an int.
 */
package com.dratavo.common_uses.utils;

public interface ErrorsCallback {

    void showErrorDialog(String message);

    void showErrorDialog(int message);
}
