/*
 * Custom picker view: it inflates five wheels (year, month, day, hour, minute) into itself and
 * lets the library's TimeWheel fill them from a PickerConfig. Every wheel change runs
 * dispatchDateChanged, which rebuilds a millisecond time from TimeWheel's current values, stores
 * it and passes it to the optional date listener. Before setConfig or setConfigCyclic has built a
 * TimeWheel, wheel changes are ignored and the stored time is the view's creation time.
 * setConfigCyclic dispatches right away, while setConfig waits for the first wheel move.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jzxiang.pickerview.TimeWheel;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.WheelView;
import com.pririvel.omsapp.R;

import java.util.Calendar;

public class TimePickerViewNormalCallCar extends FrameLayout implements OnWheelChangedListener {
    /**
     * inflate with this as the root returns this view, so rootView is the FrameLayout itself.
     */
    private View rootView;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    /**
     * Null until a config is applied; dispatchDateChanged does nothing while it is null.
     */
    private TimeWheel timeWheel;
    private PickerConfig pickerConfig;
    /**
     * Creation time, kept until the first dispatch or a setMCurrentMillSeconds call.
     */
    private long currentMillis = System.currentTimeMillis();
    private OnMyDateSetListenerNormalCallCar dateSetListener;

    public TimePickerViewNormalCallCar(Context context) {
        this(context, null);
    }

    public TimePickerViewNormalCallCar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimePickerViewNormalCallCar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.my_time_picker_view_normal_call_car, this);
        yearWheel = (WheelView) rootView.findViewById(R.id.year);
        monthWheel = (WheelView) rootView.findViewById(R.id.month);
        dayWheel = (WheelView) rootView.findViewById(R.id.day);
        hourWheel = (WheelView) rootView.findViewById(R.id.hour);
        minuteWheel = (WheelView) rootView.findViewById(R.id.minute);
        // The same listener goes on all five wheels, so a move on any of them recomputes the whole
        // time.
        yearWheel.addChangingListener(this);
        monthWheel.addChangingListener(this);
        dayWheel.addChangingListener(this);
        hourWheel.addChangingListener(this);
        minuteWheel.addChangingListener(this);
    }

    private void dispatchDateChanged() {
        if (timeWheel == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field first, so seconds and milliseconds always come out 0, and a
        // minute wheel at 30 gives exactly hh:30:00.000.
        calendar.clear();
        calendar.set(Calendar.YEAR,timeWheel.getCurrentYear());
        // Calendar.MONTH counts from 0, the wheel from 1: a wheel month of 3 becomes 2, which is
        // March.
        calendar.set(Calendar.MONTH,timeWheel.getCurrentMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH,timeWheel.getCurrentDay());
        calendar.set(Calendar.HOUR_OF_DAY,timeWheel.getCurrentHour());
        calendar.set(Calendar.MINUTE,timeWheel.getCurrentMinute());
        // The fields are read in Calendar's default time zone, so the millis depend on the device
        // zone.
        currentMillis = calendar.getTimeInMillis();
        if (null != dateSetListener) {
            dateSetListener.onDateSet(currentMillis);
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        dispatchDateChanged();
    }

    public void setConfig(PickerConfig config) {
        this.pickerConfig = config;
        if (rootView == null|| config == null) {
            return;
        }
        // Builds a new TimeWheel on each call; the wheels are refilled from the config, and no
        // dispatch follows.
        timeWheel = new TimeWheel(rootView, pickerConfig);
    }


    /**
     * 设置配置并立即回调当前选中的时间.
     *
     * @param config 传递的Config参数
     * @param bFlag 写入配置的cyclic标志
     */
    public void setConfigCyclic(PickerConfig config, boolean bFlag) {
        this.pickerConfig = config;
        if (rootView == null || config == null) {
            return;
        }
        // Writes cyclic onto the caller's config object itself before TimeWheel reads it.
        config.cyclic = bFlag;
        timeWheel = new TimeWheel(rootView, pickerConfig);
        // Computes the time at once, so getCurrentMillSeconds matches the wheels' opening position
        // even if the user never scrolls.
        dispatchDateChanged();
    }

    public long getCurrentMillSeconds() {
        return currentMillis;
    }

    public void setMCurrentMillSeconds(long millis) {
        // Only the stored value changes; the wheels stay put, and the next wheel move overwrites
        // it.
        this.currentMillis = millis;
    }

    public void setOnMyDateSetListener(OnMyDateSetListenerNormalCallCar dateSetListener) {
        this.dateSetListener = dateSetListener;
    }
}
