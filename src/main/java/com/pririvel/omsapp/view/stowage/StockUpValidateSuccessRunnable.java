/*
 * Acts on a successful stock-up validation on the UI thread. It reads the PostStoreValidateModel
 * from the response. If the model lists related goods, it shows them in a RemarkStockUpView inside
 * an alert whose continue button opens the remark dialog through StockUpRemarkClickListener.
 * Otherwise it goes straight to PutInView's stock-up confirmation with the model, params, items
 * and index.
 */
package com.pririvel.omsapp.view.stowage;

import com.pririvel.omsapp.model.PostStoreValidateModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.view.RemarkStockUpView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

class StockUpValidateSuccessRunnable implements Runnable {
    final StockUpValidateObserver owner;
    final DataMiner miner;

    StockUpValidateSuccessRunnable(StockUpValidateObserver owner, DataMiner miner) {
        this.owner=owner;
        this.miner = miner;
    }

    @Override
    public void run() {

        Logger.logDebug("PutInView", Utils.getIdentityHash(owner.view) + " stockUpValidate onDataSuccess"
                + ZJson.toJson(owner.params));
        PostStoreValidateModel data = ((StowageMiners.PostStoreValidateEntity) miner.getResponse()).getData();
        // A null model ends the flow here with no dialog and no message.
        if (data == null) {
            return;
        }
        //有关联商品
        if (ListUtil.isNotEmptyList(data.getGoodss())) {
            RemarkStockUpView view = new RemarkStockUpView(owner.view.getContext());
            view.setRemarkGoods(data.getGoodss());
            ZAlertDialog.create(owner.view.getContext())
                    .setTitle("备注备货")
                    .addContentView(view)
                    .setCancelText("取消备货")
                    .setOkText("继续备货")
                    .setOkListener(new StockUpRemarkClickListener(this,data))
                    .show();

        } else {
            PutInView.callShowStockUpConfirm(owner.view, data, owner.params, owner.items, owner.index);
        }

    }
}
