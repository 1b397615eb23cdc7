/*
 * Drives CountDownLogic and CountDownTimer on Robolectric's paused main looper, where nothing
 * posted runs until the test moves it. idle() runs work that is due now without moving the clock,
 * and pass moves the fake clock forward so each per-second tick falls due and fires. Assertions
 * read the callback values gathered in a list, so both the values and their order are checked.
 */
package com.jalrator.textile.common.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The send-code button's 60 s wait and the QR code's expiry countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountDownTest {

    /**
     * idleFor moves the looper's clock by the given span and runs every task that falls due within
     * it, so a one-second repeating tick fires once for each second passed.
     */
    private static void pass(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void logicTicksEachSecondDownToZeroThenStops() {
        final List<Long> ticks = new ArrayList<>();
        new CountDownLogic(3).setCallback(new CountDownLogic.Callback() {
            @Override
            public void onTick(long nowTimer) {
                ticks.add(nowTimer);
            }
        }).start();
        // Runs the first tick, posted by start(), at time zero, so 3 is recorded before any time
        // passes.
        shadowOf(Looper.getMainLooper()).idle();
        // Five seconds outlast the three-second count, so a list that ends at 0 shows that ticking
        // stops at zero instead of going negative.
        pass(5);
        assertEquals(Arrays.asList(3L, 2L, 1L, 0L), ticks);
    }

    @Test
    public void logicResumesAgainstItsStartAndSplitsDays() {
        final List<String> ticks = new ArrayList<>();
        CountDownLogic.Callback callback = new CountDownLogic.Callback() {
            @Override
            public void onTick(int hours, int minutes, int seconds) {
                ticks.add(hours + ":" + minutes + ":" + seconds);
            }

            @Override
            public void onTickWithDays(int days, int hours, int minutes, int seconds) {
                ticks.add(days + "d" + hours + ":" + minutes + ":" + seconds);
            }
        };
        // Started 10 s ago: the first tick shows what is left now.
        CountDownLogic logic = new CountDownLogic(3700).setElapsedRealtime(SystemClock.elapsedRealtime() - 10000)
                .setCallback(callback);
        // 3700 s minus the 10 s already gone leaves 3690 s, which is 1 h 1 min 30 s, so the first
        // tick arrives through onTick as "1:1:30".
        logic.start();
        shadowOf(Looper.getMainLooper()).idle();
        // Stopped before time passes, so this logic adds no "1:1:29" or later entries to the list.
        logic.stop();
        pass(5);
        // 90000 s is 25 h, more than a day, so the tick arrives through onTickWithDays as 1 day, 1
        // h, 0 min, 0 s.
        new CountDownLogic(90000).setCallback(callback).start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1:1:30", "1d1:0:0"), ticks);
    }

    @Test
    public void timerTicksThenFinishesAndCancelStopsIt() {
        final List<String> events = new ArrayList<>();
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining milliseconds up to whole seconds, for example (1999 + 999)
                // / 1000 = 2, so a slightly late tick still reads 2.
                events.add(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        }.start();
        shadowOf(Looper.getMainLooper()).idle();
        pass(3);
        // A 2000 ms timer with a 1000 ms interval ticks at 2 and 1 and then calls onFinish instead
        // of a third tick.
        assertEquals(Arrays.asList("2", "1", "finish"), events);

        CountDownTimer cancelled = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                events.add("tick");
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        }.start();
        // Cancelled before the looper runs any of its messages, so this timer neither ticks nor
        // finishes.
        cancelled.cancel();
        pass(3);
        // The list still holds only the three events from the first timer.
        assertEquals(3, events.size());
    }
}
