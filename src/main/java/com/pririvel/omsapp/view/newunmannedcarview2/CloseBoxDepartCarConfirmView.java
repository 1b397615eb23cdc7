/*
 * Confirmation panel with a checkbox plus the vehicle number and route. The caller fills the text
 * with setVehicleInfo, reads the box with isConfirmed, and can register a listener that receives
 * only the new checked state.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;

public class CloseBoxDepartCarConfirmView extends LinearLayout {
    @BindView(R.id.cb_confirm)
    CheckBox cbConfirm;
    @BindView(R.id.tv_vehicle_no)
    TextView tvVehicleNo;
    @BindView(R.id.tv_route)
    TextView tvRoute;

    public CloseBoxDepartCarConfirmView(Context context) {
        this(context, null);
    }

    public CloseBoxDepartCarConfirmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloseBoxDepartCarConfirmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_close_box_depart_car_confirm, this);
        ButterKnife.bind(this);
    }

    /**
     * Reads the checkbox directly, so it gives the current state even when no listener is set.
     */
    public boolean isConfirmed() {
        return cbConfirm.isChecked();
    }

    public void setVehicleInfo(String vehicleNo, String route) {
        tvVehicleNo.setText(vehicleNo);
        // A null or empty route hides the route line. Otherwise the route is wrapped in the fixed
        // sentence, so "A" shows as "本车将往【A】".
        if (TextUtils.isEmpty(route)) {
            tvRoute.setVisibility(GONE);
        } else {
            tvRoute.setVisibility(VISIBLE);
            tvRoute.setText("本车将往【" + route + "】");
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Each call replaces the checkbox listener. A null listener still installs the wrapper,
        // which then does nothing, and the CompoundButton argument is dropped.
        cbConfirm.setOnCheckedChangeListener((buttonView, isChecked) -> notifyListener(listener, buttonView, isChecked));
    }

    private static void notifyListener(OnCheckedChangeListener listener, CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onCheckedChanged(isChecked);
        }
    }

    public interface OnCheckedChangeListener {
        /**
         * 选择改变
         *
         * @param isChecked true 已确认选择，false 未确认选择
         */
        void onCheckedChanged(boolean isChecked);
    }
}
