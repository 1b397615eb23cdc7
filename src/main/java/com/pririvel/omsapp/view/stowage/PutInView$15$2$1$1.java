/*
 * Confirm handler for the note dialog in the stock-up prompt. An empty note is rejected with a
 * toast and nothing else happens. Otherwise the note is stored in the task's params under note,
 * and the stock-up confirmation is shown with those params, items and position.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;

class PutInView$15$2$1$1 implements ZDiscountEditDialog.OnSureClickListener {
    final PutInView$15$2$1 promptItem;

    PutInView$15$2$1$1(final PutInView$15$2$1 item) {
        super();
        promptItem = item;
    }

    @Override
    public void onSureClick(View v, String result) {
        if (StringUtil.isEmpty(result)) {
            ToastUtil.showToastAsync(promptItem.promptTask.outerTask.putInView.getContext(), "备注内容不能为空");
        } else {
            // The note goes into the PutInView$15 task's shared params map, so it travels with the
            // params passed to callShowStockUpConfirm.
            promptItem.promptTask.outerTask.params.put("note", result);
            final PutInView$15 task = promptItem.promptTask.outerTask;
            PutInView.callShowStockUpConfirm(task.putInView, promptItem.validateModel, task.params, task.items, task.position);
        }
    }
}
