/*
 * Runs PasswordProtectionActivity against the BackendServer with a user created first. The screen
 * is started the way the app starts it, with a project id extra. The password check goes through
 * the server. So the error view and the finish are both waited for, not asserted at once after the
 * click.
 */
package com.dratavo.l2f.activity.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dratavo.common_uses.Utils;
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
public class PasswordProtectionActivityTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // createUser must run before any screen call, so requests carry that user's token.
        server = TestBackend.start();
        TestBackend.createUser();
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndKeepsTheFieldThenTheRightOneFinishesOk() {
        // As startPasswordScreen starts it.
        Intent intent = Utils.getIntentLandOrPort(RuntimeEnvironment.getApplication(), PasswordProtectionActivity.class);
        // The activity reads the project to unlock from this "projectId" extra.
        intent.putExtra("projectId", "70002");
        Activity activity = Robolectric.buildActivity(PasswordProtectionActivity.class, intent).setup().get();
        EditText field = activity.findViewById(R.id.et_password);
        View error = activity.findViewById(R.id.pass_incorrect_textview);

        field.setText("wrong");
        activity.findViewById(R.id.bnt_continue).performClick();
        // The error label turns visible only after the server rejects the password.
        Screens.await(() -> error.getVisibility() == View.VISIBLE);
        // The typed text stays in the field after a rejection, so the user can correct it.
        assertEquals("wrong", field.getText().toString());
        assertFalse(activity.isFinishing());

        field.setText("secret1");
        activity.findViewById(R.id.bnt_continue).performClick();
        // Finishing follows the server's acceptance of "secret1" for this project, and the result
        // must be RESULT_OK.
        Screens.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
