/*
 * Collects the checked orders of one search-code row into price-change parameters and, if the
 * selection passes its checks, opens the price-change dialog through
 * PutInView.callShowAlterPriceDialog. Order ids and detail ids of checked orders are joined with
 * commas, omsUuids are joined without repeats, and the row's diffPrice is added. A row where a
 * unique code is selected under an unchecked order is rejected. A row with no checked order is
 * rejected too.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.SearchCodeModel;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;

class AlterPriceClickListener implements View.OnClickListener {
    final SearchCodeAdapter adapter;

    final SearchCodeModel model;

    final ZRecyclerView recyclerView;

    final TextView summaryView;

    AlterPriceClickListener (SearchCodeAdapter adapter, SearchCodeModel model, ZRecyclerView recyclerView, TextView summaryView) {
        this.adapter = adapter;
        this.model = model;
        this.recyclerView = recyclerView;
        this.summaryView = summaryView;
    }

    @Override
    public void onClick(View v) {
        // Stays empty until a checked order is met, so the size check below can tell that nothing
        // was selected.
        ArrayMap<String, Object> alterPrice = new ArrayMap<>();
        String fuJiaLeiOrder = "";//存储orderId
        // Becomes true when an unchecked order still has at least one selected unique code,
        // meaning only part of that order is chosen.
        boolean isAllSelect = false;
        String takeGoodsDetailsIds = "";
        String omsUuids = "";
        if (model != null && model.getOrderList() != null) {
            for (int i = 0; i < model.getOrderList().size(); i++) {
                OrderListModel orderListModel = model.getOrderList().get(i);
                if (orderListModel != null) {
                    //订单已勾选时收集改价参数
                    if (orderListModel.isOrderCheck()) {
                        //存储orderId
                        fuJiaLeiOrder = fuJiaLeiOrder + (StringUtil.isNotEmpty(fuJiaLeiOrder) ? "," + orderListModel.getOrderId() : orderListModel.getOrderId());

                        //存储takeGoodsDetailsIds
                        takeGoodsDetailsIds = takeGoodsDetailsIds + (StringUtil.isNotEmpty(takeGoodsDetailsIds) ? "," + orderListModel.getId() : orderListModel.getId());

                        // Example: checked orders with omsUuids A, A and B give "A,B", because a
                        // uuid already in the string is skipped. A checked order with no omsUuid
                        // ends the whole click before any dialog opens.
                        if (orderListModel.getOmsUuid() != null) {
                            //存储不重复的omsUuid
                            if (!omsUuids.contains(orderListModel.getOmsUuid()))
                                omsUuids = omsUuids + (StringUtil.isNotEmpty(omsUuids) ? "," + orderListModel.getOmsUuid() : orderListModel.getOmsUuid());
                        } else {
                            // A checked order without an omsUuid stops the price change.
                            ToastUtil.showToastAsync(adapter.putInView.getContext(), "参数缺失");
                            return;
                        }

                        // These three entries are overwritten on each checked order, so after the
                        // loop they hold the joined strings for all checked orders.
                        alterPrice.put("takeGoodsDetailsIds", takeGoodsDetailsIds);
                        alterPrice.put("omsUuid", omsUuids);
                        alterPrice.put("diffPrice", model.getDiffPrice());
                        //订单未勾选但有单品勾选
                    } else if (orderListModel.getUniqueCodeList() != null) {
                        for (int j = 0; j < orderListModel.getUniqueCodeList().size(); j++) {
                            if (orderListModel.getUniqueCodeList().get(j).isSelectCode()) {
                                isAllSelect = true;
                            }
                        }
                    }
                }
            }
        }

        // Partial selection is tested first, so it blocks the price change even when other orders
        // are fully checked.
        if (isAllSelect) {
            ToastUtil.showToastAsync(adapter.putInView.getContext(), "请勾选全选按钮后操作改价");
            return;
        }

        if (alterPrice.size() == 0) {
            ToastUtil.showToastAsync(adapter.putInView.getContext(), "请先选中订单");
            return;
        }

        //显示改价对话框
        PutInView.callShowAlterPriceDialog(adapter.putInView, alterPrice, model, fuJiaLeiOrder, recyclerView, summaryView);
    }

}
