/*
 * Adapter for the unique codes under one order row. Each row shows one identifier chosen by scan
 * type, copies it on long press, and has a check icon whose tap toggles that code's selection. The
 * adapter holds the owning order, so a checked order forces its codes to selected as they bind.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.OrderListModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

class PutInView$10$8$9 extends RecyclerViewBaseAdapter<OrderListModel.UniqueCodeListModel, SimpleViewHolder> {
    final OrderListModel orderListModel;
    final PutInView$10$8 orderAdapter;

    PutInView$10$8$9(PutInView$10$8 adapter, OrderListModel model) {
        this.orderAdapter = adapter;
        this.orderListModel = model;
    }

    @Override
    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int layoutViewType) {
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.take_goods_code_view, null));
    }

    @Override
    protected void bindData(SimpleViewHolder viewHolder, OrderListModel.UniqueCodeListModel uniqueCodeListModel, int position) {
        ImageView ivcheck = viewHolder.itemView.findViewById(R.id.selector_code);
        TextView txtcode = viewHolder.itemView.findViewById(R.id.tv_goods_code);
        String code;
        // Scan type picks the identifier that is both shown and copied: 1 gives the unique code, 2
        // the shop order number, and any other value the external goods label. For example,
        // scanType 3 shows getOutUniqueCode().
        if (uniqueCodeListModel.getScanType() == 1) {
            code = uniqueCodeListModel.getUniqueCode();
            txtcode.setText("商品唯一码:" + code);
        } else if (uniqueCodeListModel.getScanType() == 2) {
            code = uniqueCodeListModel.getOutOrderSn();
            txtcode.setText("店铺订单号:" + code);
        } else {
            code = uniqueCodeListModel.getOutUniqueCode();
            txtcode.setText("外部商品标签:" + code);
        }

        // The long-press listener captures the same string chosen above, so the copied text is the
        // shown code without its label prefix.
        txtcode.setOnLongClickListener(new PutInView$10$8$9$1(this, code));
        // Binding writes to the model: a checked order marks each code selected as it binds. An
        // unchecked order leaves each code's flag as it was.
        if (this.orderListModel.isOrderCheck()) {
            uniqueCodeListModel.setSelectCode(this.orderListModel.isOrderCheck());
        }

        // The icon reflects the flag after that propagation, so a checked order's codes all show
        // as selected.
        if (uniqueCodeListModel.isSelectCode()) {
            ivcheck.setImageResource(R.mipmap.pitch_on_icon);
        } else {
            ivcheck.setImageResource(R.mipmap.unselected_icon);
        }

        // A new listener is set on every bind, replacing the one a recycled holder carried.
        ivcheck.setOnClickListener(new PutInView$10$8$9$2(this, uniqueCodeListModel));
    }
}
