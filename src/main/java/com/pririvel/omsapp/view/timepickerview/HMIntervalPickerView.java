/*
 * Shows an hour picker (00 to 23) and a minute picker whose entries are fixed steps through the
 * hour, and reads the pair back as an "HH:mm" string. The constructor inflates the layout and
 * binds both pickers. setupPickers(interval) must run before getCurrentTime, because it fills
 * minuteValues, which stays null until then. The minute picker's value is an index into
 * minuteValues, not a count of minutes.
 */
package com.pririvel.omsapp.view.timepickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.util.NumberUtil;

import java.util.Calendar;

public class HMIntervalPickerView extends FrameLayout {
    @BindView(R.id.hourPicker)
    NumberPicker hourPicker;
    @BindView(R.id.minutePicker)
    NumberPicker minutePicker;
    String[] minuteValues;

    public HMIntervalPickerView(Context context) {
        this(context, null);
    }

    public HMIntervalPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HMIntervalPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Maps the interval to minute labels counting up from 00 without passing 59, e.g. 25 gives 00,
     * 25, 50 and 1 gives all 60 labels. Any value not listed, such as 5, 0 or 7, falls through to
     * the twelve 5-minute labels.
     */
    private String[] createMinuteValues(int interval) {
        String[] minuteValues = null;
        if (interval == 10) {
            minuteValues = new String[]{"00", "10", "20", "30", "40", "50"};
        } else if (interval == 15) {
            minuteValues = new String[]{"00", "15", "30", "45"};
        } else if (interval == 20) {
            minuteValues = new String[]{"00", "20", "40"};
        } else if (interval == 25) {
            minuteValues = new String[]{"00", "25", "50"};
        } else if (interval == 30) {
            minuteValues = new String[]{"00", "30"};
        } else if (interval == 35) {
            minuteValues = new String[]{"00", "35"};
        } else if (interval == 40) {
            minuteValues = new String[]{"00", "40"};
        } else if (interval == 45) {
            minuteValues = new String[]{"00", "45"};
        } else if (interval == 50) {
            minuteValues = new String[]{"00", "50"};
        } else if (interval == 55) {
            minuteValues = new String[]{"00", "55"};
        } else if (interval == 1) {
            minuteValues = new String[60];
            for (int i = 0; i < 60; ++i) {
                minuteValues[i] = String.format("%02d", i);
            }
        } else {
            minuteValues = new String[]{"00", "05", "10", "15", "20", "25", "30", "35", "40", "45",
                    "50", "55"};
        }
        return minuteValues;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hour_minute_interval_picker_view, this);
        ButterKnife.bind(this);
    }

    public void setupPickers(int interval) {

        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });

        minuteValues = createMinuteValues(interval);

        // Drops the labels from an earlier call before the range changes, since NumberPicker reads
        // labels by position. Otherwise the 2-label array from interval 30 could be read against a
        // new maximum of 11.
        minutePicker.setDisplayedValues(null);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(minuteValues.length - 1);
        minutePicker.setDisplayedValues(minuteValues);

        // Starts on the device's current hour at minute index 0, which is always "00".
        int defaultHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        hourPicker.setValue(defaultHour);
        minutePicker.setValue(0);

    }

    public String getCurrentTime() {
        int hour = hourPicker.getValue();

        // Turns the picked index back into minutes, e.g. interval 15 with index 3 gives "45", and
        // at hour 9 the result is "09:45".
        String minuteValue = minuteValues[minutePicker.getValue()];

        return String.format("%02d:%02d", hour, NumberUtil.parseInt(minuteValue));
    }


}
