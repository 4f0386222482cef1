/*
 * Checks that EnterPasswordActivity guards settings with the stored settings password. A wrong
 * entry starts nothing, shows the wrong_pass_error dialog and keeps the screen open. The right
 * entry starts SettingsActivityPort and finishes.
 */
package com.dratavo.l2f.activity.enterpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dratavo.l2f.R;
import com.dratavo.l2f.activity.settings.SettingsActivityPort;
import com.dratavo.l2f.data.SettingsPreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnterPasswordActivityTest {

    @Test
    public void settingsOpenOnlyWithTheSettingsPassword() {
        // The password is written to preferences before the activity is built, so the screen
        // compares against it from its first check.
        new SettingsPreferenceHelper(RuntimeEnvironment.getApplication()).setPassword("secret12");
        EnterPasswordActivity activity = Robolectric.buildActivity(EnterPasswordActivityPort.class).setup().get();
        EditText password = activity.findViewById(R.id.password);

        password.setText("wrong123");
        activity.findViewById(R.id.enter).performClick();
        // Idling commits the error dialog fragment. No activity may have been started by the wrong
        // attempt.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("wrong_pass_error"));
        assertFalse(activity.isFinishing());

        password.setText("secret12");
        activity.findViewById(R.id.enter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Because the wrong attempt started nothing, this next started activity is the one from
        // the correct attempt.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivityPort.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
