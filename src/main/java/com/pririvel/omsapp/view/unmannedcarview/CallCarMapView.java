/*
 * Displays a call-car summary: distance and estimated time on one line, plus the start and
 * destination names. The constructor inflates view_call_car_map and binds its five child views,
 * and setData then fills them from a CallCarNoticeModel.
 */
package com.pririvel.omsapp.view.unmannedcarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.CallCarNoticeModel;

public class CallCarMapView extends LinearLayout {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_start_point)
    TextView tvStartPoint;
    @BindView(R.id.tv_end_point)
    TextView tvEndPoint;

    public CallCarMapView(Context context) {
        this(context, null);
    }

    public CallCarMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallCarMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_call_car_map, this);
        ButterKnife.bind(this);
    }

    /**
     * Divides and keeps one decimal, so 1500 and 1000.0 give "1.5"; String.format uses the default
     * locale, so the decimal separator follows the device.
     */
    public String formatDecimal(int distance, double divisor) {
        return String.format("%.1f", distance / divisor);
    }

    @SuppressLint("SetTextI18n")
    public void setData(CallCarNoticeModel model) {
        // A null model leaves the texts as they were.
        if (model == null) {
            return;
        }
        // Distance is divided by 1000 and labelled in kilometres, and eta is divided by 60 and
        // labelled in minutes; distance 1500 and eta 330 show "1.5公里 | 预计5.5分钟".
        tvTime.setText(formatDecimal(model.getDistance(), 1000.0) + "公里 | 预计"+formatDecimal(model.getEta(),60.0)+"分钟");
        tvStartPoint.setText(model.getStartSiteName());
        tvEndPoint.setText(model.getDestSiteName());
    }
}
