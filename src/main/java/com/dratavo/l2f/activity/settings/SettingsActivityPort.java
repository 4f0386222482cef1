/*
 * Empty subclass that behaves exactly like SettingsActivity under another class name.
 */
package com.dratavo.l2f.activity.settings;

public class SettingsActivityPort extends SettingsActivity {
}
