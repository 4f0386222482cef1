package com.dratavo.l2f.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.dratavo.l2f.FormFillerApplication;
import com.dratavo.l2f.R;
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
        server = new BackendServer();
        int port = server.start(0);
        FormFillerApplication app = (FormFillerApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("server_url", Context.MODE_PRIVATE).edit()
                .putString("api_url", "127.0.0.1:" + port).commit();
        app.recreateDataManager();
        prefs = new SettingsPreferenceHelper(app);
        activity = Robolectric.buildActivity(SettingsActivityPort.class).setup().get();
        activity.findViewById(R.id.kiosk_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private void typeIdAndWait(String id, BooleanSupplier done) {
        ((EditText) activity.findViewById(R.id.document_id)).setText(id);
        long end = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Test
    public void aPlainFormIdTurnsKioskModeOnAndClosesSettings() {
        typeIdAndWait("100000000001", activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("100000000001", prefs.getDocumentID());
        assertTrue(prefs.isKioskEnabled());
    }

    @Test
    public void anUnknownIdShowsTheWrongIdDialog() {
        typeIdAndWait("999999999999",
                () -> activity.getSupportFragmentManager().findFragmentByTag("wrong_id_error") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("wrong_id_error"));
        assertFalse(activity.isFinishing());
        assertEquals("", prefs.getDocumentID());
    }

    @Test
    public void aPasswordProtectedFormShowsTheHasPasswordDialog() {
        typeIdAndWait("100000000002",
                () -> activity.getSupportFragmentManager().findFragmentByTag("has_password_error") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("has_password_error"));
        assertEquals("", prefs.getDocumentID());
    }
}
