/*
 * Bottom-anchored date picker dialog, YEAR_MONTH_DAY by default, whose bounds default to a window
 * around now when its fields are unset. Android calls onCreate first, which fixes rangeMillis,
 * then onCreateDialog, which calls createView to build the config from the fields; onResume then
 * sizes the window. createView uses setConfig, which does not compute a time right away, so the
 * picker's millis stay at its creation time (or initialMillis when that is nonzero) until a wheel
 * moves. Confirming without scrolling returns that untouched value, seconds included. Confirm
 * reports the value with selectStart false and dismisses; cancel, back and outside taps just
 * dismiss.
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
public class TimePickerCustomDialogNormalCallCar extends DialogFragment implements View.OnClickListener {

    /**
     * 标题View.
     */
    private TextView titleView;

    /**
     * 时间选择器视图.
     */
    private TimePickerViewNormalCallCar timePickerView;

    /**
     * 最小时间.
     */
    private long initialMillis;

    /**
     * 最大时间.
     */
    private long maxMillis;

    /**
     * 时间选择结束监听.
     */
    private OnTimeSelectFinishListenerNormalCallCar onTimeSelectFinishListener;

    /**
     * 时间选择范围.
     */
    private long rangeMillis;

    /**
     * 时间选择类型.
     */
    private Type pickerType = Type.YEAR_MONTH_DAY;

    /**
     * 标题.
     */
    private String title = "选择时间";

    /**
     * The only constructor; it leaves every field at its default.
     */
    @SuppressLint("ValidFragment")
    public TimePickerCustomDialogNormalCallCar() {
    }


    /**
     * 获取当前时间.
     *
     * @return 记录时间
     */
    private long currentMillis() {
        // Returns the picker's stored millis, which change only on a wheel move or through
        // setMCurrentMillSeconds.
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

        titleView = view.findViewById(R.id.tv_title);
        // The title comes from the field, so a new title must be set before the dialog's view is
        // created.
        titleView.setText(title);

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);

        timePickerView = view.findViewById(R.id.select_day);

        CustomPickerConfigNormalCallCar config = new PickerConfigBuilderNormalCallCar()
                .setPickerType(pickerType)
                .setWheelColor(getResources().getColor(R.color.colorPrimary))
                .setMinMillis(initialMillis == 0 ? System.currentTimeMillis() - rangeMillis : initialMillis)
                .setMaxMillis( maxMillis > 0 ? maxMillis : System.currentTimeMillis() + rangeMillis)
                .setCurrentMillis(System.currentTimeMillis())
                .build();
        // Unlike setConfigCyclic, setConfig fires no dispatch, so the picker's stored millis stay
        // as they were.
        timePickerView.setConfig(config);
        if (initialMillis != 0) {
            // Overwrites the stored millis so a confirm without scrolling returns initialMillis,
            // while the wheels still show now.
            timePickerView.setMCurrentMillSeconds(initialMillis);
        }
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
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (onTimeSelectFinishListener != null) {
                    // selectStart is always false here.
                    onTimeSelectFinishListener.onTimeSelect(false, currentMillis());
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The 10L literal makes the product a long: 10*365*24*60*60*1000 = 315,360,000,000 ms, far
        // above Integer.MAX_VALUE (2,147,483,647), so int math would overflow. Leap days are not
        // counted.
        rangeMillis = 10L * 365 * 24 * 60 * 60 * 1000;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_MyTimePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createView());
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The dialog window exists only after onCreateDialog, so the full-width bottom layout is
        // set here.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }
}
