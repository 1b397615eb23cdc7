/*
 * A white page showing the price and a list of pay types, where each clicked view carries its
 * Payment in its tag. Balance or card payment switches a parent ZViewPager to page 1. Any other
 * type pays at once through ZPayManage.pay. setBalancePay later finishes a balance or card
 * payment: it adds the password to the order's extension and pays with the remembered selection.
 * setPayOrder has to come before any click, and setBalancePay needs a selection left by an earlier
 * click.
 */
package com.dorrodor.textile.user.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.pay.action.PayResultCallBack;
import com.dorrodor.textile.user.pay.action.ZPayManage;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.dorrodor.textile.user.pay.model.Payment;
import com.dorrodor.textile.user.pay.model.ZPayOrder;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;

public class PayMainView extends LinearLayout implements View.OnClickListener {

    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.ll_pay_type)
    LinearLayout llPayType;
    private ZPayOrder payOrder;
    /**
     * Kept between a click and the later setBalancePay call, which pays with it.
     */
    Payment selectedPayment;
    private PayResultCallBack resultCallBack;

    public PayMainView(Context context) {
        this(context, null);
    }

    public PayMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.common_text_white);
        inflate(context, R.layout.view_pay_main, this);
        ButterKnife.bind(this);
    }

    /**
     * The order this page pays and who hears the result, as ZPayManage.pay takes them.
     */
    public void setPayOrder(ZPayOrder payOrder, PayResultCallBack resultCallBack) {
        this.payOrder = payOrder;
        this.resultCallBack = resultCallBack;
    }

    @Override
    public void onClick(View v) {
        // The tag has to be a Payment or null; null clears the selection and nothing happens.
        Payment item = (Payment) v.getTag();
        selectedPayment = item;
        if (selectedPayment != null) {
            // A null-safe compare of the payment code against the two codes that need a password
            // first.
            if (StringUtil.equalsNullSafe(selectedPayment.getPayment_code(), PayEnum.PayType.BALANCE_PAY.getType()) || StringUtil.equalsNullSafe(selectedPayment.getPayment_code(), PayEnum.PayType.CARD_PAY.getType())) {
                if (getParent() instanceof ZViewPager) {
                    ((ZViewPager) getParent()).setCurrentItem(1);
                }
            } else {
                // Copies the chosen payment's params into the order, which setPayOrder must
                // already have supplied.
                payOrder.setPayParams(selectedPayment.getPayment_params());
                // The cast requires this view to sit in a BaseActivity context.
                ZPayManage.pay((BaseActivity) getContext(), selectedPayment.getPayment_code(), payOrder, resultCallBack);
            }
        }
    }

    public void setBalancePay(String balancePay) {
        // No order or an empty password makes this a no-op.
        if (payOrder == null || StringUtil.isEmpty(balancePay)) {
            return;
        }
        ArrayMap<String, String> extension;
        // An existing extension map is reused, so entries already in it are kept and only password
        // is added or overwritten.
        if (payOrder.getExtension() != null) {
            extension = payOrder.getExtension();
        } else {
            extension = new ArrayMap<>();
        }
        extension.put("password", balancePay);
        payOrder.setExtension(extension);
        payOrder.setPayParams(selectedPayment.getPayment_params());
        ZPayManage.pay((BaseActivity) getContext(), selectedPayment.getPayment_code(), payOrder, resultCallBack);
    }
}
