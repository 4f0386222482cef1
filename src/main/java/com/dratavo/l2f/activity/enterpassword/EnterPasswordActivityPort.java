/*
 * Adds nothing; it behaves exactly like EnterPasswordActivity.
 */
package com.dratavo.l2f.activity.enterpassword;

public class EnterPasswordActivityPort extends EnterPasswordActivity {

}
