/*
 * Exercises the password screens reached from SettingsActivity, sharing one
 * SettingsPreferenceHelper store that both screens read. A password is stored first, so set_pass
 * opens the change screen, where a wrong current password must leave the stored one untouched.
 * Then settings' reset dialog clears it and hides the reset button.
 */
package com.dratavo.l2f.activity.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dratavo.l2f.R;
import com.dratavo.l2f.activity.settings.SettingsActivity;
import com.dratavo.l2f.activity.settings.SettingsActivityPort;
import com.dratavo.l2f.data.SettingsPreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Test
    public void aWrongCurrentPasswordChangesNothingAndResetForgetsThePassword() {
        SettingsPreferenceHelper prefs = new SettingsPreferenceHelper(RuntimeEnvironment.getApplication());
        // Storing a password before building settings is what makes set_pass start
        // ChangePasswordActivityPort rather than the set-password screen. The class-name assertion
        // checks that choice.
        prefs.setPassword("secret12");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivityPort.class).setup().get();
        settings.findViewById(R.id.set_pass).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangePasswordActivityPort.class.getName(), intent.getComponent().getClassName());

        // The captured intent is reused so the change screen gets whatever extras settings put on
        // it.
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivityPort.class, intent).setup().get();
        ((EditText) change.findViewById(R.id.old_pass)).setText("wrong123");
        ((EditText) change.findViewById(R.id.new_pass)).setText("newpass1");
        ((EditText) change.findViewById(R.id.new_pass_ver)).setText("newpass1");
        change.findViewById(R.id.done).performClick();
        // Idling runs the posted work that commits the error dialog, so the tag lookup can find
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(change.getSupportFragmentManager().findFragmentByTag("wrong_pass_change_error"));
        assertFalse(change.isFinishing());
        // Because old_pass did not match, the original password must still validate, and
        // "newpass1" was never stored.
        assertTrue(prefs.isPasswordValid("secret12"));

        settings.findViewById(R.id.reset_pass).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reset confirmation is a dialog fragment, and its positive button lives in the
        // fragment's own view, not in a framework AlertDialog.
        settings.getSupportFragmentManager().findFragmentByTag("reset_pass_dialog").getView()
                .findViewById(R.id.positiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.hasPassword());
        // With no password left, settings hides reset_pass entirely.
        assertEquals(View.GONE, settings.findViewById(R.id.reset_pass).getVisibility());
    }
}
