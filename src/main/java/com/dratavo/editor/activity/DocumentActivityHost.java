package com.dratavo.editor.activity;

import android.content.Intent;
import android.graphics.Point;

import androidx.fragment.app.DialogFragment;

import com.dratavo.common_uses.NewMessage;
import com.dratavo.common_uses.tools.DefaultsSetting;
import com.dratavo.editor.model.PdfDocument;
import com.dratavo.editor.toolbar.ToolbarItem;
import com.dratavo.editor.widget.widget.newtool.Tool;

/**
 * What the editor's components (pages, tools, bars, dialogs) ask of the screen that hosts them.
 */
public interface DocumentActivityHost {
    void addPostOperation(Runnable operation, int priority);

    void goToTool(Tool currentTool);

    void scrollToPageAndFocusTool(Tool tool);

    Tool getFocusedTool();

    PdfDocument getDocument();

    String getUserId();

    boolean isOnline();

    boolean isSignOnly();

    boolean isOperationsUnavailable(Tool tool);

    void showOfflineDialog();

    void sendOperation(NewMessage operation);

    boolean needToChangeToolbarOnFocusLost();

    ToolbarItem getCurrentItem();

    void setDefaultToolbarItem();

    void updateBars(Tool focusedTool);

    void updateNextPrevToolButtons(boolean prevEnabled, boolean nextEnabled);

    void changeToolbarView();

    void changeToolbarView(Tool tool);

    void changeToolbarView(Tool tool, int toolbarNumber);

    void setToolbarAnimationEnabled(boolean isEnabled);

    boolean getToolbarAnimationEnabled();

    void enableScroll();

    void disableScroll();

    void nextPage();

    void previousPage();

    void openSubComponent(DialogFragment dialog);

    void openSubComponent(Intent intent, int requestCode);

    /**
     * The soft keyboard opened, keyboardHeight pixels high.
     */
    void onOpen(int keyboardHeight);

    /**
     * The soft keyboard closed.
     */
    void onClose();

    void onCheckMarkUpdate(Tool tool, boolean isSelected);

    void saveToolsDefaults(DefaultsSetting.DefaultsContainer defaultsContainer);

    /**
     * The size of the focused page's overlay, or null before it exists.
     */
    Point getOverlaySizes();
}
