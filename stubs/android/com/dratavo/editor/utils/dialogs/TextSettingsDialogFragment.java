/* Stand-in for the editor engine: see the class comment. */
package com.dratavo.editor.utils.dialogs;

import com.dratavo.editor.widget.widget.tool.TextProperties;

/**
 * Stand-in for the editor engine's text settings dialog. Only its style type and the callback
 * through which it reports changes to the host are used.
 */
public class TextSettingsDialogFragment {

    public enum TextStyle {
        BOLD, ITALIC, UNDERLINE
    }

    public interface ActivityCallback {
        void onChangeFont(String name);

        void onChangeFontSize(int size);

        void onChangeTextColor(String color);

        void onChangeBorderColor(String color);

        void onChangeBackgroundColor(String background);

        void onChangeStyle(TextStyle style);

        void onDismiss(TextProperties properties, String componentType);
    }
}
