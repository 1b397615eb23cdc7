/*
 * Collects the checked orders of an expanded goods item into request parameters for a price change
 * and passes them to the view's alter-price dialog. The action is refused when the goods is
 * collapsed, when a checked order lacks an omsUuid, when an unchecked order still has a selected
 * unique code, or when no order is checked.
 */
package com.pririvel.omsapp.view;

import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.GoodsListModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;

class TakeGoodsListView$6$4 implements View.OnClickListener {
    final TakeGoodsListView$6 parent;
    final GoodsListModel goods;
    final ZRecyclerView recyclerView;
    final TextView sumView;

    TakeGoodsListView$6$4(final TakeGoodsListView$6 parent, final GoodsListModel goods, final ZRecyclerView recyclerView, final TextView sumView) {
        this.parent = parent;
        this.goods = goods;
        this.recyclerView = recyclerView;
        this.sumView = sumView;
    }

    @Override
    public void onClick(View view) {


        // A price change is only allowed while the goods item is expanded.
        if (!goods.isOpen()) {
            ToastUtil.showToastAsync(parent.this$0.getContext(), "请展开订单再进行改价");
            return;
        }

        // The map holds takeGoodsDetailsIds, omsUuid and diffPrice, and is rewritten for each
        // checked order so it ends with the full joined lists. orderIds stays out of the map and
        // is passed as its own argument.
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Despite its name, this flag is set when an unchecked order still has a selected code.
        boolean haveNotSelectedCode = false;

        String orderIds = "";
        String takeGoodsDetailsIds = "";
        String omsUuid = "";

        if (goods != null && goods.getOrderModels() != null) {
            for (int i = 0; i < goods.getOrderModels().size(); i++) {
                OrderListModel orderModel = goods.getOrderModels().get(i);

                if (orderModel.isOrderCheck()) {
                    // The first id is added alone and later ones get a comma prefix, so orders 11
                    // and 12 give "11,12".
                    orderIds += (StringUtil.isNotEmpty(orderIds) ? (","+orderModel.getOrderId()) : orderModel.getOrderId());
                    takeGoodsDetailsIds += (StringUtil.isNotEmpty(takeGoodsDetailsIds)?(","+orderModel.getId()):orderModel.getId());

                    if (orderModel.getOmsUuid() != null) {
                        // Uuids already present are not appended again, so orders with uuids a, a
                        // and b give "a,b".
                        if (!omsUuid.contains(orderModel.getOmsUuid())) {
                            omsUuid += (StringUtil.isNotEmpty(omsUuid) ? ("," + orderModel.getOmsUuid()) : orderModel.getOmsUuid());
                        }
                    } else {
                        // A missing omsUuid shows a message and stops the price change.
                        ToastUtil.showToastAsync(parent.this$0.getContext(), "参数缺失");
                        return;
                    }
                    map.put("takeGoodsDetailsIds", takeGoodsDetailsIds);
                    map.put("omsUuid",omsUuid);
                    map.put("diffPrice",goods.getDiffPrice());

                } else {

                    // A partly selected order blocks the price change; the whole order has to be
                    // checked first.
                    if (orderModel.getUniqueCodeList() != null) {
                        for (int j = 0; j < orderModel.getUniqueCodeList().size(); j++) {
                            if (orderModel.getUniqueCodeList().get(j).isSelectCode()) {
                                haveNotSelectedCode = true;
                            }
                        }
                    }
                }
            }
        }

        if (haveNotSelectedCode) {
            ToastUtil.showToastAsync(parent.this$0.getContext(), "请勾选全选按钮后操作改价");
            return;
        }
        // An empty map means no order was checked.
        if (map.size() == 0) {
            ToastUtil.showToastAsync(parent.this$0.getContext(), "请先选中订单");
            return;
        }

        // The collected parameters, the goods, the order ids and the row's list and sum views go
        // to the dialog so it can update the row.
        TakeGoodsListView.callShowAlterPriceDialog(parent.this$0, map, goods,orderIds,recyclerView,sumView);
    }
}
