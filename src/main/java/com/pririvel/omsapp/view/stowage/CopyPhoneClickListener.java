/*
 * Copies the order's mobile number to the clipboard, confirms with a toast and closes the popup. A
 * null number does nothing and leaves the popup open.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;
import android.widget.PopupWindow;

import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

class CopyPhoneClickListener implements View.OnClickListener {
    final CallPopupClickListener callPopup;

    final PopupWindow popup;

    CopyPhoneClickListener (CallPopupClickListener callPopup, PopupWindow popup) {
        this.callPopup = callPopup;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Only null is filtered out, so an empty number is still copied and reported as a success.
        if (callPopup.model.getMobile() != null) {
            Utils.copyText(callPopup.model.getMobile(), callPopup.orderAdapter.searchAdapter.putInView.getContext());
            ToastUtil.showToastAsync(callPopup.orderAdapter.searchAdapter.putInView.getContext(), "复制成功");
            popup.dismiss();
        }
    }
}
