package com.dratavo.l2f;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavo.mydocs.fragments.ServiceSettingsDialog;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Drives the app's screens as the system would: starts the activity a screen asked for and hands
 * its result back. Background work runs on real threads, so each wait idles the main looper until
 * the expected state appears (at most 15 s).
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Points the app at the backend stand-in the way the service settings do (prefs server_url/api_url,
     * initEndPoints) and rebuilds its network stack; gives the device the id a device has and installs Picasso's provider as a device does on
     * start (Robolectric does neither).
     */
    public static void useServer(int port) {
        FormFillerApplication app = (FormFillerApplication) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        app.getSharedPreferences(ServiceSettingsDialog.SERVER_URL, Context.MODE_PRIVATE).edit()
                .putString(ServiceSettingsDialog.KEY_API_URL, "127.0.0.1:" + port).commit();
        ServiceSettingsDialog.initEndPoints(app);
        app.recreateDataManager();
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void await(BooleanSupplier condition) {
        // Counted in sleeps: the sandbox's clocks stand still while the looper idles.
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (i == 750) {
                throw new AssertionError("the expected state did not appear");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the screen starts, waiting for it; null if none comes within waitMillis. */
    public static Intent nextStarted(Activity screen, long waitMillis) {
        Intent[] next = new Intent[1];
        int[] waits = {0};
        await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null || waits[0]++ * 20 > waitMillis);
        return next[0];
    }

    public static Intent nextStarted(Activity screen) {
        Intent next = nextStarted(screen, 14_000);
        assertNotNull(screen.getClass().getSimpleName() + " started no screen", next);
        return next;
    }

    /** Hands the finished child's result back to the screen that started it with request. */
    public static void returnResult(Activity parent, Intent request, Activity child) {
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The texts (and hints of empty fields) of the screen's visible views, one a line. */
    public static String visibleTexts(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
