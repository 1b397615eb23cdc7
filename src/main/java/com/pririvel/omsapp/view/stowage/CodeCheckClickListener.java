/*
 * Toggles the select-all box of one search-code row and pushes the new state down to every order
 * and every unique code under it. It then has PutInView recompute the overall check state and the
 * selected summary before redrawing the list.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.SearchCodeModel;

class CodeCheckClickListener implements View.OnClickListener {
    final SearchCodeAdapter adapter;

    final SearchCodeModel model;

    CodeCheckClickListener(SearchCodeAdapter adapter, SearchCodeModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The row state is flipped first, and the loops below copy the new value. Example: an
        // unchecked row becomes checked, so every order and every code under it is checked.
        model.setCodeCheck(model.isCodeCheck() ? false : true);//点击全选

        //当订单信息不为空时，把全选状态同步到订单和单品的复选框
        if (model.getOrderList() != null) {
            for (int i = 0; i < model.getOrderList().size(); i++) {
                model.getOrderList().get(i).setOrderCheck(model.isCodeCheck());
                // The null test sits in the loop condition, so an order without a code list is
                // skipped.
                for (int j = 0; model.getOrderList().get(i).getUniqueCodeList() != null && j < model.getOrderList().get(i).getUniqueCodeList().size(); j++) {
                    model.getOrderList().get(i).getUniqueCodeList().get(j).setSelectCode(model.getOrderList().get(i).isOrderCheck());
                }
            }
        }

        //点击全选或单选框时刷新全选单选框状态
        PutInView.callUpdateAllCheckState(adapter.putInView, PutInView.getSearchCodeList(adapter.putInView));
        //刷新已选条码汇总
        PutInView.callUpdateSelectedSummary(adapter.putInView);
        adapter.notifyDataSetChanged();
    }



}
