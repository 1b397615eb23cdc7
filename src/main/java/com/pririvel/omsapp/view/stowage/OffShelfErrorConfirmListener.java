/*
 * Asks for confirmation before a row is marked with an off-shelf error type. On click it reads the
 * wheel dialog's current item and builds a warning message with part of it colored. It then shows
 * an alert whose OK button runs OffShelfErrorSubmitListener, which reads the same selection,
 * params and position from this listener.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.view.WheelViewDialog;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

class OffShelfErrorConfirmListener implements View.OnClickListener {
    final PutInView view;
    final WheelViewDialog dialog;
    final ArrayMap params;
    final int position;

    OffShelfErrorConfirmListener(PutInView view, WheelViewDialog dialog, ArrayMap params, int position) {
        this.view = view;
        this.dialog = dialog;
        this.params = params;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CharSequence message;
        // Item 0 picks the first message, and every other index picks the second. In both strings,
        // 6 is the opening quote mark; 10 and 13 are the positions just after the closing quote.
        // The ranges must change if the wording does.
        if (dialog.getCurrentItem() == 0) {
            message = CharSequenceUtil.colorRange("是否确定标记“下架”异常",ColorUtil.parseColor("#FC4260"),6,10);
        } else {
            message = CharSequenceUtil.colorRange("是否确定标记“门店未开门”异常",ColorUtil.parseColor("#FC4260"),6,13);
        }
        ZAlertDialog.create(view.getContext())
                .setTitle("注意")
                .addMessage(message)
                .setOkListener(new OffShelfErrorSubmitListener(this))
                .show();
    }

}
