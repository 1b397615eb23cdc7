/*
 * Displays a countdown as two-digit hour, minute and second fields inflated from getLayout(). A
 * CountDownLogic instance drives it, and its callbacks write the fields and detect zero.
 * setCountDown counts from the current elapsed realtime. start replaces any running countdown, and
 * a non-positive time or timestamp shows 00:00:00 and reports finish at once. Attaching to a
 * window restarts the held logic and detaching stops it without discarding it, while reaching zero
 * stops and releases it before the finish listener runs.
 */
package com.jalrator.textile.common.ui.countdown;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.tools.CountDownLogic;

public class CountDownView extends LinearLayout {
    public TextView hourText;
    public TextView minuteText;
    public TextView secondText;
    public TextView dotOneText;
    public TextView dotTwoText;
    /**
     * Set to null after a finish, so a later window reattach does not restart a countdown that
     * already ended.
     */
    CountDownLogic countDownLogic;
    private CountDownFinishListener finishListener;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A subclass may swap the layout through getLayout, but it must still contain the five ids
        // looked up below.
        inflate(context, getLayout(), this);
        hourText = (TextView) ViewUtil.findChildViewById(this, R.id.count_down_tv_hour);
        minuteText = (TextView) ViewUtil.findChildViewById(this, R.id.count_down_tv_minute);
        secondText = (TextView) ViewUtil.findChildViewById(this, R.id.count_down_tv_second);
        dotOneText = (TextView) ViewUtil.findChildViewById(this, R.id.count_down_dot_one);
        dotTwoText = (TextView) ViewUtil.findChildViewById(this, R.id.count_down_dot_two);
    }

    public void start(long time, long onResumeElapsedTime) {
        // Both values must be positive; zero or negative input takes the else branch and finishes
        // immediately.
        if (time > 0 && onResumeElapsedTime > 0) {
            if (countDownLogic != null) {
                // Stopping the previous logic first keeps two countdowns from writing into the
                // same fields.
                countDownLogic.stop();
            }
            (countDownLogic = new CountDownLogic(time).setElapsedRealtime(onResumeElapsedTime).setCallback(new CountDownLogic.Callback() {
                @Override
                public void onTick(int hours, int minutes, int seconds) {
                    hourText.setText(String.format("%02d", hours));
                    minuteText.setText(String.format("%02d", minutes));
                    secondText.setText(String.format("%02d", seconds));
                    // At 00:00:00 the logic is stopped and nulled before the listener runs, so a
                    // listener that starts a new countdown is not undone by this block.
                    if (hours == 0 && minutes == 0 && seconds == 0) {
                        if (countDownLogic != null) {
                            countDownLogic.stop();
                            countDownLogic = null;
                        }
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                    }
                }

                @Override
                public void onTickWithDays(int days, int hours, int minutes, int seconds) {
                    // The day-aware callback only checks for completion and leaves the text fields
                    // untouched.
                    if (days == 0 && hours == 0 && minutes == 0 && seconds == 0) {
                        if (countDownLogic != null) {
                            countDownLogic.stop();
                            countDownLogic = null;
                        }
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                    }
                }

                @Override
                public void onTickMillis(long millis) {

                }
            })).start();
        } else {
            if (countDownLogic != null) {
                countDownLogic.stop();
                countDownLogic = null;
            }
            // Writes 00:00:00 directly, since no tick will arrive in this branch.
            hourText.setText(String.format("%02d", 0));
            minuteText.setText(String.format("%02d", 0));
            secondText.setText(String.format("%02d", 0));
            if (finishListener != null) {
                finishListener.onFinish();
            }
        }
    }

    protected int getLayout() {
        return R.layout.count_down_view;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownLogic != null) {
            // Restarts the same instance that onDetachedFromWindow stopped, for example when the
            // view is re-added to a window.
            countDownLogic.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countDownLogic != null) {
            countDownLogic.stop();
        }
        super.onDetachedFromWindow();
    }

    public void setCountDown(long time) {
        // elapsedRealtime counts from boot and is positive on a running device, so time alone
        // decides which branch start takes.
        start(time, SystemClock.elapsedRealtime());
    }

    public void setCountDownFinishListener(CountDownFinishListener countDownFinishListener) {
        this.finishListener = countDownFinishListener;
    }

    public interface CountDownFinishListener {
        void onFinish();
    }
}
