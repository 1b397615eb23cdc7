/*
 * Closes the contact popup built by CallPopupClickListener without copying or dialing anything.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;
import android.widget.PopupWindow;

class CancelPopupClickListener implements View.OnClickListener {
    final CallPopupClickListener callPopup;

    /**
     * The same window instance that the copy and call options dismiss.
     */
    final PopupWindow popup;

    CancelPopupClickListener(CallPopupClickListener callPopup, PopupWindow popup) {
        this.callPopup = callPopup;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }


}
