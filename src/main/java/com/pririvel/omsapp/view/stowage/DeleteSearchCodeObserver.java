/*
 * Receives the result of the cancelSearchCode request that DeleteSearchCodeClickListener sent. On
 * error it shows a failure toast and logs the codes. On success it posts a
 * DeleteSearchCodeSuccessRunnable, which reads the owner, the codes and the captured target row.
 */
package com.pririvel.omsapp.view.stowage;

import com.pririvel.omsapp.model.SearchCodeModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

class DeleteSearchCodeObserver implements DataMiner.DataMinerObserver {
    final DeleteSearchCodeClickListener owner;
    final String uniqueCodes;
    final SearchCodeModel target;

    /**
     * Must be built while position is still a valid index into searchCodeList, because the
     * constructor reads that row straight away.
     */
    DeleteSearchCodeObserver(DeleteSearchCodeClickListener owner, String uniqueCodes) {
        this.owner=owner;
        this.uniqueCodes = uniqueCodes;
        // The row the request cancels, kept so that rows removed meanwhile do not shift it.
        this.target = owner.view.searchCodeList.get(owner.position);
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        ToastUtil.showToastAsync(owner.view.getContext(), "删除失败");
        Logger.logDebug("PutInView", Utils.getIdentityHash(owner.view) + " delete操作失败 uniqueCodes " + " " + uniqueCodes);
        return false;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        // The row removal and the adapter refresh happen in the runnable on the UI thread, which
        // Android requires for adapter updates.
        TaskUtil.runOnUiThread(new DeleteSearchCodeSuccessRunnable(this));
    }
}
