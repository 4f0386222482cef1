package com.dratavo.editor.widget.widget.newtool;

/**
 * Told when the user picks a text for the focused tool, or skips it.
 */
public interface TextSelectionListener {
    void onTextSelected(String text, boolean isAditionalOperationsExist);

    void onSkip();
}
