/*
 * Applies a successful off-shelf result on the UI thread. It removes the row at the position
 * captured when the request was built, recomputes the selected summary, shows a success toast and
 * then refreshes the adapter once, after both list changes.
 */
package com.pririvel.omsapp.view.stowage;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

class StockDownSuccessRunnable implements Runnable {
    private final StockDownObserver owner;

    StockDownSuccessRunnable(StockDownObserver owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        Logger.logDebug("PutInView", Utils.getIdentityHash(owner.view) + " 下架 xiajia  success" + ZJson.toJson(owner.params));
        PutInView.callDeleteItem(owner.view, owner.position);
        PutInView.callUpdateSelectedSummary(owner.view);
        ToastUtil.showToastAsync(owner.view.getContext(), "操作成功");
        owner.view.searchCodeAdapter.notifyDataSetChanged();
    }
}
