package com.jalrator.textile.common.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts a number of seconds down to zero on the main thread, ticking once a second and once at
 * zero. The count runs against the elapsed-realtime clock from its start moment, so stop and a
 * later start resume it where real time has brought it.
 */
public class CountDownLogic {
    private final long seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startElapsed;
    private boolean started;
    private boolean running;
    private long lastMinutes = -1;
    private Callback callback;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                deliver();
            }
        }
    };

    public CountDownLogic(long seconds) {
        this.seconds = seconds;
    }

    /**
     * The SystemClock.elapsedRealtime() at which the count began; without it, the first start.
     */
    public CountDownLogic setElapsedRealtime(long elapsedRealtime) {
        this.startElapsed = elapsedRealtime;
        started = true;
        return this;
    }

    public CountDownLogic setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        if (!started) {
            startElapsed = SystemClock.elapsedRealtime();
            started = true;
        }
        running = true;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void deliver() {
        long millisLeft = Math.max(0, seconds * 1000 - (SystemClock.elapsedRealtime() - startElapsed));
        long secondsLeft = (millisLeft + 999) / 1000;
        if (millisLeft > 0) {
            handler.postDelayed(tick, millisLeft - (secondsLeft - 1) * 1000);
        } else {
            running = false;
        }
        if (callback == null) {
            return;
        }
        int days = (int) (secondsLeft / 86400);
        int hours = (int) (secondsLeft % 86400 / 3600);
        int minutes = (int) (secondsLeft % 3600 / 60);
        int secs = (int) (secondsLeft % 60);
        callback.onTickMillis(millisLeft);
        callback.onTick(secondsLeft);
        callback.onSecondTick(days, hours, minutes, secs);
        if (secondsLeft / 60 != lastMinutes) {
            lastMinutes = secondsLeft / 60;
            callback.onMinuteTick(days, hours, minutes);
        }
        if (days > 0) {
            callback.onTickWithDays(days, hours, minutes, secs);
        } else {
            callback.onTick(hours, minutes, secs);
        }
    }

    /**
     * Each tick calls all of these; a listener overrides those it needs.
     */
    public interface Callback {
        /** The whole seconds left, e.g. 60, 59 ... 0. */
        default void onTick(long nowTimer) {
        }

        default void onTickMillis(long millis) {
        }

        default void onSecondTick(int day, int hour, int minute, int second) {
        }

        /** Only when the minute of the time left changes. */
        default void onMinuteTick(int day, int hour, int minute) {
        }

        /** While less than a day is left. */
        default void onTick(int hours, int minutes, int seconds) {
        }

        /** While a day or more is left. */
        default void onTickWithDays(int days, int hours, int minutes, int seconds) {
        }
    }
}
