/*
 * Handles the sure button of the order-remark dialog: a non-empty value is sent as the order's
 * remark, and an empty one is refused with a toast.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;

class OrderRemarkSureListener implements ZDiscountEditDialog.OnSureClickListener {
    final OrderRemarkClickListener parent;

    OrderRemarkSureListener(OrderRemarkClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSure(View view, String value) {
        // Empty input triggers no request; the user sees a toast and can type again.
        if (StringUtil.isNotEmpty(value)) {
            // The request uses the order id, not the order-goods id used by
            // SellerRemarkSureListener, and its result goes to OrderRemarkSaveObserver.
            ZData.createMiner(StowageMiners.class).updateOrderRemark(
                    parent.model.getOrderId(), value,
                    new OrderRemarkSaveObserver(this)
            ).execute();
        } else {
            ToastUtil.showToast(parent.parent.parent.view.getContext(), "不能为空");

        }
    }
}
