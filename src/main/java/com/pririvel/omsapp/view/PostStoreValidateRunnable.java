/*
 * Decides on the UI thread whether a validated stock-up can go straight to payment. If any goods
 * are returned, they are listed in a dialog; continuing opens a remark entry through
 * RemarkDialogClickListener, and RemarkSureListener then opens payment with a "note" in params.
 * With no goods listed, the payment dialog opens at once.
 */
package com.pririvel.omsapp.view;

import com.pririvel.omsapp.model.PostStoreValidateModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

class PostStoreValidateRunnable implements Runnable {
    final PostStoreValidateObserver parent;
    final DataMiner miner;

    PostStoreValidateRunnable(PostStoreValidateObserver parent, DataMiner miner) {
        this.parent = parent;
        this.miner = miner;
    }

    @Override
    public void run() {
        // The response must be a StowageMiners.PostStoreValidateEntity, since it is cast without a
        // check.
        StowageMiners.PostStoreValidateEntity entity = (StowageMiners.PostStoreValidateEntity) miner.getResponse();
        PostStoreValidateModel data = entity.getData();
        // Without data neither the remark dialog nor the payment dialog is shown.
        if (data == null) return;
        if (ListUtil.isNotEmptyList(data.getGoodss())) {
            RemarkStockUpView remarkStockUpView = new RemarkStockUpView(parent.view.getContext());
            remarkStockUpView.setRemarkGoods(data.getGoodss());
            ZAlertDialog.create(parent.view.getContext())
                    .setTitle("备注备货")
                    .addContentView(remarkStockUpView)
                    .setCancelText("取消备货")
                    .setOkText("继续备货")
                    .setOkListener(new RemarkDialogClickListener(this, data)).show();
        } else {
            // Params here carry no "note" key, unlike the remark path.
            TakeGoodsListView.callShowPaymentDialog(parent.view, data, parent.params, parent.payType);
        }
    }
}
