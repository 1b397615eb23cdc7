/*
 * Turns dates, millisecond timestamps and "HH:mm" times into strings with SimpleDateFormat. A new
 * formatter is created on every call, so no formatter state is shared between callers. The empty
 * string is returned for null, non-positive or unparseable input. formatNow passes the current
 * Date to formatDate.
 */
package com.jalrator.android.framework.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {
    /**
     * These are public and mutable, and formatDaysFromToday reads datePattern on every call, so
     * reassigning it changes that method's output everywhere.
     */
    public static String datePattern = "yyyy-MM-dd";
    public static String timePattern = "HH:mm";

    public static String formatDate(Date date, String pattern) {
        if (date != null) {
            // The locale is fixed to CHINA, while formatMillis and formatDaysFromToday use the
            // default locale; month and day names can differ between them.
            SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.CHINA);
            return df.format(date);
        }
        return "";
    }

    public static String formatMillis(long millis, String pattern) {
        // Zero and negative timestamps are treated as missing, so the epoch itself formats as "".
        if (millis <= 0) {
            return "";
        }
        try {
            Date date = new Date(millis);
            // An invalid pattern throws IllegalArgumentException here, and the catch turns it into
            // "".
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            String dateStr = formatter.format(date);
            return dateStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatDaysFromToday(int days) {
        Calendar today = Calendar.getInstance();
        // Calendar.add carries over month and year boundaries, e.g. Jan 31 + 1 day gives Feb 1;
        // negative days go back.
        today.add(Calendar.DAY_OF_MONTH, days);
        Date d = today.getTime();
        SimpleDateFormat f = new SimpleDateFormat(datePattern, Locale.getDefault());
        return f.format(d);
    }

    public static String formatNow(String pattern) {
        Date now = new Date();
        return formatDate(now, pattern);
    }

    public static String addMinutesToTime(String time1, int minutes) {
        try {
            // Parsing "HH:mm" puts the time on 1970-01-01 and only hours and minutes are printed,
            // so results wrap past midnight: "23:50" + 20 gives "00:10". Text that doesn't parse
            // gives "".
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            Date time = format.parse(time1);
            Calendar c = Calendar.getInstance();
            c.setTime(time);
            c.add(Calendar.MINUTE, minutes);
            String time2 = format.format(c.getTime());
            return time2;
        } catch (Exception e) {
            return "";
        }
    }
}
