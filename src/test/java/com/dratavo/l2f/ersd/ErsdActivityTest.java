/*
 * Opens ErsdActivity for an editor project stored beforehand and waits until its start button is
 * enabled. It then checks the subtitle and support text, requests an emailed copy through
 * ErsdGetCopyFragment, and accepts. The server is checked to confirm the copy mail was sent. A
 * user is created first so server calls carry a token.
 */
package com.dratavo.l2f.ersd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.dratavo.common_uses.Utils;
import com.dratavo.l2f.FormFillerPreferenceHelper;
import com.dratavo.l2f.R;
import com.dratavo.l2f.Screens;
import com.dratavo.l2f.TestBackend;
import com.dratavo.stubserver.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErsdActivityTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        TestBackend.createUser();
        // The activity finds its editor project through FormFillerPreferenceHelper, so the id must
        // be stored before the activity is built.
        FormFillerPreferenceHelper.getInstance().storeEditorProjectId("70004");
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
    }

    @Test
    public void theTextsNameOwnerAndSupportTheCopyIsMailedAndStartAccepts() {
        ErsdActivity activity = Robolectric.buildActivity(ErsdActivity.class,
                Utils.getIntentLandOrPort(RuntimeEnvironment.getApplication(), ErsdActivity.class)).setup().get();
        // start_button is enabled only after the activity's data has loaded, so the texts below
        // are read only after this wait.
        Screens.await(() -> activity.findViewById(R.id.start_button).isEnabled());
        // The subtitle quotes the owner's nickname inside the full name and puts the owner's email
        // in parentheses.
        assertEquals("Jane \"Jay\" Owner (jane.owner@example.com) asks you to sign electronically.",
                ((TextView) activity.findViewById(R.id.subtitle)).getText().toString());
        // The last sentence must end with the support string followed by a period.
        assertTrue(((TextView) activity.findViewById(R.id.these_min)).getText().toString()
                .endsWith(activity.getString(R.string.support_airslate) + "."));

        // Phone: the copy form opens over the screen.
        activity.findViewById(R.id.send_button).performClick();
        // On a phone layout the copy form is added as a fragment under this tag over the screen.
        Screens.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ErsdGetCopyFragment") != null);
        ErsdGetCopyFragment form = (ErsdGetCopyFragment) activity.getSupportFragmentManager().findFragmentByTag("ErsdGetCopyFragment");
        ((TextView) form.requireView().findViewById(R.id.enter_email_edittext)).setText("copy@example.com");
        form.requireView().findViewById(R.id.send_button).performClick();
        Screens.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ersdEmailSentDialog") != null);
        // The confirmation dialog appears after the send completes, and the server must then hold
        // a message to the typed address.
        assertNotNull(server.lastMessageTo("copy@example.com"));

        activity.findViewById(R.id.start_button).performClick();
        // Accepting sets RESULT_OK on the click itself, so no wait precedes the check.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
