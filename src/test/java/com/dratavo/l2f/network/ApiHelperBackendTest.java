/*
 * Runs the app's ApiHelper and SettingsActivityPresenter under Robolectric against a BackendServer
 * that TestBackend starts before each test and that is stopped after it. Answers arrive
 * asynchronously, so each callback appends a string to the shared list seen. waitFor then blocks
 * through Screens.await until the list holds the expected count, and only then does the test
 * assert on it. One test chains user creation into a form lookup; the other sends three form ids
 * through the presenter and checks which dialog each one reaches.
 */
package com.dratavo.l2f.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dratavo.l2f.FormFillerPreferenceHelper;
import com.dratavo.l2f.R;
import com.dratavo.l2f.Screens;
import com.dratavo.l2f.TestBackend;
import com.dratavo.l2f.activity.settings.SettingsActivityPresenter;
import com.dratavo.l2f.activity.settings.SettingsView;
import com.dratavo.l2f.data.DataManager;
import com.dratavo.l2f.data.SettingsPreferenceHelper;
import com.dratavo.l2f.network.data.FormRequest;
import com.dratavo.stubserver.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's ApiHelper against the backend replacement: one test per kind of answer. */
@RunWith(RobolectricTestRunner.class)
public class ApiHelperBackendTest {
    private BackendServer server;
    private Context app;
    /**
     * JUnit builds a new test object for each test method, so each test starts with an empty list.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
    }

    /**
     * Only the count is checked: waitFor(2) returns once any second entry arrives, whether it is a
     * success or an error.
     */
    private void waitFor(int count) {
        Screens.await(() -> seen.size() >= count);
    }

    @Test
    public void createdUserResolvesAFormByCodeAndStoresIt() throws Exception {
        ApiHelper api = DataManager.getInstance(app).getApiHelper();
        // resolve runs only after createEmptyUser emits. A failure in either step adds an "error
        // ..." entry, so waitFor(1) still returns and the failed assertion shows the error text.
        api.createEmptyUser()
                .flatMap(user -> api.resolve(FormRequest.getById("100000000001", null)))
                .subscribe(r -> seen.add("ok"), e -> seen.add("error " + e));
        waitFor(1);
        assertEquals("[ok]", seen.toString());
        // Checks that resolving also stored the form's info in FormFillerPreferenceHelper, not
        // only that it emitted a result.
        assertEquals("70001", String.valueOf(FormFillerPreferenceHelper.getInstance().getL2FInfo().project_id));
    }

    @Test
    public void unknownUnpublishedAndPaidFormsReachThePresentersErrorPaths() throws Exception {
        SettingsActivityPresenter presenter = new SettingsActivityPresenter();
        presenter.init(DataManager.getInstance(app).getApiHelper(), new SettingsPreferenceHelper(app));
        presenter.attachView(new SettingsView() {
            @Override public void onSuccess() { seen.add("success"); }
            @Override public void clearDocumentId() { }
            @Override public void showCustomDialog(String title, String message) { seen.add(title); }
            @Override public void showWrongIdDialog() { seen.add("wrong id"); }
            @Override public void showHasPassErrorDlg() { seen.add("has password"); }
            @Override public void showLoading() { }
            @Override public void dismissLoading() { }
            @Override public void showCustomDialog(int stringRes) { }
            @Override public void showCustomDialog(String message) { seen.add("message " + message); }
        });
        // Each checkId waits for its own callback before the next call starts, so the entries in
        // seen stay in call order: index 0, 1 and 2 belong to the first, second and third id.
        presenter.checkId("9999 9999 9999");
        waitFor(1);
        presenter.checkId("1000 0000 0007");
        waitFor(2);
        presenter.checkId("1000 0000 0008");
        waitFor(3);
        // A count of exactly three also shows that no other recorded view call, such as onSuccess,
        // fired along the way.
        assertEquals(3, seen.size());
        assertEquals("wrong id", seen.get(0));
        // Only the prefix of the second entry is fixed, because its text comes from the server.
        // The entry itself is passed as the failure message so that it shows if the check fails.
        assertTrue(seen.get(1), seen.get(1).startsWith("message "));
        assertEquals(app.getString(R.string.paid_form_dialog_header), seen.get(2));
    }
}
