/*
 * Toggles whether an order's unique-code sub-list is expanded. It then redraws the whole order
 * adapter so the row rebinds with the new state.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.pririvel.omsapp.model.OrderListModel;

class CodeOpenClickListener implements View.OnClickListener {
    final OrderListAdapter orderAdapter;

    final OrderListModel model;

    CodeOpenClickListener(OrderListAdapter orderAdapter, OrderListModel model) {
        this.orderAdapter = orderAdapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        model.setCodeOpen(model.isCodeOpen() ? false : true);//点击子条码列表
        orderAdapter.notifyDataSetChanged();
    }


}
