/*
 * Dialog body for creating a return, offering two checkable options that behave like a radio pair:
 * tapping either one checks it and unchecks the other. isSellerAudit reports the current choice.
 * resetSelection restores the default, with ct_er_code checked and the seller audit row hidden.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;

/**
 * 创建退货列弹窗
 */

public class FSPReturnGoodsDialogView extends LinearLayout {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ct_seller_audit)
    CheckedTextView ctSellerAudit;
    @BindView(R.id.ct_er_code)
    CheckedTextView ctErCode;
    @BindView(R.id.ll_seller_audit_layout)
    LinearLayout llSellerAuditLayout;

    public FSPReturnGoodsDialogView(Context context) {
        this(context, null);
    }

    public FSPReturnGoodsDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FSPReturnGoodsDialogView(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_fspreturn_goods_dialog, this);
        ButterKnife.bind(this);
    }

    /**
     * Only the seller audit box is read; when it is false, the ct_er_code option is the one
     * chosen.
     */
    public boolean isSellerAudit() {
        return ctSellerAudit.isChecked();
    }

    /**
     * Hides the seller audit row; nothing in this class makes it visible again.
     */
    public void resetSelection() {
        llSellerAuditLayout.setVisibility(View.GONE);
        ctSellerAudit.setChecked(false);
        ctErCode.setChecked(true);
    }

    /**
     * Both options share one handler, and each sets its checked state explicitly rather than
     * toggling it, so tapping an already checked option leaves it checked.
     */
    @OnClick({R.id.ct_er_code, R.id.ct_seller_audit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ct_seller_audit:
                ctSellerAudit.setChecked(true);
                ctErCode.setChecked(false);
                break;
            case R.id.ct_er_code:
                ctSellerAudit.setChecked(false);
                ctErCode.setChecked(true);
                break;
        }
    }
}
