/*
 * Compound view that inflates the memo dialog layout into itself and fills three public fields
 * (icon, title, subtitle) that callers then set directly. The one- and two-argument constructors
 * both chain into the three-argument one, so inflation and binding happen whichever constructor
 * the system or code uses.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;

public class UnmannedCarMemoDialogViewNormalCallCar extends LinearLayout{

    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    public TextView tvSubTitle;

    public UnmannedCarMemoDialogViewNormalCallCar(Context context) {
        this(context, null);
    }

    public UnmannedCarMemoDialogViewNormalCallCar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnmannedCarMemoDialogViewNormalCallCar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated children to this LinearLayout; binding
        // must come after, or the ids would not be found.
        LayoutInflater.from(getContext()).inflate(R.layout.view_unmanned_car_memo_dialog_normal_call_car, this);
        // Fills ivIcon, tvTitle and tvSubTitle from the children just inflated; a missing id
        // throws here.
        ButterKnife.bind(this);
    }


}
