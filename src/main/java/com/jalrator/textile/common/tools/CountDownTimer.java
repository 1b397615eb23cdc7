/*
 * Counts down on the main looper's handler, working out the time left on each tick from an
 * elapsed-realtime deadline rather than by counting ticks. start sets a fresh deadline and
 * restarts the chain, and cancel stops it. The tick, start and cancel all hold the timer's lock.
 */
package com.jalrator.textile.common.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down on the main thread: onTick every interval with the time left (the first at
 * start), then onFinish. start returns the timer so it can be kept in one expression.
 */
public abstract class CountDownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (CountDownTimer.this) {
                if (cancelled) {
                    return;
                }
                // Taken from the deadline each time, so late ticks do not make the count drift.
                long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    // With millisInFuture 0 the first tick goes straight to onFinish, with no
                    // onTick.
                    onFinish();
                    return;
                }
                onTick(millisLeft);
                // Waits the shorter of the time left and the interval, so the last wait ends at
                // the deadline. For example, 2500 ms with a 1000 ms interval ticks at 2500, 1500
                // and 500, then finishes.
                handler.postDelayed(this, Math.min(millisLeft, countDownInterval));
            }
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public synchronized final CountDownTimer start() {
        cancelled = false;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        // Removing a pending tick before posting keeps a restart from running two chains at once.
        handler.removeCallbacks(tick);
        handler.post(tick);
        return this;
    }

    public synchronized final void cancel() {
        // The flag also stops a tick that was already dequeued and is waiting for the lock.
        cancelled = true;
        handler.removeCallbacks(tick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
