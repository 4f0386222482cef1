/*
 * Writes each entry of a defaults container into the private "tools_defaults" preferences, keyed
 * by the setting's enum name, in one batched edit that is applied asynchronously.
 */
package com.dratavo.editor.widget.widget.newtool;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratavo.common_uses.tools.DefaultsSetting;

import java.util.Map;

/**
 * Stores the tools' default settings.
 */
public class DefaultsSettingsHelper {
    private static final String PREFS = "tools_defaults";

    public static void saveDefaults(Context context, DefaultsSetting.DefaultsContainer defaultsContainer) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        for (Map.Entry<DefaultsSetting, String> entry : defaultsContainer.values.entrySet()) {
            // A later save overwrites a setting with the same name, and settings absent from the
            // container keep their stored value.
            editor.putString(entry.getKey().name(), entry.getValue());
        }
        editor.apply();
    }
}
