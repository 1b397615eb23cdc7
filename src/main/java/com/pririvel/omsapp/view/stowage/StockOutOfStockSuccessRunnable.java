/*
 * Applies a successful out-of-stock result on the UI thread. Each code in the observer's list is
 * removed by group code. The summary is then recomputed, a toast says the status changed to
 * abnormal, and the adapter refreshes once.
 */
package com.pririvel.omsapp.view.stowage;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

class StockOutOfStockSuccessRunnable implements Runnable {
    private final StockOutOfStockObserver owner;

    StockOutOfStockSuccessRunnable(StockOutOfStockObserver owner) {
        this.owner=owner;
    }

    @Override
    public void run() {
        Logger.logDebug("PutInView", Utils.getIdentityHash(owner.view) + " 缺货 success  " + ZJson.toJson(owner.params));
        // An empty list removes nothing, but the summary, toast and adapter refresh still run.
        for (int i = 0; i < owner.codes.size(); i++) {
            PutInView.callDeleteByGroupCode(owner.view, (String) owner.codes.get(i));
        }
        PutInView.callUpdateSelectedSummary(owner.view);
        ToastUtil.showToastAsync(owner.view.getContext(), "状态更改为异常");
        owner.view.searchCodeAdapter.notifyDataSetChanged();
    }
}
