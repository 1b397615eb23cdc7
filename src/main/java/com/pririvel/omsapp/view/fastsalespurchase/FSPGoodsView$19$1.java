/*
 * Sure listener for the out-of-stock reason editor: it stores the typed text under excMsg, sets
 * excType to ["1"] and submits the map held by FSPGoodsView$19.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.view.View;

import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;

import java.util.ArrayList;

class FSPGoodsView$19$1 implements ZDiscountEditDialog.OnSureClickListener {
    final FSPGoodsView$19 this$1;

    FSPGoodsView$19$1(final FSPGoodsView$19 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onSure(final View v, final String message) {
        this.this$1.map.put("excMsg", message);
        final ArrayList<String> list = new ArrayList<>();
        list.add("1");
        this.this$1.map.put("excType", list);
        this.this$1.view.submitException(this.this$1.map);
    }
}
