/*
 * Binds the price text and the LinearLayout that holds the payment-method rows. unbind sets both
 * back to null.
 */
package com.dorrodor.textile.user.pay.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;

/**
 * Binds the price text and the list of payment methods.
 */
public class PayMainView_ViewBinding implements Unbinder {
    private PayMainView target;

    public PayMainView_ViewBinding(PayMainView target, View source) {
        this.target = target;
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout.
        target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PayMainView target = this.target;
        // unbind works only once: the first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvPrice = null;
        target.llPayType = null;
    }
}
