/*
 * Null-tolerant close helpers for streams and database cursors.
 */
package com.jalrator.android.framework.util;

import android.database.Cursor;

import java.io.Closeable;

public class CloseableUtil {

    /**
     * A null argument and a failing close are both ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public static void closeCursor(Cursor cursor) {
        // Already closed cursors are skipped; unlike closeQuietly, an exception from close still
        // propagates.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
