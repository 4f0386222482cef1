/*
 * Checks the welcome screen of a form against a running BackendServer. Setup starts the server,
 * creates a user and resolves form 100000000005 before the activity is built. The test reads the
 * two texts, clicks watch and then agree, and checks the link started and the result code. The
 * After step stops the server, so each test gets its own server.
 */
package com.dratavo.l2f;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.dratavo.common_uses.Utils;
import com.dratavo.l2f.network.data.FormRequest;
import com.dratavo.stubserver.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrandingInfoActivityTest {
    private BackendServer server;

    @Before
    public void resolveTheWelcomeForm() throws Exception {
        server = TestBackend.start();
        TestBackend.createUser();
        // TestBackend.await idles the main looper until the resolve answers and turns an error
        // into a test failure, so the activity is never built before the answer is in.
        TestBackend.await(TestBackend.api().resolve(FormRequest.getById("100000000005", null)));
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
    }

    @Test
    public void showsTheWelcomeOpensTheVideoAndAgreeFinishesOk() {
        Activity activity = Robolectric.buildActivity(BrandingInfoActivity.class,
                Utils.getIntentLandOrPort(RuntimeEnvironment.getApplication(), BrandingInfoActivity.class)).setup().get();
        assertEquals("Welcome! Please fill in this short form.",
                ((TextView) activity.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("I agree that my answers are stored by the form owner.",
                ((TextView) activity.findViewById(R.id.tv_template_and_service)).getText().toString());

        activity.findViewById(R.id.watch).performClick();
        // Robolectric records the intent that the watch click starts instead of opening anything,
        // and getNextStartedActivity hands back that intent with the video address as its data.
        assertEquals("https://www.example.com/welcome-video", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.agree).performClick();
        // The agree click only has to set RESULT_OK; the test reads the result code that the
        // shadow recorded.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
