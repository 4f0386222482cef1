/*
 * Opens FormFillerEditorActivity on a real filling session before each test. The setup creates a
 * user, resolves the form id to a project, and opens filling to get the editor project id. It then
 * starts the editor with the common editor arguments and waits until its tools are loaded. Both
 * tests press Done and confirm. One fills the required field and expects the value stored and the
 * project finished on the server. The other leaves the field empty and expects a required-fields
 * dialog that refocuses it.
 */
package com.dratavo.l2f.activity.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dratavo.editor.activity.EditorActivityV2;
import com.dratavo.editor.widget.widget.newtool.Tool;
import com.dratavo.l2f.R;
import com.dratavo.l2f.Screens;
import com.dratavo.l2f.TestBackend;
import com.dratavo.l2f.network.data.FormRequest;
import com.dratavo.stubserver.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** The editor on a resolved plain form, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FormFillerEditorActivityTest {
    private BackendServer server;
    /**
     * The id under which the server records field values and completion; both tests query the
     * server with it.
     */
    private String editorProjectId;
    private FormFillerEditorActivity activity;

    @Before
    public void openEditorOnPlainForm() throws Exception {
        server = TestBackend.start();
        Context context = RuntimeEnvironment.getApplication();
        String userId = TestBackend.createUser();
        // The first project id comes from resolve; openFilling turns it into the editor project
        // and also stores it in FormFillerPreferenceHelper.
        String projectId = TestBackend.await(TestBackend.api().resolve(FormRequest.getById("100000000001", null))).getData().project_id;
        editorProjectId = TestBackend.openFilling(projectId);
        // As AbstractFormFillerStartActivity.routeToEditor starts it (request 1321).
        Intent intent = new Intent(context, FormFillerEditorActivity.class);
        // The output PDF path is placed in the cache directory, so each test run writes under its
        // own app storage.
        EditorActivityV2.setCommonArgumentsForEditorIntent(intent, editorProjectId, userId, new File(context.getCacheDir(), "out.pdf"));
        activity = Robolectric.buildActivity(FormFillerEditorActivity.class, intent).setup().get();
        // Tests read getTools() directly, so they must not start before the tools list exists and
        // the editor reports ready.
        Screens.await(() -> activity.getTools() != null && activity.isEditorReady());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void filledRequiredFieldAndDoneReturnsOkWithTheValueStored() {
        ((EditText) requiredTool().getView()).setText("Ann Smith");
        clickDoneAndConfirm();
        Screens.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The server keys stored values by field name, so the typed text must appear under "Full
        // name".
        assertEquals("Ann Smith", server.fieldValues(editorProjectId).get("Full name"));
        assertTrue(server.isFinished(editorProjectId));
    }

    @Test
    public void doneWithRequiredFieldEmptyShowsRequiredFieldsDialogAndStays() {
        clickDoneAndConfirm();

        // The required-fields dialog is the newest dialog shown. Its "let" button moves focus to
        // the empty required field, and the activity stays open with the project unfinished.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.let));
        dialog.findViewById(R.id.let).performClick();
        assertTrue(requiredTool().getView().hasFocus());
        assertFalse(activity.isFinishing());
        assertFalse(server.isFinished(editorProjectId));
    }

    /**
     * Returns the first tool flagged required and throws an AssertionError when the form has none,
     * so a wrong form fails loudly.
     */
    private Tool requiredTool() {
        for (Tool tool : activity.getTools()) {
            if (tool.required) return tool;
        }
        throw new AssertionError("no required field");
    }

    private void clickDoneAndConfirm() {
        // Advancing the main looper clock by one second lets delayed work already posted by the
        // editor run before Done is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.editorDoneButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is a framework android.app.AlertDialog, so it is read through
        // ShadowAlertDialog rather than a fragment tag.
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
