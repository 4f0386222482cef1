/*
 * Subclass that adds no members and behaves exactly as PasswordProtectionActivity.
 */
package com.dratavo.l2f.activity.password;

public class PasswordProtectionActivityPort extends PasswordProtectionActivity {
}
