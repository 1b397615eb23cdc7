/*
 * Guards the delete action of a search-code row. PutInView.callConfirmDelete starts only when
 * something in the row is selected; otherwise a toast asks the user to choose goods.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.pririvel.omsapp.model.SearchCodeModel;
import com.jalrator.android.framework.util.ToastUtil;

class DeleteClickListener implements View.OnClickListener {
    final SearchCodeAdapter adapter;

    final SearchCodeModel model;

    final int position;

    DeleteClickListener(SearchCodeAdapter adapter, SearchCodeModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Something counts as selected when an order is checked or a unique code under an
        // unchecked order is selected. If the row has no order list, the row's own select-all flag
        // decides.
        boolean isSelected = false;
        if (model.getOrderList() != null) {
            for (int i = 0; i < model.getOrderList().size(); i++) {
                if (model.getOrderList().get(i).isOrderCheck()) {
                    isSelected  = true;
                } else if (model.getOrderList().get(i).getUniqueCodeList() != null) {
                    for (int j = 0; j < model.getOrderList().get(i).getUniqueCodeList().size(); j++) {
                        if (model.getOrderList().get(i).getUniqueCodeList().get(j).isSelectCode()) {
                            isSelected = true;
                        }
                    }
                }
            }
        } else {
            if (model.isCodeCheck()) {
                isSelected = true;
            }
        }

        if (isSelected) {
            // Forwards the position captured when the listener was made; it is not looked up
            // again.
            PutInView.callConfirmDelete(adapter.putInView, position);
        } else {
            ToastUtil.showToastAsync(adapter.putInView.getContext(), "请选择删除商品！");
        }
    }

}
