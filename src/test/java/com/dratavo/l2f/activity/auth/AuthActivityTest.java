/*
 * Drives AuthActivity under Robolectric through its sign-in form, building it each time with the
 * intent from AuthActivity.getIntent. The first two tests parse their options from hand-written
 * JSON and need no server. The phone test fetches its options from a BackendServer started by
 * TestBackend, and creates a user first so later calls carry a token. It stops the server in
 * finally, so a failed assertion still frees the port. Dialogs are looked up by fragment tag after
 * Screens.await, because they are added by posted or asynchronous work rather than during the
 * click itself.
 */
package com.dratavo.l2f.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dratavo.l2f.R;
import com.dratavo.l2f.Screens;
import com.dratavo.l2f.TestBackend;
import com.dratavo.l2f.entity.ResponseL2FAuth;
import com.dratavo.stubserver.BackendServer;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    /**
     * Runs setup, which covers create, start and resume, so the returned activity has its views
     * laid out and can be clicked at once.
     */
    private static AuthActivity start(AuthOptionsResponse options, String projectId) {
        return Robolectric.buildActivity(AuthActivity.class,
                AuthActivity.getIntent(RuntimeEnvironment.getApplication(), options, projectId)).setup().get();
    }

    /** Types the text into the DialogFactory dialog under this tag and taps its positive button. */
    private static void answer(AuthActivity activity, String tag, String text) {
        // The wait is required because the dialog fragment is committed later. Looking it up at
        // once would return null and fail the cast. The text field is taken as the first child of
        // the AlertDialog's custom-view container.
        Screens.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        ViewGroup custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void hiddenFieldsCountAsValidTheEmailMustMatchAndAMissingSignInShowsTheDialog() {
        // Only email_required and auth_with_phone are switched on here. No phone is verified
        // anywhere in this test.
        AuthActivity activity = start(new Gson().fromJson("{\"data\":{\"options\":{\"email_required\":1,"
                + "\"auth_with_phone\":1},\"wsService\":{\"uid\":\"u1\"}}}", AuthOptionsResponse.class), "70003");
        TextView email = activity.findViewById(R.id.email);

        // An email without a dot in its domain keeps the button disabled. Adding ".com" enables
        // it, which shows the email check alone decides the button state for this input.
        email.setText("jane@example");
        assertFalse(activity.findViewById(R.id.getStartedButton).isEnabled());
        email.setText("jane@example.com");
        assertTrue(activity.findViewById(R.id.getStartedButton).isEnabled());

        // Phone sign-in is required but was never completed, so the click must raise
        // authRequiredDialog and leave the activity open.
        activity.findViewById(R.id.getStartedButton).performClick();
        Screens.await(() -> activity.getSupportFragmentManager().findFragmentByTag("authRequiredDialog") != null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCameraClosedWithoutAPictureOpensNoCrop() {
        AuthActivity activity = start(new Gson().fromJson("{\"data\":{\"options\":{\"auth_with_photo\":1},"
                + "\"wsService\":{\"uid\":\"u1\"}}}", AuthOptionsResponse.class), "70003");
        activity.onClickPositive(12113, 12112); // the camera, picked in the photo dialog
        // The next started activity is the camera intent sent by onClickPositive. Cancelling it
        // with null data must start nothing else, so the second lookup returns null.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void thePhoneIsVerifiedWithTheSmsCodeAndGetStartedReturnsTheEditorProject() throws Exception {
        BackendServer server = TestBackend.start();
        try {
            TestBackend.createUser();
            // The options come from the server for the same project id that the activity is given.
            // This keeps the uid and the flags consistent with what later calls expect.
            AuthActivity activity = start(TestBackend.await(TestBackend.api().getAuthOptions("70003")), "70003");
            String phone = "+15550001111";

            activity.findViewById(R.id.phone).performClick();
            answer(activity, "authViaPhoneDialog", phone);
            // The code is read from the server's last message to this number. replaceAll("\\D",
            // "") strips every non-digit, so "Your code: 4821" is typed as "4821".
            Screens.await(() -> server.lastMessageTo(phone) != null);
            answer(activity, "authenticateDialog", server.lastMessageTo(phone).replaceAll("\\D", ""));
            TextView shownPhone = activity.findViewById(R.id.phoneNumberTextView);
            // The number is shown only after the verification call returns, so the wait compares
            // the displayed text with the number that was typed.
            Screens.await(() -> phone.equals(shownPhone.getText().toString()));

            ((TextView) activity.findViewById(R.id.name)).setText("Jane Filler");
            ((TextView) activity.findViewById(R.id.email)).setText("jane@example.com");
            activity.findViewById(R.id.getStartedButton).performClick();
            // Finishing follows the final network call asynchronously. The result intent then
            // carries a ResponseL2FAuth under "intentExtra", and the server must already hold
            // field values for its editor project.
            Screens.await(activity::isFinishing);

            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            ResponseL2FAuth response = shadowOf(activity).getResultIntent().getParcelableExtra("intentExtra");
            assertNotNull(server.fieldValues(response.data.editorProjectId));
        } finally {
            server.stop();
        }
    }
}
