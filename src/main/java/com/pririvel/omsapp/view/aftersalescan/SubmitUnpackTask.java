/*
 * Handles a successful unpack submit on the UI thread. It first collects the store ids whose print
 * switch is 1 from the response. It then walks the submitted unpack list, builds one map per
 * qualifying goods line and appends each map to the observer's result list. Finally it closes the
 * loading dialog, prints labels if the scan setting asks for it, saves the list as JSON under the
 * view's reprint key and resets the view.
 */
package com.pririvel.omsapp.view.aftersalescan;

import android.util.ArrayMap;

import com.pririvel.omsapp.model.IsCanPrintModel;
import com.pririvel.omsapp.model.UnpackAfterSaleGoodsListModel;
import com.pririvel.omsapp.model.UnpackAfterSaleListModel;
import com.pririvel.omsapp.service.FSPAfterSaleScanMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.setting.SettingManager;

import java.util.ArrayList;
import java.util.List;

class SubmitUnpackTask implements Runnable {
    final SubmitUnpackObserver outer;
    final DataMiner miner;

    SubmitUnpackTask(SubmitUnpackObserver outer, DataMiner miner) {
        this.outer = outer;
        this.miner = miner;
    }

    @Override
    public void run() {
        FSPAfterSaleScanMiners.IsCanPrintEntity entity = miner.getResponse();

        List<IsCanPrintModel> isCanPrintModelList = entity.getData();
        // 判断供应商是否开启打印
        ArrayList<Integer> isCanPrintStoreId = new ArrayList<>();
        // Building entries, printing and saving happen only when the response holds at least one
        // entry. The dialog is dismissed and the view reset in either case.
        if (ListUtil.isNotEmptyList(isCanPrintModelList)) {
            for (IsCanPrintModel model : isCanPrintModelList) {
                // Null entries and any switch value other than 1 are left out. For example, stores
                // 3 (switch 1) and 5 (switch 0) give [3].
                if (model != null && model.getPrintRefundSwitch() == 1) {
                    isCanPrintStoreId.add(model.getStoreId());
                }
            }
            // A null unpack list skips entry building, but the dialog, printing, saving and reset
            // still follow.
            ArrayList list = outer.unpackList;
            if (list != null) {
                for (Object obj : list) {
                    // Every element is cast; anything other than UnpackAfterSaleListModel in the
                    // list throws here.
                    UnpackAfterSaleListModel listModel = (UnpackAfterSaleListModel) obj;
                    if (listModel != null) {
                        List<UnpackAfterSaleGoodsListModel> goodsList = listModel.getGoodsList();
                        if (goodsList != null) {
                            for (UnpackAfterSaleGoodsListModel model : goodsList) {
                                //只处理扫描数量大于0且供应商开启打印的商品
                                if (model == null || !(model.getInPutCount() > 0 && model.getUniqueCodeList() != null) || !isCanPrintStoreId.contains(model.getSupplierId())) {
                                    continue;
                                }
                                // Only return destination 2 produces an entry; qualifying lines
                                // with other destinations are passed over.
                                if (model.getReturnDestination() == 2) {
                                    // Keys mix order-level values from listModel with line-level
                                    // values from model.
                                    ArrayMap map = new ArrayMap();
                                    map.put("afterSaleSn", listModel.getAfterSaleSn());
                                    map.put("orderSn", model.getOrderSn());

                                    // Only selected codes are sent. If none is selected, the entry
                                    // still goes out with an empty codes list.
                                    ArrayList codes = new ArrayList();
                                    if (model.getUniqueCodeList() != null) {
                                        for (UnpackAfterSaleGoodsListModel.UniqueCodeListBean codeListBean : model.getUniqueCodeList()) {
                                            if (codeListBean != null && codeListBean.isSelected()) {
                                                codes.add(codeListBean.getCode());
                                            }
                                        }
                                    }
                                    map.put("codes", codes);

                                    map.put("returnDestination", model.getReturnDestination());
                                    map.put("skuId", model.getSysGoodsId());
                                    map.put("outOrderSn", listModel.getOutOrderSn());
                                    map.put("skuQuantity", model.getGoodsNum());
                                    map.put("ecGoodsName", model.getEcGoodsName());
                                    map.put("ecGoodsSpec", model.getEcGoodsSpec());
                                    map.put("ecGoodsImage", model.getEcGoodsImage());
                                    map.put("ecGoodsPrice", model.getEcGoodsPrice());
                                    map.put("ecStoreName", listModel.getEcStoreName());
                                    map.put("ecStoreId", listModel.getEcStoreId());
                                    map.put("ecSkuId", model.getEcSkuId());
                                    map.put("unpackNum", model.getUnpackNum());
                                    map.put("supplierId", model.getSupplierId());

                                    // Appended to the list held by the observer, the same list
                                    // that is printed and saved below.
                                    outer.resultList.add(map);
                                }
                            }
                        }
                    }
                }
            }

            LoadingDialog.dismiss();
            // Labels print only when the view's scan setting enables it; saving below happens
            // either way.
            if (FSPAfterSaleScanPutInView.getScanSetting(outer.view).isSubmitToPrint()) {
                outer.view.printReturnLabels(outer.resultList);
            }

            // A failure to serialize or store is only logged, so the reset still runs.
            try {
                SettingManager.putString(FSPAfterSaleScanPutInView.getReprintKey(outer.view), FSPAfterSaleScanPutInView.toJsonString(outer.resultList));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reset comes last, after printing and saving have read resultList.
            outer.view.reset();
        } else {
            // With no print data, nothing is built, printed or saved.
            LoadingDialog.dismiss();
            outer.view.reset();
        }
    }
}
