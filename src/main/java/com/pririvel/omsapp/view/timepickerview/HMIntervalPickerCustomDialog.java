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

import com.pririvel.omsapp.R;

/**
 * Hour and minute picker at the bottom of the screen, the minutes in steps of the given interval
 * (see {@link HMIntervalPickerView#setupPickers}); "确定" hands the picked "HH:mm" to the listener.
 */
public class HMIntervalPickerCustomDialog extends DialogFragment implements View.OnClickListener {

    private int interval;
    private HMIntervalPickerView pickerView;
    private OnTimeSelectFinishListener onTimeSelectFinishListener;

    /** The one the system rebuilds the picker with (the phone turned); see onCreate. */
    public HMIntervalPickerCustomDialog() {
    }

    public HMIntervalPickerCustomDialog(int interval) {
        this.interval = interval;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system, it has lost the interval and the listener its caller gave it, so
        // it closes; the user opens it again.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    public void setOnTimeSelectFinishListener(OnTimeSelectFinishListener listener) {
        this.onTimeSelectFinishListener = listener;
    }

    private View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hm_interval_picker_custom_dialog, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        pickerView = view.findViewById(R.id.select_time);
        pickerView.setupPickers(interval);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure && onTimeSelectFinishListener != null) {
            onTimeSelectFinishListener.onTimeSelectFinish(pickerView.getCurrentTime());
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
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    public interface OnTimeSelectFinishListener {
        void onTimeSelectFinish(String timeHM);
    }
}
