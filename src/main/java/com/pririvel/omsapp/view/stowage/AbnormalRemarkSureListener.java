/*
 * Handles the confirm button of the abnormal-remark dialog. Non-blank text goes to the server in a
 * StowageMiners appendSellerRemark request keyed by the order goods id, and AppendRemarkObserver
 * gets the result. Blank text only raises a toast.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;

class AbnormalRemarkSureListener implements ZDiscountEditDialog.OnSureClickListener {
    final AbnormalRemarkClickListener abnormalRemarkClick;

    AbnormalRemarkSureListener(AbnormalRemarkClickListener abnormalRemarkClick) {
        this.abnormalRemarkClick = abnormalRemarkClick;
    }

    @Override
    public void onSure(View v, String text) {
        // Input that fails the isNotBlank check gets a toast and sends no request.
        if (StringUtil.isNotBlank(text)) {
            ZData.createMiner(StowageMiners.class)
                    .appendSellerRemark(abnormalRemarkClick.model.getOrderGoodsId(), text, new AppendRemarkObserver(this))
                    .execute();
        } else {
            ToastUtil.showToastAsync(abnormalRemarkClick.orderAdapter.searchAdapter.putInView.getContext(), "不能为空");
        }
    }

}
