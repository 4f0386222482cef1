/*
 * Empty subclass that behaves exactly like SetPasswordActivity under another class name.
 */
package com.dratavo.l2f.activity.setpassword;

public class SetPasswordActivityPort extends SetPasswordActivity {
}
