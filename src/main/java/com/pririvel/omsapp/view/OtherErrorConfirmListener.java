package com.pririvel.omsapp.view;

import android.util.Log;
import android.view.View;

class OtherErrorConfirmListener implements View.OnClickListener {
    final OtherErrorClickListener parent;

    OtherErrorConfirmListener(OtherErrorClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // The wheel is read again on confirm, so the stored value is whatever item is selected
        // when OK is pressed.
        Log.e("TakeGoodsListView", parent.dialog.getCurrentItem() + "otherDialog");
        // The shared params map is changed in place under the key "otherErrorType" before the
        // confirm request is made.
        parent.params.put("otherErrorType", parent.dialog.getCurrentItem());
        TakeGoodsListView.callRequestConfirmOperation(parent.view, parent.params);
    }
}
