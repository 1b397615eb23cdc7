/*
 * Shows an icon and a styled multi-line message about a vehicle reservation. Each public method
 * overwrites both the text and the icon, so whichever one was called last decides what is shown.
 * Text is built with a chained RxTextTool call that renders into tvContent.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ReservationInfoModel;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.RxTextTool;

import java.util.ArrayList;

public class HasAppointmentCarView extends LinearLayout {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_content)
    TextView  tvContent;

    public HasAppointmentCarView(Context context) {
        this(context, null);
    }

    public HasAppointmentCarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HasAppointmentCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this before ButterKnife.bind is what lets the two required ids be found.
        LayoutInflater.from(getContext()).inflate(R.layout.view_has_appointment_car, this);
        ButterKnife.bind(this);
    }

    public void showAppointmentSuccess(String appointmentCarWarehouse, String useVehicleTime,
                                       int useVehicleCount){
        // Each value is appended with a trailing newline, so the message ends with a line break
        // after the vehicle count. The int count becomes text through string concatenation.
        RxTextTool.of("预约成功").setForegroundColor(Color.parseColor("#00BC75")).setBold().append("，以下为预约信息，请准时到达装货点\n").
                setBold().append("已选装货点: ").append(appointmentCarWarehouse + "\n").append("用车时间: ").append(useVehicleTime + "\n").
                append("使用车辆数: ").append(useVehicleCount + "\n").into(tvContent);
        ivIcon.setBackgroundResource(R.mipmap.icon_open_account_success);
    }

    /**
     * 设置已经预约的车辆信息
     *
     */
    public void setHasAppointmentCar(ReservationInfoModel model) {
        // Each list is joined with commas, and a comma goes in only once the joined text is
        // non-empty. For example, ["A","B"] gives "A,B", and ["","B"] gives "B".
        ArrayList<String> deliverySiteNames = model.getDeliverySiteName();
        String reservationDeliverySite = "";
        // A null list leaves the joined text empty, so its label line appears with no value after
        // it.
        if (deliverySiteNames != null){
            for (String deliverySiteName : deliverySiteNames) {
                reservationDeliverySite += (StringUtil.isEmpty(reservationDeliverySite) ? "" : ",") + deliverySiteName;
            }
        }
        ArrayList<String> usingTimes = model.getUsingTime();
        String reservationUseTime = "";
        if (usingTimes != null){
            for (String usingTime : usingTimes) {
                reservationUseTime += (StringUtil.isEmpty(reservationUseTime) ? "" : ",") + usingTime;
            }
        }
        // The reservation count is appended through concatenation with "\n", which turns it into
        // text in the same way as in showAppointmentSuccess.
        RxTextTool.of("您已预约以下用车信息，是否").append("继续用车\n").setForegroundColor(Color.parseColor("#ff4d4d")).append("已选装货点: ").
                append(reservationDeliverySite + "\n").append("用车时间: ").append(reservationUseTime + "\n").append("使用车辆数: ").append(model.getUseCarCount() + "\n").into(tvContent);
        ivIcon.setBackgroundResource(R.mipmap.icon_call_car_error_memo);
    }
}
