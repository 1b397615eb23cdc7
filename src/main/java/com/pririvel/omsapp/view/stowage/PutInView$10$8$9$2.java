/*
 * Tapping a unique code's check icon toggles that code's selection. It then recomputes selection
 * state up the hierarchy in order: the owning order, the owning goods group, the overall
 * all-selected state and the selected summary. Last, it refreshes the top-level list.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.pririvel.omsapp.model.OrderListModel;

class PutInView$10$8$9$2 implements View.OnClickListener {
    final PutInView$10$8$9 codeAdapter;
    final OrderListModel.UniqueCodeListModel codeModel;

    PutInView$10$8$9$2(PutInView$10$8$9 adapter, OrderListModel.UniqueCodeListModel model) {
        this.codeAdapter = adapter;
        this.codeModel = model;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before the update calls because each of them reads the new code
        // state.
        this.codeModel.setSelectCode(!this.codeModel.isSelectCode());
        PutInView.callUpdateOrderCheck(this.codeAdapter.orderAdapter.goodsAdapter.putInView, this.codeAdapter.orderListModel);
        PutInView.callUpdateCodeCheck(this.codeAdapter.orderAdapter.goodsAdapter.putInView, this.codeAdapter.orderAdapter.searchCodeModel);
        PutInView.callUpdateAllCheckState(this.codeAdapter.orderAdapter.goodsAdapter.putInView, PutInView.getSearchCodeList(this.codeAdapter.orderAdapter.goodsAdapter.putInView));
        PutInView.callUpdateSelectedSummary(this.codeAdapter.orderAdapter.goodsAdapter.putInView);
        // Only the outer searchCodeAdapter is notified. The nested order and code rows are redrawn
        // when that outer list rebinds them.
        this.codeAdapter.orderAdapter.goodsAdapter.putInView.searchCodeAdapter.notifyDataSetChanged();
    }
}
