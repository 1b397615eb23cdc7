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

/**
 * Dialog body for confirming a departure. The cage-frame, name and select-user text views are
 * public for the caller to fill, as is the title. The icon is package-private and set nowhere in
 * this class.
 */
public class DepartCarConfirmDialogView extends LinearLayout {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    public TextView  tvTitle;
    @BindView(R.id.tv_cageframe)
    public TextView  tvCageframe;
    @BindView(R.id.tv_name)
    public TextView  tvName;
    @BindView(R.id.tv_select_user)
    public TextView  tvSelectUser;


    public DepartCarConfirmDialogView(Context context) {
        this(context, null);
    }

    public DepartCarConfirmDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepartCarConfirmDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_depart_car_confirm_dialog, this);
        // Binding has to follow the inflate, or the views it looks up are not yet children of this
        // layout.
        ButterKnife.bind(this);
    }
}
