/*
 * Handles the sure button of the exception-remark dialog: a non-empty value is appended to the
 * seller remark, and an empty one is refused with a toast.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;

class SellerRemarkSureListener implements ZDiscountEditDialog.OnSureClickListener {
    final SellerRemarkClickListener parent;

    SellerRemarkSureListener(SellerRemarkClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSure(View view, String value) {
        // Empty input triggers no request; the user sees a toast instead.
        if (StringUtil.isNotEmpty(value)) {
            // The request is keyed by the order-goods id, not the order id used for order remarks,
            // and its result goes to SellerRemarkSaveObserver.
            ZData.createMiner(StowageMiners.class).appendSellerRemark(
                    parent.model.getOrderGoodsId(),value,
                    new SellerRemarkSaveObserver(this)
            ).execute();
        } else {
            ToastUtil.showToast(parent.parent.parent.view.getContext(),"不能为空");
        }
    }
}
