/*
 * Handles the confirm button of the order-remark dialog. Non-blank text is sent with the order id
 * through StowageMiners.updateOrderRemark, and blank text only shows a toast. RemarkUpdateObserver
 * gets the text together with the result, because the model changes only after the call succeeds.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;

class OrderRemarkSureListener implements ZDiscountEditDialog.OnSureClickListener {
    final OrderRemarkClickListener remarkClick;

    OrderRemarkSureListener(OrderRemarkClickListener remarkClick) {
        this.remarkClick = remarkClick;
    }

    @Override
    public void onSure(View v, String text) {
        if (StringUtil.isNotBlank(text)) {
            ZData.createMiner(StowageMiners.class)
                    .updateOrderRemark(remarkClick.model.getOrderId(), text, new RemarkUpdateObserver(this, text))
                    .execute();
        } else {
            ToastUtil.showToastAsync(remarkClick.orderAdapter.searchAdapter.putInView.getContext(), "不能为空");
        }
    }

}
