/*
 * A subclass of AuthActivity that adds no behaviour of its own.
 */
package com.dratavo.l2f.activity.auth;

public class AuthActivityPort extends AuthActivity {
}
