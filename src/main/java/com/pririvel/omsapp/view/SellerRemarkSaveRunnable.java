/*
 * Confirms a saved seller remark with a toast and reloads the list, so the row shows the new
 * remark.
 */
package com.pririvel.omsapp.view;

import com.jalrator.android.framework.util.ToastUtil;

class SellerRemarkSaveRunnable implements Runnable {
    final SellerRemarkSaveObserver parent;

    SellerRemarkSaveRunnable(SellerRemarkSaveObserver parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The view is reached through five parent links back to the TakeGoodsListView.
        ToastUtil.showToast(parent.parent.parent.parent.parent.view.getContext(), "操作成功");
        parent.parent.parent.parent.parent.view.refresh();
    }
}
