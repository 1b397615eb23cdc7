/*
 * A singleton made by init holds the log file and, while recording, one logcat child process
 * limited to this process's id. setLogging starts that process and a "logcat" thread that copies
 * its output line by line into the file, or destroys it to stop. isLogging is just whether a
 * process is held. The switch listener hears the start at once on the caller's thread, and the
 * stop later on the copying thread.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;

import com.jalrator.android.framework.util.CloseableUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.textile.common.setting.SettingManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Records this process's logcat lines into a file while logging is on. The user centre's log
 * switch stores its choice under "saveLog" ("1" = on); it is read here at start, so a change takes
 * effect after a restart. Stopping is asynchronous: the listener hears onStopPrint once the last
 * lines are written.
 */
public class LogCatUtil {

    public interface SwitchListener {
        void onStopPrint(int code, String info);

        void onStartPrint(int code, String info);
    }

    private static LogCatUtil instance;

    /**
     * files/log/logcat.txt, kept across sessions because it is only ever appended to.
     */
    private final File logFile;
    /**
     * Non-null exactly while recording; guarded by this object's lock in isLogging and setLogging.
     */
    private Process process;
    private SwitchListener switchListener;

    private LogCatUtil(File logFile) {
        this.logFile = logFile;
    }

    /**
     * Replaces any earlier instance, so getInstance returns null until this has run.
     */
    public static void init(Context context) {
        instance = new LogCatUtil(new File(context.getFilesDir(), "log/logcat.txt"));
        if ("1".equals(SettingManager.getString("saveLog"))) {
            instance.setLogging(true);
        }
    }

    public static LogCatUtil getInstance() {
        return instance;
    }

    public synchronized boolean isLogging() {
        return process != null;
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    public synchronized void setLogging(boolean logging) {
        // Asking for the current state does nothing, so there is never more than one logcat
        // process.
        if (logging == isLogging()) {
            return;
        }
        if (!logging) {
            // Ending the process closes its output, so the copying thread's read loop ends and it
            // reports onStopPrint.
            process.destroy();
            process = null;
            return;
        }
        try {
            logFile.getParentFile().mkdirs();
            // "-v time" prefixes each line with its date and time; "--pid" keeps only this
            // process's lines.
            process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time", "--pid=" + android.os.Process.myPid()});
        } catch (Exception e) {
            Logger.logErrorWithThrowable("LogCatUtil", "logcat not started", e);
            // A start failure is reported with code -1 and the message; a null message arrives as
            // "null".
            notifyStart(-1, String.valueOf(e.getMessage()));
            return;
        }
        // The thread gets its own reference, so it keeps reading the process it was started for
        // even after the field is cleared or replaced.
        final Process running = process;
        new Thread(new Runnable() {
            @Override
            public void run() {
                copyLines(running);
            }
        }, "logcat").start();
        notifyStart(0, logFile.getPath());
    }

    private void copyLines(Process running) {
        BufferedReader reader = null;
        OutputStream out = null;
        // Code 0 with the file path unless copying fails, then -1 with the error message.
        int code = 0;
        String info = logFile.getPath();
        try {
            reader = new BufferedReader(new InputStreamReader(running.getInputStream(), StandardCharsets.UTF_8));
            out = new FileOutputStream(logFile, true);
            String line;
            while ((line = reader.readLine()) != null) {
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            code = -1;
            info = String.valueOf(e.getMessage());
        } finally {
            CloseableUtil.closeQuietly(out);
            CloseableUtil.closeQuietly(reader);
        }
        // Read once into a local, so a release on another thread between the check and the call
        // does not reach a null listener.
        SwitchListener listener = switchListener;
        if (listener != null) {
            listener.onStopPrint(code, info);
        }
    }

    private void notifyStart(int code, String info) {
        if (switchListener != null) {
            switchListener.onStartPrint(code, info);
        }
    }

    /**
     * The text recorded so far; empty when nothing was recorded.
     */
    public String getLog() {
        // Reads the whole file into memory; a missing or unreadable file leaves this empty, so an
        // empty string is returned.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileInputStream in = null;
        try {
            in = new FileInputStream(logFile);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception ignored) {
        } finally {
            CloseableUtil.closeQuietly(in);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Drops the listener of the screen that is going away; recording goes on as chosen.
     */
    public void release() {
        switchListener = null;
    }
}
