package com.dratavo.l2f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dratavo.common_uses.Utils;
import com.dratavo.stubserver.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SendMeCopyActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
    }

    @Test
    public void continueWithAnEnteredEmailSendsTheCopyThereAndTracksStat6() {
        TestBackend.createUser();
        TestBackend.openFilling("70001");
        // The screen is started with an empty email extra, and in that state the address panel
        // starts out hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendMeCopyActivity.class).putExtra("email", "");
        SendMeCopyActivity activity = Robolectric.buildActivity(SendMeCopyActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.et_email_panel).getVisibility());

        activity.findViewById(R.id.email_trigger_panel).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_email_panel).getVisibility());
        ((EditText) activity.findViewById(R.id.et_email)).setText("filler@example.com");
        activity.findViewById(R.id.btn_continue).performClick();

        // Sending runs off the main thread; await idles the looper until the screen finishes.
        Screens.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(server.lastMessageTo("filler@example.com").startsWith("Your copy of \"Plain form\""));
        String deviceId = Utils.getDeviceId(activity);
        // Stats are recorded separately from the mail, so this is also polled rather than checked
        // once.
        Screens.await(() -> server.statsActions(deviceId).contains(6));
    }
}
