/*
 * Confirms a saved order remark with a toast and reloads the list, so the row shows the stored
 * remark.
 */
package com.pririvel.omsapp.view;

import com.jalrator.android.framework.util.ToastUtil;

class OrderRemarkSaveRunnable implements Runnable {
    final OrderRemarkSaveObserver parent;

    OrderRemarkSaveRunnable(OrderRemarkSaveObserver parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The view is reached through five parent links back to the TakeGoodsListView.
        ToastUtil.showToast(parent.parent.parent.parent.parent.view.getContext(), "操作成功");
        parent.parent.parent.parent.parent.view.refresh();
    }
}
