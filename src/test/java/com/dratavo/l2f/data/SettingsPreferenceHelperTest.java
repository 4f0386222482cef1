/*
 * Checks SettingsPreferenceHelper's rule that kiosk mode follows the stored document id: off with
 * nothing stored, on after a non-empty id, and off again once the id is set to "".
 */
package com.dratavo.l2f.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsPreferenceHelperTest {

    @Test
    public void kioskIsOnExactlyWhileANonEmptyDocumentIdIsStored() {
        SettingsPreferenceHelper helper = new SettingsPreferenceHelper(RuntimeEnvironment.getApplication());
        assertFalse(helper.isKioskEnabled());
        helper.setDocumentId("123456789012");
        assertTrue(helper.isKioskEnabled());
        // Storing an empty id is how kiosk mode is switched off.
        helper.setDocumentId("");
        assertFalse(helper.isKioskEnabled());
    }
}
