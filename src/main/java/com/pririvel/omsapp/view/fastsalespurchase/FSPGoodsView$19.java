/*
 * Routes the wheel dialog's current item to an exception submission. Items 0 and 1 open a
 * follow-up dialog whose callback, FSPGoodsView$19$1 or $19$2, fills the map and submits it; any
 * other index submits excType ["5"] at once.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.view.View;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.view.WheelViewDialog;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;

import java.util.ArrayList;

class FSPGoodsView$19 implements View.OnClickListener {
    final FSPGoodsView view;
    final WheelViewDialog dialog;
    final ArrayMap map;

    FSPGoodsView$19(final FSPGoodsView view, final WheelViewDialog dialog, final ArrayMap map) {
        this.view = view;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        // Each path overwrites excType, but an excMsg or excTime put into the same map earlier
        // stays in it.
        if (dialog.getCurrentItem() == 0) {
            ZDiscountEditDialog.create(view.getContext(), 100).setTitle("缺货原因")
                    .setSureListener(new FSPGoodsView$19$1(this)).show();
        } else if (this.dialog.getCurrentItem() == 1) {
            FSPGoodsView.showTimePicker(this.view, new FSPGoodsView$19$2(this));
        } else {
            ArrayList<String> list = new ArrayList<>();
            list.add("5");
            this.map.put("excType", list);
            this.view.submitException(this.map);
        }
    }
}
