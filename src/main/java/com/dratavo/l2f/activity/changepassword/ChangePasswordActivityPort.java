/*
 * Adds no members and behaves exactly as ChangePasswordActivity.
 */
package com.dratavo.l2f.activity.changepassword;

public class ChangePasswordActivityPort extends ChangePasswordActivity {
}
