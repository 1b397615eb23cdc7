/*
 * Inflates the memo dialog layout into this LinearLayout and exposes its icon, title and subtitle
 * views as public fields for callers to fill.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;

public class UnmannedCarMemoDialogView extends LinearLayout {

    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    public TextView tvSubTitle;

    public UnmannedCarMemoDialogView(Context context) {
        // Both shorter constructors chain down to the three-argument one, so every path inflates
        // and binds.
        this(context, null);
    }

    public UnmannedCarMemoDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnmannedCarMemoDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before binding, because ButterKnife looks the three views up among
        // the children just added.
        LayoutInflater.from(getContext()).inflate(R.layout.view_unmanned_car_memo_dialog, this);
        ButterKnife.bind(this);
    }
}
