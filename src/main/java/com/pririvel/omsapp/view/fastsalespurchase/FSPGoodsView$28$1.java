/*
 * Shows the return reason dialog with the reasons from the miner's response, along with the list
 * and reasons that FSPGoodsView$28 was built with.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import com.pririvel.omsapp.model.RefreturnReasonModel;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

class FSPGoodsView$28$1 implements Runnable {
    final FSPGoodsView$28 this$1;
    final DataMiner miner;

    FSPGoodsView$28$1(final FSPGoodsView$28 this$1, final DataMiner miner) {
        this.this$1 = this$1;
        this.miner = miner;
    }

    @Override
    public void run() {
        final ArrayList<RefreturnReasonModel> data = (ArrayList) ((FSPReturnGoodsMiners.RefreturnReasonEntity) this.miner.getResponse())
                .getData();
        // An empty reason list shows no dialog at all, so the user gets no prompt in that case.
        if (ListUtil.isNotEmptyList(data)) {
            FSPGoodsView.showReturnReasonDialog(this.this$1.view, data, this.this$1.list, this.this$1.reasons);
        }
    }
}
