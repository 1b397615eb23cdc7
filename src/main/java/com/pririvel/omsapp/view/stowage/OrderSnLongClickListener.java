/*
 * Long-pressing the order number (orderSn) copies it to the clipboard and shows a success toast. A
 * blank number shows a different toast instead.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.pririvel.omsapp.model.OrderListModel;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

class OrderSnLongClickListener implements View.OnLongClickListener {
    final OrderListAdapter orderAdapter;

    final OrderListModel model;

    OrderSnLongClickListener(OrderListAdapter orderAdapter, OrderListModel model) {
        this.orderAdapter = orderAdapter;
        this.model = model;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!StringUtil.isBlank(model.getOrderSn())) {
            Utils.copyText(model.getOrderSn(), orderAdapter.searchAdapter.putInView.getContext());
            ToastUtil.showToastAsync(orderAdapter.searchAdapter.putInView.getContext(), "复制成功");
        } else {
            ToastUtil.showToastAsync(orderAdapter.searchAdapter.putInView.getContext(), "仓库订单号为空");
        }
        // Returning true consumes the long press in both branches, so no ordinary click follows
        // it.
        return true;
    }
}
