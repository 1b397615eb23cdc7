/*
 * Shows year, month, day, hour and minute wheels and keeps the moment they show as epoch
 * milliseconds. setPickerConfig builds a TimeWheel over this view's layout from the given config.
 * After that, a change on any wheel goes through onChanged to updateDate, which rebuilds the
 * moment from the TimeWheel, stores it and passes it to the OnMyDateSetListener if one is set.
 * Until a config is set, wheel changes are ignored and getCurrentMillSeconds returns the
 * construction time.
 */
package com.pririvel.omsapp.view.timepickerview;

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

public class TimePickerView extends FrameLayout implements OnWheelChangedListener {
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    WheelView hourWheel;
    WheelView minuteWheel;


    private View rootView;
    private PickerConfig pickerConfig;
    private TimeWheel timeWheel;
    private long currentMillSeconds = System.currentTimeMillis();
    private OnMyDateSetListener dateSetListener;

    public TimePickerView(Context context) {
        this(context, null);
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout here and returns this view, so rootView
        // is the view itself, and TimeWheel later finds the wheels inside it.
        rootView = LayoutInflater.from(context).inflate(R.layout.my_time_picker_view, this);

        yearWheel = (WheelView) rootView.findViewById(R.id.year);
        monthWheel = (WheelView) rootView.findViewById(R.id.month);
        dayWheel = (WheelView) rootView.findViewById(R.id.day);
        hourWheel = (WheelView) rootView.findViewById(R.id.hour);
        minuteWheel = (WheelView) rootView.findViewById(R.id.minute);
        yearWheel.addChangingListener(this);
        monthWheel.addChangingListener(this);
        dayWheel.addChangingListener(this);
        hourWheel.addChangingListener(this);
        minuteWheel.addChangingListener(this);
    }

    private void updateDate() {
        if (timeWheel == null) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        // Clearing first leaves seconds and milliseconds at zero instead of taking them from now.
        // A pick of 14:30 therefore yields exactly 14:30:00.000 in the default time zone.
        calendar.clear();
        calendar.set(Calendar.YEAR, timeWheel.getCurrentYear());
        // Calendar months start at 0 while TimeWheel's month is taken as 1-based, so month 3
        // becomes Calendar.MARCH.
        calendar.set(Calendar.MONTH, timeWheel.getCurrentMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, timeWheel.getCurrentDay());
        calendar.set(Calendar.HOUR_OF_DAY, timeWheel.getCurrentHour());
        calendar.set(Calendar.MINUTE, timeWheel.getCurrentMinute());
        currentMillSeconds = calendar.getTimeInMillis();
        if (dateSetListener != null) {
            dateSetListener.onDateSet(currentMillSeconds);
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        updateDate();
    }

    public void setPickerConfig(PickerConfig pickerConfig) {
        this.pickerConfig = pickerConfig;
        // A null config keeps any previous TimeWheel, and each non-null call builds a new one.
        if (rootView != null && pickerConfig != null) {
            timeWheel = new TimeWheel(rootView, pickerConfig);
        }
    }

    public long getCurrentMillSeconds() {
        return currentMillSeconds;
    }

    public void setOnMyDateSetListener(OnMyDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }
}
