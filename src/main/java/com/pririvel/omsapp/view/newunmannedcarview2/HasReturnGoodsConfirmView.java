/*
 * A confirmation panel inflated from its own layout, with two bound text views. setData writes
 * only the vehicle number. tvContent is bound here but is not changed by this class.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;

public class HasReturnGoodsConfirmView extends LinearLayout {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_vehicle_no)
    TextView tvVehicleNo;

    public HasReturnGoodsConfirmView(Context context) {
        this(context, null);
    }

    public HasReturnGoodsConfirmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HasReturnGoodsConfirmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before binding, or the required view lookups fail.
        LayoutInflater.from(getContext()).inflate(R.layout.view_has_return_goods_confirm, this);
        ButterKnife.bind(this);
    }

    public void setData(String vehicleId){
        // The vehicle id is shown exactly as it is passed in, with no formatting or checks.
        tvVehicleNo.setText(vehicleId);
    }
}
