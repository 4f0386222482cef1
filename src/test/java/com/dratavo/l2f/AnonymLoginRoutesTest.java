package com.dratavo.l2f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start screen's small routes (info, bottom logo, a denied camera permission). */
@RunWith(RobolectricTestRunner.class)
public class AnonymLoginRoutesTest {

    private Intent click(AnonymLoginActivity login, int id) {
        login.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void infoLogoAndDeniedCameraOpenTheirScreens() {
        AnonymLoginActivity login = Robolectric.buildActivity(AnonymLoginActivityPort.class).setup().get();
        shadowOf(login).getNextStartedActivity(); // the first run's help pages

        assertTrue(click(login, R.id.info_btn).getComponent().getClassName().startsWith(HelpPagesActivity.class.getName()));

        Intent store = click(login, R.id.bottom_logo);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains("id=com.dratavo"));

        click(login, R.id.btn_qr);
        assertEquals(Manifest.permission.CAMERA, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        login.onRequestPermissionsResult(shadowOf(login).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(SettingsRequestActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
