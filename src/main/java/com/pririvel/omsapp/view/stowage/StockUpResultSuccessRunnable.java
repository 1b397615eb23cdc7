/*
 * Applies a successful stock-up response on the UI thread. It shows a bill dialog when the
 * response data reports AliPay, then clears stockUpInProgress. When the service type is 2 and the
 * data lists failed unique codes, it unchecks those codes, speaks a partial-success prompt and
 * toasts the failure message. Otherwise it plays a beep or speaks speechText. Either way it then
 * calls callDeleteByGroupCode for every entry in codes, updates the summary and refreshes the
 * adapter.
 */
package com.pririvel.omsapp.view.stowage;

import com.pririvel.omsapp.model.AliPayBillModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.SearchCodeModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.StockBillDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.tools.Utils;

import java.util.ArrayList;

class StockUpResultSuccessRunnable implements Runnable {
    private final StockUpResultObserver owner;
    private final DataMiner miner;

    StockUpResultSuccessRunnable(StockUpResultObserver owner, DataMiner miner) {
        this.owner=owner;
        this.miner = miner;
    }

    @Override
    public void run() {
        // The cast expects the response to be a StoreEntity. data may be null, so each later use
        // checks it first.
        AliPayBillModel data = ((StowageMiners.StoreEntity) miner.getResponse()).getData();
        if (data != null && data.isAliPay()) {
            StockBillDialog.create(owner.view.getContext(), data).show();
        }
        owner.view.stockUpInProgress = false;
        //部分条码备货失败，取消其选中状态
        if (PutInView.getServiceType(owner.view) == 2 && data != null
                && ListUtil.isNotEmptyList(data.getFailUniqueCodes())) {
            // Reached only when data is non-null and the failed-code list has entries, which is
            // why getFailMsg below is called without a null check.
            ArrayList<String> failUniqueCodes = data.getFailUniqueCodes();
            if (PutInView.getSearchCodeList(owner.view) != null) {
                // Walks every row, order and unique code. A match unchecks the code, its order and
                // the whole row. Example: for a row whose order A holds u1 and u2, with failed
                // codes [u2], u2, order A and the row are unchecked, while u1 stays selected.
                for (int i = 0; i < PutInView.getSearchCodeList(owner.view).size(); i++) {
                    ArrayList<OrderListModel> orderList = PutInView.getSearchCodeList(owner.view).get(i).getOrderList();
                    if (orderList != null) {
                        for (int j = 0; j < orderList.size(); j++) {
                            final OrderListModel orderListEntity = orderList.get(j);
                            for (int k = 0; k < orderListEntity.getUniqueCodeList().size(); k++) {
                                OrderListModel.UniqueCodeListModel uniqueCodeEntity = orderListEntity.getUniqueCodeList().get(k);
                                if (uniqueCodeEntity != null && failUniqueCodes.contains(uniqueCodeEntity.getUniqueCode())) {
                                    uniqueCodeEntity.setSelectCode(false);
                                    orderListEntity.setOrderCheck(false);
                                    SearchCodeModel searchCodeModel = PutInView.getSearchCodeList(owner.view).get(i);
                                    if (searchCodeModel != null) {
                                        searchCodeModel.setCodeCheck(false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            BaiDuAi.getInstance().speak(owner.view.getContext(), "部分备货成功");
            ToastUtil.showToastAsync(owner.view.getContext(), data.getFailMsg());
        } else {
            // identity is null when there is no current user, and that null is what gets looked up
            // in the whitelist.
            final String identity = PutInView.getCurrentUser(owner.view) == null ? null : PutInView.getCurrentUser(owner.view).getUuid();
            // && binds tighter than ||, so this reads as (whitelisted user and stock status 1) or
            // empty speechText. In either case the beep plays instead of speech. Example: a
            // whitelisted user with status 0 and non-empty text hears the speech.
            if (ListUtil.containsItem(PutInView.getWhiteListItems(owner.view), identity) && PutInView.getStockStatus(owner.view) == 1
                    || StringUtil.isEmpty(owner.speechText)) {
                ScanBeepManager.playSound(ScanBeepManager.stockSuccessSoundId);
            } else {
                BaiDuAi.getInstance().speak(owner.view.getContext(), owner.speechText);
            }
            ToastUtil.showToastAsync(owner.view.getContext(), "备货成功");
        }
        // These deletes run on both branches, after any unchecking above.
        for (int i = 0; i < owner.codes.size(); i++) {
            PutInView.callDeleteByGroupCode(owner.view, (String) owner.codes.get(i));

        }
        PutInView.callUpdateSelectedSummary(owner.view);
        owner.view.searchCodeAdapter.notifyDataSetChanged();
        Logger.logDebug("PutInView", Utils.getIdentityHash(owner.view) + " 备货成功 " + ZJson.toJson(owner.params));
    }
}
