/*
 * A checked exception with no message that carries an AuthInfoContainer in a public field for the
 * catcher to read.
 */
package com.dratavo.l2f.network.exception;

import com.dratavo.l2f.activity.auth.AuthInfoContainer;

public class NoAuthRequiredException extends Exception {
    public AuthInfoContainer authInfoContainer;

    public NoAuthRequiredException(AuthInfoContainer authInfoContainer) {
        this.authInfoContainer = authInfoContainer;
    }
}
