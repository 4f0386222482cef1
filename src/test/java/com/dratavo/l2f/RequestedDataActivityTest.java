package com.dratavo.l2f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavo.stubdrive.DriveClient;
import com.dratavo.stubserver.BackendServer;

import io.branch.referral.Branch;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RequestedDataActivityTest {

    /**
     * The Robolectric application shared by setup and the helpers; its cache dir holds the
     * generated test files and the local drive folder.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    /**
     * The project id returned by openFilling; server.attachments is keyed by it to read what each
     * test uploaded.
     */
    private String editorProjectId;

    /** The flow after the editor of the documents form: its attachments reply is stored, as the start presenter does. */
    @Before
    public void openTheDocumentsForm() throws Exception {
        server = TestBackend.start();
        Branch.getAutoInstance(app);
        // Granted ahead of time so the activity can read the picked file URIs without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TestBackend.createUser();
        editorProjectId = TestBackend.openFilling("70006");
        // Stored before any activity is built: hasDocs and the document rows come from this saved
        // reply, as the hasDocs test shows by overwriting it.
        FormFillerPreferenceHelper.getInstance().saveAttachments(
                TestBackend.await(TestBackend.api().linktofillGetAttachments(editorProjectId)).string());
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
    }

    @Test
    public void aGalleryFileUploadsWithDoneDisabledKeepsItsIdOnRecreationAndIsRemovedOnTheServer() throws Exception {
        // setup runs create, start and resume, so the document rows already exist when it returns.
        ActivityController<RequestedDataActivity> controller = Robolectric.buildActivity(RequestedDataActivity.class).setup();
        ViewGroup documents = controller.get().findViewById(R.id.additional_container);
        // Form 70006 lists two documents; the tests use position 0 and position 1.
        assertEquals(2, documents.getChildCount());
        File photo = file("photo.jpg", 2048);

        synchronized (server) { // the server answers nothing while the test holds it
            pickFromGallery(controller.get(), 0, photo);
            // Checked inside the block, while the upload cannot have been answered: Done must stay
            // disabled while any upload is pending.
            assertFalse(controller.get().findViewById(R.id.done).isEnabled());
        }
        // Once the lock is released the upload completes and Done is enabled again; await idles
        // the looper between polls.
        Screens.await(() -> controller.get().findViewById(R.id.done).isEnabled());
        Map<Long, String> uploaded = server.attachments(editorProjectId);
        // Exactly one server entry, holding the picked photo with its full 2048 bytes.
        assertEquals("[501/photo.jpg (2048 bytes)]", uploaded.values().toString());

        // recreate destroys and rebuilds the activity; the rebuilt row must still carry the id the
        // server gave the photo, not a new local entry.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        AddRequestFileView photoId = document(controller.get(), 0);
        assertEquals(uploaded.keySet().iterator().next().longValue(), photoId.getFiles().get(0).id);

        // Removal goes through that restored id, so the server entry is deleted and the document's
        // file list goes back to null rather than empty.
        row(photoId, 0).findViewById(R.id.remove).performClick();
        Screens.await(() -> photoId.getFiles() == null);
        assertTrue(server.attachments(editorProjectId).isEmpty());

        // With every file removed, Done still finishes the screen with RESULT_OK.
        controller.get().findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void aDriveFileOpenedFromItsFolderIsAttachedAndUploaded() throws Exception {
        // A local folder acts as the drive: DriveClient reads its root from the KEY_FOLDER
        // preference, and the folder holds scans/bill.pdf of 1000 bytes.
        File drive = new File(app.getCacheDir(), "drive");
        new File(drive, "scans").mkdirs();
        Files.write(new File(drive, "scans/bill.pdf").toPath(), new byte[1000]);
        app.getSharedPreferences(DriveClient.PREFS, Context.MODE_PRIVATE).edit()
                .putString(DriveClient.KEY_FOLDER, drive.getPath()).commit();
        ActivityController<RequestedDataActivity> controller = Robolectric.buildActivity(RequestedDataActivity.class).setup();
        RequestedDataActivity activity = controller.get();
        // Document 1 has no files yet, so row 0 is its add cell, which opens the panel.
        row(document(activity, 1), 0).performClick();
        activity.findViewById(R.id.google_drive).performClick();
        // The drive button starts a sign-in for result; answering it with RESULT_OK and an id
        // completes the sign-in.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("id", "g-1"));

        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView items = activity.findViewById(R.id.recyclerView);
        // The root holds only the scans folder, so the explorer lists exactly one item.
        Screens.await(() -> items.getAdapter().getItemCount() == 1);
        // driveItem looks only at the first child, so it works only while the list shows a single
        // entry.
        driveItem(items, "scans/").performClick();
        Screens.await(() -> items.getAdapter().getItemCount() == 1 && driveItem(items, "bill.pdf") != null);

        controller.recreate(); // the explorer comes back in the folder it showed, after a new sign-in
        signIn = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // Each recreation asks for a sign-in again, and the test answers it the same way as
        // before.
        shadowOf(controller.get()).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("id", "g-1"));
        RecyclerView restored = controller.get().findViewById(R.id.recyclerView);
        Screens.await(() -> driveItem(restored, "bill.pdf") != null);
        driveItem(restored, "bill.pdf").performClick();

        // Tapping the file uploads it to the editor project. The explorer fragment tagged cloud is
        // gone afterwards, so the screen closed it.
        Screens.await(() -> server.attachments(editorProjectId).size() == 1);
        assertEquals("[502/bill.pdf (1000 bytes)]", server.attachments(editorProjectId).values().toString());
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("cloud"));
    }

    @Test
    public void aFileAddedWhileAnotherUploadsLeavesEachUploadedOnceAndBothRemovedAtOnceLeave() throws Exception {
        RequestedDataActivity activity = Robolectric.buildActivity(RequestedDataActivity.class).setup().get();
        synchronized (server) {
            // Both picks go to document 0 while replies are held back, so the second pick arrives
            // while the first upload is in flight.
            pickFromGallery(activity, 0, file("photo.jpg", 2048));
            pickFromGallery(activity, 0, file("scan.jpg", 1024));
        }
        // The wait uses >= 2, so an extra upload shows up as a failed exact listing below rather
        // than as a timeout.
        Screens.await(() -> activity.findViewById(R.id.done).isEnabled() && server.attachments(editorProjectId).size() >= 2);
        // Exactly two entries, one for each file, in the order they were picked.
        assertEquals("[501/photo.jpg (2048 bytes), 501/scan.jpg (1024 bytes)]", server.attachments(editorProjectId).values().toString());

        synchronized (server) { // the second removal is tapped before the first one's answer
            row(document(activity, 0), 0).findViewById(R.id.remove).performClick();
            row(document(activity, 0), 1).findViewById(R.id.remove).performClick();
        }
        // Both removals must complete: the file list ends null and the server holds nothing for
        // the project.
        Screens.await(() -> document(activity, 0).getFiles() == null && server.attachments(editorProjectId).isEmpty());
    }

    @Test
    public void aFileRemovedWhileItUploadsLetsDoneBeTappedAgain() throws Exception {
        RequestedDataActivity activity = Robolectric.buildActivity(RequestedDataActivity.class).setup().get();
        synchronized (server) {
            // Pick and removal happen while the upload is held, so the row is removed before its
            // upload is answered.
            pickFromGallery(activity, 0, file("photo.jpg", 2048));
            row(document(activity, 0), 0).findViewById(R.id.remove).performClick();
        }
        // Done must be enabled again once the held upload finishes, and the removed file must not
        // reappear.
        Screens.await(() -> activity.findViewById(R.id.done).isEnabled());
        assertNull(document(activity, 0).getFiles());
    }

    @Test
    public void aFileOver15MbIsRefusedAndOneTheServerRefusesIsDroppedEachWithItsToast() throws Exception {
        RequestedDataActivity activity = Robolectric.buildActivity(RequestedDataActivity.class).setup().get();
        // 15 * 1024 * 1024 + 1 = 15728641 bytes, one byte over the limit: it is refused with the
        // size toast and never added.
        pickFromGallery(activity, 1, file("scan.jpg", 15L * 1024 * 1024 + 1));
        assertEquals(activity.getString(R.string.fl2f_attachment_size_limit), ShadowToast.getTextOfLatestToast());
        assertNull(document(activity, 1).getFiles());

        FormFillerPreferenceHelper.getInstance().storeEditorProjectId("79999"); // a project the server doesn't know
        // The next upload fails on the server, so the file is dropped from the document and the
        // fatal_error toast is shown.
        pickFromGallery(activity, 1, file("photo.jpg", 2048));
        Screens.await(() -> document(activity, 1).getFiles() == null);
        assertEquals(activity.getString(R.string.fatal_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hasDocsOnlyWhenTheReplyListsADocument() {
        assertTrue(RequestedDataActivity.hasDocs());
        FormFillerPreferenceHelper prefs = FormFillerPreferenceHelper.getInstance();
        // An empty string, an empty docs array, truncated JSON and a non-JSON reply must each give
        // false rather than throw.
        for (String reply : new String[] {"", "{\"data\":{\"docs\":[]}}", "{\"data\":", "<html>"}) {
            prefs.saveAttachments(reply);
            assertFalse(reply, RequestedDataActivity.hasDocs());
        }
    }

    private File file(String name, long size) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength produces a file of exactly the given size without writing content, which
            // is enough for the size limit and the uploaded byte counts.
            out.setLength(size);
        }
        return file;
    }

    private static AddRequestFileView document(RequestedDataActivity activity, int position) {
        // Document views are the direct children of additional_container, so position is the child
        // index.
        return (AddRequestFileView) ((ViewGroup) activity.findViewById(R.id.additional_container)).getChildAt(position);
    }

    private static View driveItem(RecyclerView items, String text) {
        // Idles first so pending adapter updates are laid out. It returns the first item only when
        // its text matches, and null otherwise, so await can poll it.
        shadowOf(Looper.getMainLooper()).idle();
        View item = items.getChildAt(0);
        return item != null && text.equals(((TextView) item).getText().toString()) ? item : null;
    }

    private static View row(AddRequestFileView document, int position) {
        // Idles so the list has bound a view holder for the position before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = document.findViewById(R.id.list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The document's add cell, the panel's gallery button, and the picked file handed back. */
    private static void pickFromGallery(RequestedDataActivity activity, int position, File file) {
        AddRequestFileView view = document(activity, position);
        // The add cell comes after the existing files: with two files it is at position 2, and
        // with none (a null list) at 0.
        int addCell = view.getFiles() == null ? 0 : view.getFiles().size();
        row(view, addCell).performClick();
        // The add cell must open the bottom panel before its gallery button can be tapped.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_panel).getVisibility());
        activity.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // Answers the chooser started for result with the file's URI as data, the way a picker
        // returns it.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Idles so the activity handles the result and starts the upload before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
