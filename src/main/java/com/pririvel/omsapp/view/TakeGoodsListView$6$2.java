/*
 * Opens a ChangeStoreGoodsDialog for one goods item, passing its goods code, the view's store id
 * and its take-goods detail ids. When the dialog reports a change, a toast confirms it and the
 * whole TakeGoodsListView is refreshed.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import com.pririvel.omsapp.model.GoodsListModel;
import com.jalrator.android.framework.util.ToastUtil;

class TakeGoodsListView$6$2 implements View.OnClickListener {
    final TakeGoodsListView$6 parent;
    final GoodsListModel goods;

    TakeGoodsListView$6$2(final TakeGoodsListView$6 parent, final GoodsListModel goods) {
        this.parent = parent;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        ChangeStoreGoodsDialog.create(this.parent.this$0.getContext()).setGoodsParams(this.goods.getGoodsCode(), TakeGoodsListView.getStoreId(this.parent.this$0), this.goods.getTakeGoodsDetailsIds()).setListener(new ChangeStoreGoodsDialog.IOnChangeGoodsListener() {
            @Override
            public void onChanged() {
                ToastUtil.showToast(parent.this$0.getContext(), "换货成功！");
                parent.this$0.refresh();
            }
        }).show();
    }
}
