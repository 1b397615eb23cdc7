/*
 * Toggles one order's checkbox and copies the new state onto all of its unique codes. It then has
 * PutInView refresh the parent code's check state, the select-all state and the selected summary
 * before redrawing.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.pririvel.omsapp.model.OrderListModel;

class OrderCheckClickListener implements View.OnClickListener {
    final OrderListAdapter orderAdapter;

    final OrderListModel model;

    OrderCheckClickListener(OrderListAdapter orderAdapter, OrderListModel model) {
        this.orderAdapter = orderAdapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        model.setOrderCheck(model.isOrderCheck() ? false : true);//点击订单复选框
        // The order is flipped before this loop, so each code gets the new value. Example:
        // checking an order selects all of its codes.
        if (model.getUniqueCodeList() != null) {
            for (int i = 0; i < model.getUniqueCodeList().size(); i++) {
                model.getUniqueCodeList().get(i).setSelectCode(model.isOrderCheck());//点击订单时单品同时赋值
            }
        }

        //刷新条码的勾选状态
        PutInView.callUpdateCodeCheck(orderAdapter.searchAdapter.putInView, orderAdapter.searchCode);

        //刷新全选按钮状态
        PutInView.callUpdateAllCheckState(orderAdapter.searchAdapter.putInView, PutInView.getSearchCodeList(orderAdapter.searchAdapter.putInView));
        //刷新已选条码汇总
        PutInView.callUpdateSelectedSummary(orderAdapter.searchAdapter.putInView);
        // The redraw comes last, so rows bind only after all the model updates above.
        orderAdapter.notifyDataSetChanged();
    }
}
