package com.dratavo.l2f;

import java.lang.reflect.Field;

/**
 * Robolectric's per-test application (found by its "Test" prefix). It keeps tests on this machine,
 * and re-enables ButterKnife's clicks: ButterKnife does that through a runnable on the main looper,
 * which Robolectric drops between tests, so a test that ends right after a click would swallow the
 * first click of the next one.
 */
public class TestFormFillerApplication extends FormFillerApplication {
    @Override
    public void onCreate() {
        // Until a test points the app at its backend replacement, calls go to a closed port on this
        // machine rather than to the host the code names.
        getSharedPreferences("server_url", MODE_PRIVATE).edit().putString("api_url", "127.0.0.1:9").commit();
        super.onCreate();
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
