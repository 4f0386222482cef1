/*
 * Adds nothing; it behaves exactly like KioskStartActivity.
 */
package com.dratavo.l2f.activity.kiosk;

public class KioskStartActivityPort extends KioskStartActivity {
}
