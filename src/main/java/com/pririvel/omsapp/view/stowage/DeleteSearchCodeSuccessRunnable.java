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
        // Removes the row the request cancelled, at its position now, if it is still listed; the
        // summary and the adapter refresh after that removal.
        int position = owner.owner.view.searchCodeList.indexOf(owner.target);
        if (position >= 0) {
            PutInView.callDeleteItem(owner.owner.view, position);
        }
        ToastUtil.showToastAsync(owner.owner.view.getContext(), "删除成功");
        PutInView.callUpdateSelectedSummary(owner.owner.view);
        owner.owner.view.searchCodeAdapter.notifyDataSetChanged();
    }
}
