/*
 * Compound LinearLayout that inflates the confirm-dialog layout into itself and binds its icon,
 * title and three public TextViews through ButterKnife. Outside code can fill the public fields
 * after construction. Every constructor ends in the three-argument one, so each instance inflates
 * and binds once.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;

public class DepartCarConfirmDialogView extends LinearLayout {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cageframe)
    public TextView tvCageframe;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_select_user)
    public TextView tvSelectUser;

    public DepartCarConfirmDialogView(Context context) {
        this(context, null);
    }

    public DepartCarConfirmDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepartCarConfirmDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_depart_car_confirm_dialog, this);
        // Binding must follow inflation, because a required lookup fails if the ids are not yet
        // among this view's children.
        ButterKnife.bind(this);
    }
}
