package com.dratavo.common_uses.tools;

import java.util.EnumMap;
import java.util.Map;

/**
 * A tool setting the editor remembers as the default for new tools.
 */
public enum DefaultsSetting {
    FONT_FAMILY, FONT_SIZE, TEXT_COLOR, BORDER_COLOR, BACKGROUND_COLOR;

    /**
     * Default values to store, by setting.
     */
    public static class DefaultsContainer {
        public final Map<DefaultsSetting, String> values = new EnumMap<>(DefaultsSetting.class);
    }
}
