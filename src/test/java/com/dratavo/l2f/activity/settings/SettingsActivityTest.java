/*
 * Tests how SettingsActivity handles a document id typed while kiosk mode is being turned on.
 * Setup starts the BackendServer, builds settings, and clicks kiosk_switch. Each test types an id
 * into document_id and waits for an outcome. An accepted id is stored, kiosk mode is enabled and
 * settings closes. An unknown or password-protected id shows its error dialog and stores nothing.
 */
package com.dratavo.l2f.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.dratavo.l2f.R;
import com.dratavo.l2f.Screens;
import com.dratavo.l2f.TestBackend;
import com.dratavo.l2f.data.SettingsPreferenceHelper;
import com.dratavo.stubserver.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private BackendServer server;
    private SettingsActivity activity;
    private SettingsPreferenceHelper prefs;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        prefs = new SettingsPreferenceHelper(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(SettingsActivityPort.class).setup().get();
        // Clicking the kiosk switch and idling readies document_id for input, so every test starts
        // from the same state.
        activity.findViewById(R.id.kiosk_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Typing alone starts the lookup, with no submit button. The supplier says which outcome to
     * wait for, since the server answers asynchronously.
     */
    private void typeIdAndWait(String id, BooleanSupplier done) {
        ((EditText) activity.findViewById(R.id.document_id)).setText(id);
        Screens.await(done);
    }

    @Test
    public void aPlainFormIdTurnsKioskModeOnAndClosesSettings() {
        typeIdAndWait("100000000001", activity::isFinishing);
        assertTrue(activity.isFinishing());
        // Acceptance stores the id as typed, and isKioskEnabled then reports true.
        assertEquals("100000000001", prefs.getDocumentID());
        assertTrue(prefs.isKioskEnabled());
    }

    @Test
    public void anUnknownIdShowsTheWrongIdDialog() {
        typeIdAndWait("999999999999",
                () -> activity.getSupportFragmentManager().findFragmentByTag("wrong_id_error") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("wrong_id_error"));
        assertFalse(activity.isFinishing());
        // A rejected id leaves the stored document id as the empty string, so kiosk mode stays
        // off.
        assertEquals("", prefs.getDocumentID());
    }

    @Test
    public void aPasswordProtectedFormShowsTheHasPasswordDialog() {
        typeIdAndWait("100000000002",
                () -> activity.getSupportFragmentManager().findFragmentByTag("has_password_error") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("has_password_error"));
        // A password-protected form is refused as well, with its own dialog and nothing stored.
        assertEquals("", prefs.getDocumentID());
    }
}
