package com.dratavo.common_uses.tools;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to the listener it wraps, unless the previous one came less than a second
 * before.
 */
public class PreventDoubleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 1000;

    private final View.OnClickListener listener;
    private long lastClickTime = -MIN_INTERVAL_MS;

    public PreventDoubleClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        listener.onClick(v);
    }
}
