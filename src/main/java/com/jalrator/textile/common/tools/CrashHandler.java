/*
 * A process-wide singleton whose init must run before any crash, since that is where the crash
 * file under the app's private files directory is set and the handler is installed as the default
 * for every thread. The handler it replaces is kept in previous, and uncaughtException chains to
 * it after writing its own record.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;

import com.jalrator.android.framework.util.CloseableUtil;
import com.jalrator.android.framework.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Date;

/**
 * Catches what no thread handles: logs it, appends it to files/crash/crash.txt, then hands it to
 * the handler that was there before, so the process still ends as it would have.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created eagerly, so getInstance never returns null and init only fills in the fields.
     */
    private static final CrashHandler instance = new CrashHandler();

    private Thread.UncaughtExceptionHandler previous;
    private File crashFile;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        crashFile = new File(context.getFilesDir(), "crash/crash.txt");
        // Stops a second init from storing this handler as previous, which would make
        // uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Logger.logErrorWithThrowable("CrashHandler", "uncaught in " + thread.getName(), e);
        PrintStream out = null;
        try {
            crashFile.getParentFile().mkdirs();
            // Opened in append mode, so each crash adds a dated block after earlier ones, written
            // as UTF-8 with auto-flush.
            out = new PrintStream(new FileOutputStream(crashFile, true), true, "UTF-8");
            out.println(new Date() + " " + thread.getName());
            e.printStackTrace(out);
        } catch (Exception ignored) {
        } finally {
            CloseableUtil.closeQuietly(out);
        }
        // Called after the file is closed, so the record is on disk before the previous handler
        // runs.
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
