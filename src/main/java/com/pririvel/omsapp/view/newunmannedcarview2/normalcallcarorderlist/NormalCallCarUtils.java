package com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Helpers of the normal call-car screens.
 */
public class NormalCallCarUtils {

    /**
     * Taps closer together than this count as one.
     */
    private static final long DOUBLE_CLICK_MILLIS = 1000;

    private static long lastClickTime;

    /**
     * True when the previous tap was less than a second ago, so the caller drops this one.
     */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean isDouble = now - lastClickTime < DOUBLE_CLICK_MILLIS;
        if (!isDouble) {
            lastClickTime = now;
        }
        return isDouble;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" as the server writes booking times, to epoch milliseconds; 0 for a
     * blank or unreadable time, which the time picker takes as "no bound".
     */
    public static long parseToMillis(String time) {
        if (time == null || time.trim().isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
