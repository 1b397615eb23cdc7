/*
 * Handles confirmation from a two-choice wheel dialog. It writes the chosen exception type into
 * the shared map, then shows an alert whose OK listener, FSPGoodsView$18$1, submits that same map,
 * so nothing is submitted until the alert is accepted.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.view.View;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.view.WheelViewDialog;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

class FSPGoodsView$18 implements View.OnClickListener {
    final FSPGoodsView view;
    final WheelViewDialog dialog;
    final ArrayMap map;

    FSPGoodsView$18(final FSPGoodsView view, final WheelViewDialog dialog, final ArrayMap map) {
        this.view = view;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public void onClick(final View v) {
        CharSequence charSequence;
        // Item 0 yields excType ["6"] and every other index yields ["7"]; each is a one-element
        // list that replaces any earlier value.
        if (this.dialog.getCurrentItem() == 0) {
            ArrayList<String> list = new ArrayList<>();
            list.add("6");
            this.map.put("excType", list);
            // Offsets 6 and 10 bracket the quoted label “下架” in the message, so colorRange tints
            // only that label in #FC4260.
            charSequence = CharSequenceUtil.colorRange("是否确定标记“下架”异常", ColorUtil.parseColor("#FC4260"), 6, 10);
        } else {
            ArrayList<String> list = new ArrayList<>();
            list.add("7");
            this.map.put("excType", list);
            // Here 6 and 13 bracket “门店未开门” in the same way.
            charSequence = CharSequenceUtil.colorRange("是否确定标记“门店未开门”异常", ColorUtil.parseColor("#FC4260"), 6, 13);
        }
        ZAlertDialog.create(this.view.getContext()).setTitle("注意").addMessage(charSequence)
                .setOkListener(new FSPGoodsView$18$1(this)).show();
    }
}
