/*
 * Builds non-cyclic wheel pickers with fixed Chinese labels, the app's theme color and 14-size
 * wheel text: a year-month-day date picker and a month-day-hour-minute time picker.
 * createDatePickerDialog is createDatePickerDialogInRange with both bounds at zero, which selects
 * a ten-year window on each side of now.
 */
package com.pririvel.omsapp.util;

import androidx.appcompat.app.AppCompatActivity;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pririvel.omsapp.R;

public class DateUtil {

    public static TimePickerDialog createDatePickerDialog(AppCompatActivity activity, OnDateSetListener listener, long defaultTime) {
        return createDatePickerDialogInRange(activity, listener, defaultTime, 0, 0);
    }

    public static TimePickerDialog createDatePickerDialogInRange(
            AppCompatActivity activity,
            OnDateSetListener listener,
            long defaultTime,
            long startTime,
            long endTime) {
        // A bound of zero or less is replaced by now minus or plus ten years: 1000*60*60*24 =
        // 86,400,000 fits in an int, and multiplying by 365L promotes to long before the product
        // passes int range, giving 315,360,000,000 ms.
        TimePickerDialog mTimePickerDialog = new TimePickerDialog.Builder()
                .setCallBack(listener)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("日期选择器")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(startTime <= 0 ? System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 365L * 10L : startTime)
                .setMaxMillseconds(endTime <= 0 ? System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 365L * 10L : endTime)
                .setCurrentMillseconds(defaultTime)
                .setThemeColor(activity.getResources().getColor(R.color.main_color))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(activity.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(activity.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
        return mTimePickerDialog;
    }

    /**
     * A month-day-hour-minute picker between minTime and maxTime; a currentTime of zero or less
     * starts at minTime.
     */
    public static TimePickerDialog createTimePickerDialog(AppCompatActivity activity, OnDateSetListener listener,
                                                          long maxTime, long minTime, long currentTime) {
        // Unlike the date picker, minTime and maxTime are passed as given, with no fallback for
        // zero, and the wheels show no year.
        return new TimePickerDialog.Builder()
                .setCallBack(listener)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("时间选择器")
                .setCyclic(false)
                .setMinMillseconds(minTime)
                .setMaxMillseconds(maxTime)
                .setCurrentMillseconds(currentTime <= 0 ? minTime : currentTime)
                .setThemeColor(activity.getResources().getColor(R.color.main_color))
                .setType(Type.MONTH_DAY_HOUR_MIN)
                .setWheelItemTextNormalColor(activity.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(activity.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
    }
}
