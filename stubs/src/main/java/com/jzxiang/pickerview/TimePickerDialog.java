// Stand-in for the pickerview library's TimePickerDialog (com.jzxiang.pickerview, not served by Maven
// Central): a dialog with a title bar (cancel, title, sure) over the wheels of a TimeWheel; sure
// hands the picked time in millis to the OnDateSetListener.
package com.jzxiang.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private PickerConfig config;
    private TimeWheel timeWheel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (config == null) {
            // Rebuilt by the system without its builder: nothing to show.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (config == null) {
            return null;
        }
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(config.mThemeColor);
        TextView cancel = text(context, config.cancelText);
        TextView title = text(context, config.titleText);
        TextView sure = text(context, config.sureText);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        for (String name : new String[]{"year", "month", "day", "hour", "minute"}) {
            WheelView wheel = new WheelView(context);
            wheel.setId(TimeWheel.id(context, name));
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        timeWheel = new TimeWheel(root, config);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            dismiss();
            if (config.callBack != null) {
                config.callBack.onDateSet(this, getCurrentMillSeconds());
            }
        });
        return root;
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The time the wheels show, to the minute. */
    public long getCurrentMillSeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(timeWheel.getCurrentYear(), timeWheel.getCurrentMonth() - 1, timeWheel.getCurrentDay(), timeWheel.getCurrentHour(), timeWheel.getCurrentMinute());
        return calendar.getTimeInMillis();
    }

    public static class Builder {

        private final PickerConfig config = new PickerConfig();

        public Builder setCallBack(OnDateSetListener listener) {
            config.callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            config.cancelText = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            config.sureText = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            config.titleText = text;
            return this;
        }

        public Builder setYearText(String text) {
            config.yearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            config.monthText = text;
            return this;
        }

        public Builder setDayText(String text) {
            config.dayText = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            config.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            config.mMinCalendar = new WheelCalendar(millis);
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            config.mMaxCalendar = new WheelCalendar(millis);
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            config.mCurrentCalendar = new WheelCalendar(millis);
            return this;
        }

        public Builder setThemeColor(int color) {
            config.mThemeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            config.mType = type;
            return this;
        }

        /** The platform wheel draws all its numbers in one colour: the selected one's. */
        public Builder setWheelItemTextNormalColor(int color) {
            // The colour is dropped here, whereas the pickerview library's builder keeps it as the
            // colour of the wheel items that are not selected.
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            config.wheelTextColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int sizeSp) {
            config.wheelTextSize = sizeSp;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = config;
            return dialog;
        }
    }
}
