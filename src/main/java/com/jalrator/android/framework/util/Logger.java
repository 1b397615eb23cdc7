/*
 * Sends every log call to android.util.Log under one shared tag, formatting each message as the
 * function name, a full-width colon and the text, so all output can be filtered by that tag.
 */
package com.jalrator.android.framework.util;

import android.util.Log;

public class Logger {
    /**
     * The field is static and not final, so whatever it holds applies to every call.
     */
    private static String TAG = "com.example.omsapp";

    public static void logDebug(String fnName, String msg) {
        Log.d(TAG, fnName + "：" + msg);
    }

    public static void logInfo(String fnName, String msg) {
        Log.i(TAG, fnName + "：" + msg);

    }

    public static void logWarning(String fnName, String msg) {
        Log.w(TAG, fnName + "：" + msg);

    }

    public static void logError(String fnName, String msg) {
        Log.e(TAG, fnName + "：" + msg);
    }

    public static void logErrorWithThrowable(String fnName, String msg, Throwable tr) {
        // The throwable's stack trace is appended to the log entry.
        Log.e(TAG, fnName + "：" + msg, tr);
    }
}
