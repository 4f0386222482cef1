package com.dratavo.l2f.activity.settings;

/**
 * Declares no members; the settings activity and presenter here use SettingsView instead.
 */
public class SettingsActivityView {
}
