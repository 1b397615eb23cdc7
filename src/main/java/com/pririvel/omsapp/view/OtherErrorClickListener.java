/*
 * Asks for confirmation before an order is marked with one of two other-error types chosen in a
 * WheelViewDialog. On OK, OtherErrorConfirmListener adds the choice to params and sends the
 * request.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

class OtherErrorClickListener implements View.OnClickListener {
    final TakeGoodsListView view;
    final WheelViewDialog dialog;
    final ArrayMap params;

    OtherErrorClickListener(TakeGoodsListView view, WheelViewDialog dialog, ArrayMap params) {
        this.view = view;
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        CharSequence title;
        // Item 0 is titled as the first label and any other index as the second, so only two
        // choices are expected from the wheel.
        if (dialog.getCurrentItem() == 0) {
            // The colored range starts at index 6, the opening quote, and ends at 10 (13 below),
            // the index just after the closing quote, so only the quoted label is highlighted.
            title = CharSequenceUtil.colorRange(
                    "是否确定标记“下架”异常", ColorUtil.parseColor("#FC4260"), 6, 10);
        } else {
            title = CharSequenceUtil.colorRange(
                    "是否确定标记“门店未开门”异常", ColorUtil.parseColor("#FC4260"), 6, 13);
        }
        ZAlertDialog.create(view.getContext())
                .setTitle("注意")
                .addMessage(title)
                .setOkListener(new OtherErrorConfirmListener(this))
                .show();
    }
}
