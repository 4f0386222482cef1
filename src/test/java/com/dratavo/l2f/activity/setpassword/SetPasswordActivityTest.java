/*
 * Walks the first-password path: with no password stored, set_pass in SettingsActivity starts
 * SetPasswordActivityPort. Matching entries are saved and the screen finishes with RESULT_OK.
 * Feeding that result back to settings relabels the button to change_password and shows
 * reset_pass.
 */
package com.dratavo.l2f.activity.setpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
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
public class SetPasswordActivityTest {

    @Test
    public void aNewPasswordFromSettingsIsStoredAndSettingsOffersChangeAndReset() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivityPort.class).setup().get();
        // No password has been stored in this test, which is why the set screen is started rather
        // than the change screen.
        settings.findViewById(R.id.set_pass).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(SetPasswordActivityPort.class.getName(), intent.getComponent().getClassName());

        SetPasswordActivity setPassword = Robolectric.buildActivity(SetPasswordActivityPort.class, intent).setup().get();
        ((EditText) setPassword.findViewById(R.id.password)).setText("secret12");
        ((EditText) setPassword.findViewById(R.id.password_verify)).setText("secret12");
        // Both fields hold the same eight-character text, so done saves it and finishes after the
        // looper idles.
        setPassword.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setPassword.isFinishing());
        assertTrue(new SettingsPreferenceHelper(RuntimeEnvironment.getApplication()).isPasswordValid("secret12"));

        assertEquals(Activity.RESULT_OK, shadowOf(setPassword).getResultCode());
        // Robolectric does not pass the result from one built activity to another, so
        // receiveResult hands RESULT_OK to settings with the same intent it started.
        shadowOf(settings).receiveResult(intent, Activity.RESULT_OK, null);
        // Settings refreshes its buttons from the result: set_pass now reads change_password and
        // reset_pass becomes visible.
        assertEquals(settings.getString(R.string.change_password),
                ((Button) settings.findViewById(R.id.set_pass)).getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.reset_pass).getVisibility());
    }
}
