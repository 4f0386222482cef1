/*
 * Hosts the form-filling editor. It builds a FormFillerEditorViewModel keyed by the project id
 * from the launching intent, always attaches tools, and checks the view model's document for
 * required tools that are left empty. When some are empty, a dialog that cannot be cancelled sends
 * the user to the first such tool. closeEditor records RESULT_OK before the view model finalizes
 * the document.
 */
package com.dratavo.l2f.activity.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.dratavo.editor.activity.EditorActivityV2;
import com.dratavo.editor.activity.EditorViewModel;
import com.dratavo.editor.activity.EditorViewModelFactory;
import com.dratavo.editor.widget.widget.newtool.Tool;
import com.dratavo.l2f.R;

public class FormFillerEditorActivity extends EditorActivityV2 {
    @Override
    public EditorViewModel initViewModel(Bundle savedInstanceState) {
        // Only the first element of the EXTRA_UID string array is used as the project id.
        // projectId is assigned before the factory is built because the factory receives it.
        projectId = getIntent().getStringArrayExtra(Intent.EXTRA_UID)[0];
        clientId = getIntent().getStringExtra("CLIENT_ID_KEY");
        FormFillerEditorViewModel viewModel = new ViewModelProvider(this,
                new EditorViewModelFactory(this, savedInstanceState, projectId, systemId)).get(FormFillerEditorViewModel.class);
        viewModel.setSaveMessage(this);
        return viewModel;
    }

    public void closeEditor() {
        // setResult runs first, so the result is already recorded when the view model tears the
        // document down.
        setResult(Activity.RESULT_OK);
        ((FormFillerEditorViewModel) viewModel).closeEditor();
    }

    @Override
    public boolean shouldAttachTools() {
        return true;
    }

    public boolean firstUnfilledRequiredTool() {
        // Returns whether any required tool is unfilled, by testing the document's first unfilled
        // required tool for null.
        return viewModel.getDocument().firstUnfilledRequiredTool() != null;
    }

    public boolean atLeastOneRequiredToolIsNotFilled() {
        return viewModel.getDocument().checkFieldsForContent(true).getNotFilledCounter() > 0;
    }

    public void showRequiredFieldsDialog() {
        final Dialog dialog = new Dialog(this, R.style.DrataVoDialogNoTitle);
        dialog.setContentView(R.layout.dialog_l2f_undone);
        Button goButton = dialog.findViewById(R.id.let);
        // Because the dialog cannot be cancelled, the button is the only way out. Its handler
        // looks up the first unfilled tool again at click time and skips navigation if none
        // remains.
        dialog.setCancelable(false);
        goButton.setOnClickListener(v -> {
            dialog.dismiss();
            Tool tool = viewModel.getDocument().firstUnfilledRequiredTool();
            if (tool != null) {
                goToTool(tool);
            }
        });
        dialog.show();
    }
}
