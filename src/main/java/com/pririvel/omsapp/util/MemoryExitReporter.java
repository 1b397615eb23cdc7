/*
 * Reads, on Android 11 (API 30) and later, up to five of the app's most recent recorded process
 * exits and logs a warning for each exit caused by low memory or whose description mentions
 * MemoryLimiter. Nothing is returned; the log is the only output. A null context, service or list
 * ends the call early, and any thrown error is caught and logged instead of reaching the caller.
 */
package com.pririvel.omsapp.util;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import com.jalrator.android.framework.util.Logger;

import java.util.List;

/**
 * <pre>
 *     desc   : 查询系统记录的进程退出原因，记录低内存或 MemoryLimiter 导致的退出。
 * </pre>
 */
public final class MemoryExitReporter {

    private static final String TAG = "MemoryExitReporter";

    public static void reportExitReasons(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || context == null) {
            return;
        }
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return;
            }
            // A pid of 0 asks for exits of every process of this package, and 5 caps how many
            // records come back.
            List<ApplicationExitInfo> exitInfos = activityManager.getHistoricalProcessExitReasons(context.getPackageName(), 0, 5);
            if (exitInfos == null || exitInfos.isEmpty()) {
                return;
            }
            for (ApplicationExitInfo exitInfo : exitInfos) {
                if (exitInfo == null) {
                    continue;
                }
                String description = exitInfo.getDescription();
                int reason = exitInfo.getReason();
                // An entry is kept if either test matches; e.g. a REASON_LOW_MEMORY entry with a
                // null description is still logged.
                if (reason != ApplicationExitInfo.REASON_LOW_MEMORY && !isMemoryLimiterReason(description)) {
                    continue;
                }
                Logger.logWarning(TAG, "last exit reason=" + reason
                        + ", importance=" + exitInfo.getImportance()
                        + ", pss=" + exitInfo.getPss()
                        + ", rss=" + exitInfo.getRss()
                        + ", description=" + description);
            }
        } catch (Throwable throwable) {
            Logger.logWarning(TAG, "report exit reason failed: " + throwable.getMessage());
        }
    }

    /**
     * Null-safe substring test: a null description counts as no match.
     */
    private static boolean isMemoryLimiterReason(String description) {
        return description != null && description.contains("MemoryLimiter");
    }
}
