// Stand-in for the pickerview library's TimeWheel (com.jzxiang.pickerview, not served by Maven
// Central): sets up the wheels year, month, day, hour and minute found in a view (by those id names)
// so that only times between the config's bounds can be picked. The getCurrent methods give
// the picked day, hour, minute, month (1-12) and year.
package com.jzxiang.pickerview;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.Calendar;

public class TimeWheel implements OnWheelChangedListener {

    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final WheelView hour;
    private final WheelView minute;
    private final Calendar min;
    private final Calendar max;

    public TimeWheel(View view, PickerConfig config) {
        year = find(view, "year", config, config.mType == Type.MONTH_DAY_HOUR_MIN, config.yearText);
        month = find(view, "month", config, false, config.monthText);
        day = find(view, "day", config, false, config.dayText);
        hour = find(view, "hour", config, config.mType == Type.YEAR_MONTH_DAY, "");
        minute = find(view, "minute", config, config.mType == Type.YEAR_MONTH_DAY, "");
        Calendar current = minuteOf(config.mCurrentCalendar.millis > 0 ? config.mCurrentCalendar.millis : System.currentTimeMillis());
        min = minuteOf(config.mMinCalendar.millis > 0 ? config.mMinCalendar.millis : current.getTimeInMillis());
        max = minuteOf(config.mMaxCalendar.millis > 0 ? config.mMaxCalendar.millis : current.getTimeInMillis());
        if (config.mMinCalendar.millis <= 0) {
            min.add(Calendar.YEAR, -50);
        }
        if (config.mMaxCalendar.millis <= 0) {
            max.add(Calendar.YEAR, 50);
        }
        if (max.before(min)) {
            max.setTimeInMillis(min.getTimeInMillis());
        }
        show(clamp(current));
    }

    static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private WheelView find(View view, String name, PickerConfig config, boolean hidden, String suffix) {
        WheelView wheel = view.findViewById(id(view.getContext(), name));
        wheel.setVisibility(hidden ? View.GONE : View.VISIBLE);
        if (suffix != null && !suffix.isEmpty()) {
            wheel.setFormatter(value -> value + suffix);
        }
        // This stub applies the colour and the size only from Android 10 (API 29) on, and below
        // that the wheels keep their default look. The library's own wheel uses the configured
        // colour and size on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && config.wheelTextColor != 0) {
            wheel.setTextColor(config.wheelTextColor);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && config.wheelTextSize > 0) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.wheelTextSize,
                    view.getResources().getDisplayMetrics()));
        }
        wheel.setWrapSelectorWheel(config.cyclic);
        wheel.addChangingListener(this);
        return wheel;
    }

    private static Calendar minuteOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private Calendar clamp(Calendar calendar) {
        return calendar.before(min) ? (Calendar) min.clone() : calendar.after(max) ? (Calendar) max.clone() : calendar;
    }

    /** The time the wheels show, with the day kept within its month and the time within the bounds. */
    private Calendar picked() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(year.getValue(), month.getValue() - 1, Math.min(day.getValue(), days), hour.getValue(), minute.getValue());
        return clamp(calendar);
    }

    /** Gives each wheel the range the bounds leave at the wheels above it, and its value in c. */
    private void show(Calendar c) {
        boolean atMin = true;
        boolean atMax = true;
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        WheelView[] wheels = {year, month, day, hour, minute};
        for (int i = 0; i < fields.length; i++) {
            int field = fields[i];
            int shift = field == Calendar.MONTH ? 1 : 0;
            int low = atMin ? min.get(field) : c.getActualMinimum(field);
            int high = atMax ? max.get(field) : c.getActualMaximum(field);
            wheels[i].setMinValue(0);
            wheels[i].setMaxValue(high + shift);
            wheels[i].setMinValue(low + shift);
            wheels[i].setValue(c.get(field) + shift);
            atMin &= c.get(field) == min.get(field);
            atMax &= c.get(field) == max.get(field);
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        show(picked());
    }

    public int getCurrentDay() {
        return picked().get(Calendar.DAY_OF_MONTH);
    }

    public int getCurrentHour() {
        return picked().get(Calendar.HOUR_OF_DAY);
    }

    public int getCurrentMinute() {
        return picked().get(Calendar.MINUTE);
    }

    public int getCurrentMonth() {
        return picked().get(Calendar.MONTH) + 1;
    }

    public int getCurrentYear() {
        return picked().get(Calendar.YEAR);
    }
}
