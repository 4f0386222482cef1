package com.dratavo.mydocs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.dratavo.common_uses.R;
import com.dratavo.l2f.data.DataManager;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ServiceSettingsDialogTest {

    @Test
    public void aBadHostIsRefusedAndAGoodOneBecomesTheApiBaseUrl() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicBoolean applied = new AtomicBoolean();
        ServiceSettingsDialog dialog = new ServiceSettingsDialog(activity);
        dialog.setListener(() -> applied.set(true));
        dialog.show();
        EditText api = dialog.findViewById(R.id.api);
        SharedPreferences prefs = activity.getSharedPreferences("server_url", Context.MODE_PRIVATE);
        // Read before any click, and possibly null, so the refusal check compares against what was
        // already stored rather than against a fixed value.
        String storedHost = prefs.getString("api_url", null);

        api.setText("not a host");
        dialog.findViewById(R.id.apply).performClick();
        assertEquals("Url is not correct", ShadowToast.getTextOfLatestToast());
        // The listener set at the start must stay uncalled when the input is refused.
        assertFalse(applied.get());
        assertEquals(storedHost, prefs.getString("api_url", null));

        api.setText("127.0.0.1:8443");
        dialog.findViewById(R.id.apply).performClick();
        assertTrue(applied.get());
        assertEquals("https://127.0.0.1:8443", DataManager.provideBaseUrl(activity));
    }
}
