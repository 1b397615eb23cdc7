/*
 * Copies the order's mobile number from the phone popup to the clipboard, confirms with a toast
 * and closes the popup.
 */
package com.pririvel.omsapp.view;

import android.view.View;
import android.widget.PopupWindow;

import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

class CopyPhoneClickListener implements View.OnClickListener {
    final CallPopupClickListener parent;
    final PopupWindow popupWindow;

    CopyPhoneClickListener(CallPopupClickListener parent, PopupWindow popupWindow) {
        this.parent = parent;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // With a null mobile nothing happens, and the popup stays open.
        if (parent.model.getMobile() != null) {
            // The context is taken from the TakeGoodsListView, three parent links up from this
            // listener.
            Utils.copyText(parent.model.getMobile(),
                    parent.parent.parent.view.getContext());
            ToastUtil.showToast(parent.parent.parent.view.getContext(), "复制成功");
            popupWindow.dismiss();
        }
    }
}
