/*
 * Dials the order's mobile number from the contact popup, then closes the popup. A null number
 * does nothing and leaves the popup open.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;
import android.widget.PopupWindow;

import com.jalrator.textile.common.tools.Utils;

class CallPhoneClickListener implements View.OnClickListener {
    /**
     * Gives the order model, and through its adapter chain the Context used for the call.
     */
    final CallPopupClickListener callPopup;

    final PopupWindow popup;

    CallPhoneClickListener(CallPopupClickListener callPopup, PopupWindow popup) {
        this.callPopup = callPopup;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (callPopup.model.getMobile() != null) {
            Utils.callPhone(callPopup.orderAdapter.searchAdapter.putInView.getContext(), callPopup.model.getMobile());
            popup.dismiss();
        }
    }
}
