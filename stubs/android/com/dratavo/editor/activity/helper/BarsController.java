/* Stand-in for the editor engine: see the class comment. */
package com.dratavo.editor.activity.helper;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dratavo.editor.activity.observer.ComponentObserver;
import com.dratavo.editor.toolbar.ToolbarItem;
import com.dratavo.editor.widget.widget.newtool.Tool;
import com.dratavo.editor2.R;
import com.dratavo.protocol.Properties;

/**
 * Stand-in for the editor engine's tool and action bars. It shows no toolbar: building the tools
 * list only reports the bars ready, and the layout's Done button gets the done listener. The
 * other calls change nothing.
 */
public class BarsController {
    private final AppCompatActivity activity;

    public BarsController(AppCompatActivity activity, PagesComponentController pagesComponentController) {
        this.activity = activity;
    }

    public void initReadOnlyView(ComponentObserver observer) {
        observer.ready();
    }

    public void initSignOnlyToolsList(Properties features, ComponentObserver observer) {
        observer.ready();
    }

    public void initToolsList(Properties.FeatureItem[] toolbar, ComponentObserver observer) {
        observer.ready();
    }

    public void setOnDoneBtnClickListener(View.OnClickListener listener) {
        activity.findViewById(R.id.editorDoneButton).setOnClickListener(listener);
    }

    public ToolbarItem getCurrentItem() {
        return null;
    }

    public void updateNextPrevToolButtons(boolean prevEnabled, boolean nextEnabled) {
    }

    public void changeToolbarView() {
    }

    public void changeToolbarView(Tool tool, int toolbarNumber) {
    }

    public void onToolbarItemSelected(View view) {
    }

    public void bottomABAction(View view) {
    }

    public void setDefaultToolbarItem() {
    }

    public void updateBars(Tool focusedTool) {
    }

    public void setupColorSelectButton(Context context, int color) {
    }

    public void setIsOnline(boolean isOnline) {
    }

    public void onKeyboardOpen(int keyboardHeight) {
    }

    public void onKeyboardClose() {
    }
}
