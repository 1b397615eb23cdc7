/*
 * Shows the request error's message in a warning dialog; FSPGoodsView$22 queues it from
 * onDataError through TaskUtil.runOnUiThread.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

class FSPGoodsView$22$1 implements Runnable {
    final FSPGoodsView$22 this$1;
    final DataMiner.DataMinerError error;

    FSPGoodsView$22$1(final FSPGoodsView$22 this$1, final DataMiner.DataMinerError error) {
        this.this$1 = this$1;
        this.error = error;
    }

    @Override
    public void run() {
        ZWarnDialog.create(this.this$1.view.getContext()).setContent(this.error.getMessage()).show();
    }
}
