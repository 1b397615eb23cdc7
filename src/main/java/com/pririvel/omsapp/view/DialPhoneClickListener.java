/*
 * Dials the order's mobile number from the phone popup and closes the popup afterwards.
 */
package com.pririvel.omsapp.view;

import android.view.View;
import android.widget.PopupWindow;

import com.jalrator.textile.common.tools.Utils;

class DialPhoneClickListener implements View.OnClickListener {
    final CallPopupClickListener parent;
    final PopupWindow popupWindow;

    DialPhoneClickListener(CallPopupClickListener parent, PopupWindow popupWindow) {
        this.parent = parent;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // A null mobile skips both the call and the dismiss, so the popup stays open.
        if (parent.model.getMobile() != null) {
            Utils.callPhone(parent.parent.parent.view.getContext(), parent.model.getMobile());
            popupWindow.dismiss();
        }
    }
}
