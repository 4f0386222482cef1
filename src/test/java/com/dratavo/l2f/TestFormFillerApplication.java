package com.dratavo.l2f;

import java.lang.reflect.Field;

/**
 * Robolectric's per-test application (found by its "Test" prefix). ButterKnife re-enables clicks
 * through a runnable on the main looper, which Robolectric drops between tests: a test that ends
 * right after a click would swallow the first click of the next one, so each test starts enabled.
 */
public class TestFormFillerApplication extends FormFillerApplication {
    @Override
    public void onCreate() {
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
