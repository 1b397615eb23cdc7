package com.pririvel.omsapp.view.stowage;

import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

class DeleteSearchCodeSuccessRunnable implements Runnable {
    private final DeleteSearchCodeObserver owner;

    DeleteSearchCodeSuccessRunnable(DeleteSearchCodeObserver owner) {
        this.owner=owner;
    }

    @Override
    public void run() {
        Logger.logDebug("PutInView", Utils.getIdentityHash(owner.owner.view) + " delete操作 cancelSearchCode 成功 uniqueCodes " + " " + owner.uniqueCodes);
        // Removes by the position captured at click time; the summary and the adapter refresh
        // after that removal.
        PutInView.callDeleteItem(owner.owner.view, owner.owner.position);
        ToastUtil.showToastAsync(owner.owner.view.getContext(), "删除成功");
        PutInView.callUpdateSelectedSummary(owner.owner.view);
        owner.owner.view.searchCodeAdapter.notifyDataSetChanged();
    }
}
