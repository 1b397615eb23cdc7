/*
 * Shows a full-width date picker docked to the bottom of the screen and reports the picked day as
 * milliseconds. createView builds the picker with ten years allowed on either side of the moment
 * the dialog is built, and with today preselected. onClick passes the value on only for the
 * confirm button, and a tap on either button closes the dialog. Without a listener set, a confirm
 * tap just closes it.
 */
package com.pririvel.omsapp.view.timepickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.pririvel.omsapp.R;

/**
 * Date picker at the bottom of the screen (year, month, day); "确定" hands the picked day to the
 * listener.
 */
public class TimePickerCustomDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Ten years each way from now may be picked.
     */
    private static final long RANGE_MILLIS = 10L * 365 * 24 * 60 * 60 * 1000;

    private TimePickerView timePickerView;
    private OnTimeSelectFinishListener onTimeSelectFinishListener;

    public void setOnTimeSelectFinishListener(OnTimeSelectFinishListener listener) {
        this.onTimeSelectFinishListener = listener;
    }

    private View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.time_picker_custom_dialog, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        timePickerView = view.findViewById(R.id.select_day);
        // Both bounds come from one now, so the range is symmetric. RANGE_MILLIS is
        // 315,360,000,000 ms (3650 days of 24 hours, leap days not counted), far above the int
        // limit, which is why it starts from a long literal.
        long now = System.currentTimeMillis();
        timePickerView.setPickerConfig(new PickerConfigBuilder()
                .setType(Type.YEAR_MONTH_DAY)
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setMinDate(now - RANGE_MILLIS)
                .setMaxDate(now + RANGE_MILLIS)
                .setCurrentDate(now)
                .getConfig());
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure && onTimeSelectFinishListener != null) {
            // This dialog always passes false as the first argument; the millis are whatever the
            // picker shows when confirm is tapped.
            onTimeSelectFinishListener.onTimeSelectFinish(false, timePickerView.getCurrentMillSeconds());
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.Dialog_MyTimePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createView());
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sized each time the fragment resumes, once the dialog's window exists: full screen
        // width, the height of its content, pinned to the bottom.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}
