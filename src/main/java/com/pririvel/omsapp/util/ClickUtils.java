package com.pririvel.omsapp.util;

import android.os.SystemClock;

/**
 * Guards actions that must not run twice from one burst of taps (submits, payments, the
 * unmanned-car entry).
 */
public class ClickUtils {

    private static final long MIN_INTERVAL_MS = 1000;
    private static long lastClickTime = -MIN_INTERVAL_MS;

    /**
     * True when a guarded tap came less than a second ago; such a tap does not restart the second.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A clock behind the last tap (a restarted test clock) counts as a new tap.
        if (now >= lastClickTime && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
