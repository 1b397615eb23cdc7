/*
 * Bottom-anchored dialog where the user picks a month, day, hour and minute between the min and
 * max millis passed to the two-argument constructor. Android drives the flow: onCreate, then
 * onCreateDialog builds the content through createView, then onResume sizes the window. createView
 * hands the bounds to the picker through setConfigCyclic, which also computes the picker's time
 * straight away. On the confirm button the picker's millis go to the listener with selectStart
 * false, then the dialog closes; with no listener set, confirm only closes it. The listener and
 * bounds live only in memory, which is why a system-recreated instance closes itself in onCreate.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist.timepicker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.pririvel.omsapp.R;

/**
 * 我的时间选择dialog.
 *
 */
@SuppressLint("ValidFragment")
public class CallCarTimePickerCustomDialogNormalCallCar extends DialogFragment implements View.OnClickListener {


    /**
     * 时间选择器视图.
     */
    private TimePickerViewNormalCallCar timePickerView;

    /**
     * 最小时间.
     */
    long minMillis;
    /**
     * 最大时间.
     */
    long maxMillis;

    /**
     * 时间选择结束监听.
     */
    private OnTimeSelectFinishListenerNormalCallCar onTimeSelectFinishListener;

    /**
     * Only this constructor sets the bounds; the no-arg one leaves both at 0.
     */
    @SuppressLint("ValidFragment")
    public CallCarTimePickerCustomDialogNormalCallCar(long min, long max) {

        this.minMillis = min;
        this.maxMillis = max;
    }

    /**
     * Used when the system recreates the fragment; the bounds stay 0 and the listener null.
     */
    @SuppressLint("ValidFragment")
    public CallCarTimePickerCustomDialogNormalCallCar() {
    }

    /**
     * 获取当前时间.
     *
     * @return 记录时间
     */
    private long currentMillis() {
        // Returns the millis the picker last computed from its wheels, not a fresh read of the
        // wheels.
        return timePickerView.getCurrentMillSeconds();
    }

    /**
     * 创建时间选择器视图.
     *
     * @return 视图
     */
    View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout
                .time_picker_custom_dialog_normal_call_car, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);

        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText("选择用车时间");
        timePickerView = view.findViewById(R.id.select_day);

        // The current time is set to minMillis, so the wheels open at the earliest allowed time.
        CustomPickerConfigNormalCallCar config = new PickerConfigBuilderNormalCallCar()
                .setPickerType(Type.MONTH_DAY_HOUR_MIN)
                .setWheelColor(getResources().getColor(R.color.colorPrimary))
                .setMinMillis(minMillis)
                .setMaxMillis(maxMillis)
                .setCurrentMillis(minMillis)
                .build();
        // cyclic false keeps the wheels from wrapping past the bounds; setConfigCyclic also fires
        // a dispatch at once, so confirming without scrolling returns the opening position with
        // seconds and milliseconds zeroed.
        timePickerView.setConfigCyclic(config,false);
        return view;
    }

    /**
     * 设置时间选择完成监听.
     *
     * @param listener 监听器
     */
    public void setOnTimeSelectFinishListener(OnTimeSelectFinishListenerNormalCallCar listener) {
        this.onTimeSelectFinishListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel and confirm ids are handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (onTimeSelectFinishListener != null) {
                    // selectStart is false on every call from this dialog.
                    onTimeSelectFinishListener.onTimeSelect(false, currentMillis());
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system (the phone turned), it has lost the bounds and the listener its
        // caller gave it, so it closes; the user opens it again.
        if (savedInstanceState != null) {
            // Dismiss is called before the soft-input line below, which still runs in this case.
            dismiss();
        }
        // Forces the soft keyboard hidden on the host activity's window, not just the dialog's.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_MyTimePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Back and outside taps close the dialog without calling the listener, the same as cancel.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createView());
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Done in onResume because the dialog and its window exist only after onCreateDialog; full
        // width, content height, pinned to the bottom.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }
}
