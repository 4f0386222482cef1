/* Stand-in for the editor engine: see the class comment. */
package com.dratavo.editor.activity.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dratavo.common_uses.NewMessage;
import com.dratavo.editor.activity.DocumentActivityHost;
import com.dratavo.editor.activity.EditorViewModel;
import com.dratavo.editor.activity.observer.ComponentObserver;
import com.dratavo.editor.model.PdfDocument;
import com.dratavo.editor.utils.dialogs.TextSettingsDialogFragment;
import com.dratavo.editor.widget.widget.newtool.Tool;
import com.dratavo.editor2.R;
import com.dratavo.protocol.Operation;
import com.dratavo.protocol.Properties;

import java.util.Calendar;

/**
 * Stand-in for the editor engine's pages component, which renders the PDF's pages with their
 * tools. This one shows the document's fields as plain rows (a label, " *" when required, and a
 * text box) in the layout's editorPages, and sends each change to the session as a tools update
 * operation through the host. Calls about pages, zoom, styles and previews change nothing.
 */
public class PagesComponentController {
    private static final String FOCUSED_KEY = "focused";

    private final AppCompatActivity activity;
    private EditorViewModel viewModel;
    private OverlayView overlayView;

    public PagesComponentController(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the session unless it has its document, and builds the rows (then reports ready)
     * when the document is there.
     */
    public void build(EditorViewModel viewModel, ComponentObserver observer) {
        this.viewModel = viewModel;
        viewModel.initEditorLiveData.observe(activity, state -> {
            overlayView = new OverlayView(activity);
            overlayView.attachTools();
            ViewGroup pages = activity.findViewById(R.id.editorPages);
            pages.removeAllViews();
            pages.addView(overlayView);
            observer.ready();
        });
        viewModel.initProject();
    }

    public OverlayView getCurrentOverlayView() {
        return overlayView;
    }

    public boolean isToolFromAnotherPage() {
        return false;
    }

    public void goToTool(Tool tool) {
        if (tool != null && tool.getView() != null) {
            tool.getView().requestFocus();
        }
    }

    /**
     * The index of the focused field, under "focused" (-1 for none).
     */
    public Bundle getSavedState() {
        Bundle state = new Bundle();
        Tool tool = overlayView == null ? null : overlayView.getCurrentTool();
        state.putInt(FOCUSED_KEY, tool == null ? -1 : viewModel.getTools().indexOf(tool));
        return state;
    }

    public void setState(Bundle state, EditorViewModel viewModel) {
        goToTool(focusedTool(state, viewModel.getDocument()));
    }

    /**
     * The field a saved state had focused, or null.
     */
    public static Tool focusedTool(Bundle state, PdfDocument document) {
        int index = state == null || document == null ? -1 : state.getInt(FOCUSED_KEY, -1);
        return index < 0 ? null : document.getTools().get(index);
    }

    public void notifyAdapterDataSetChanged() {
    }

    public void onTextSelected(String text, boolean isAditionalOperationsExist) {
    }

    public void onSkip() {
    }

    public void buildPagesPreviews(EditorViewModel viewModel) {
    }

    public void showPagesPreviews() {
    }

    public void hideTodo() {
    }

    public void nextTool() {
    }

    public void previousTool() {
    }

    public void enableScroll() {
    }

    public void disableScroll() {
    }

    public void nextPage() {
    }

    public void previousPage() {
    }

    public void onDestroy() {
    }

    public void setBackgroundColor(String background) {
    }

    public void setStyle(TextSettingsDialogFragment.TextStyle style) {
    }

    public void setBorderColor(String color) {
    }

    public void setFont(String name) {
    }

    public void setToolColor(String color) {
    }

    public void setFontSize(int size) {
    }

    public void clearFocusAndSendOperation() {
    }

    public void setDate(Calendar calendar) {
    }

    public void hideToast() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, PdfDocument document) {
    }

    public void onLongClick(View draggedView) {
    }

    private View row(Tool tool) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(activity);
        label.setText(tool.required ? tool.name + " *" : tool.name);
        EditText input = new EditText(activity);
        input.setText(tool.value);
        input.setEnabled(!viewModel.isReadOnly());
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tool.value = s.toString();
                ((DocumentActivityHost) activity).sendOperation(updateOf(tool));
            }
        });
        tool.setView(input);
        row.addView(label);
        row.addView(input);
        return row;
    }

    private static NewMessage updateOf(Tool tool) {
        Operation operation = new Operation();
        operation.id = tool.id;
        operation.properties = new Properties();
        operation.properties.group = Properties.GROUP_TOOLS;
        operation.properties.type = Properties.TYPE_UPDATE;
        operation.properties.name = tool.name;
        operation.properties.content = tool.value;
        return new NewMessage(new com.dratavo.common_uses.tools.Operation(operation));
    }

    /**
     * The rows of the document's fields.
     */
    public class OverlayView extends LinearLayout {

        OverlayView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        public void attachTools() {
            removeAllViews();
            for (Tool tool : viewModel.getTools()) {
                addView(row(tool));
            }
        }

        public Tool getCurrentTool() {
            for (Tool tool : viewModel.getTools()) {
                if (tool.getView() != null && tool.getView().hasFocus()) {
                    return tool;
                }
            }
            return null;
        }

        public void uncheckOtherRadioButtonsFromGroup(Tool tool) {
        }

        public void checkRadiotoolsWithSameName(Tool tool, boolean isSelected) {
        }

        public int getCorrectWidth() {
            return getWidth();
        }

        public int getCorrectHeight() {
            return getHeight();
        }
    }
}
