/*
 * Closes the phone popup opened by CallPopupClickListener when its cancel row is clicked, without
 * copying or dialing.
 */
package com.pririvel.omsapp.view;

import android.view.View;
import android.widget.PopupWindow;

class CancelPopupClickListener implements View.OnClickListener {
    final CallPopupClickListener parent;
    final PopupWindow popupWindow;

    CancelPopupClickListener(CallPopupClickListener parent, PopupWindow popupWindow) {
        this.parent = parent;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses; the order model is left untouched.
        popupWindow.dismiss();
    }
}
