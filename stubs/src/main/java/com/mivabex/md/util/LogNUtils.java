// Stand-in for the unmanned-car SDK's logger (com.mivabex.md.util, not served by Maven Central): logs
// through android.util.Log; the SDK's file log is not kept, so stopping it does nothing.
package com.mivabex.md.util;

import android.util.Log;

public class LogNUtils {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void stopFileLog() {
    }
}
