/*
 * On the alert's OK, records the wheel selection as otherErrorType in the params map shared with
 * OffShelfErrorConfirmListener. It then calls PutInView.callOffShelf with that map and the row
 * position.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.jalrator.android.framework.util.Logger;

class OffShelfErrorSubmitListener implements View.OnClickListener {
    private final OffShelfErrorConfirmListener owner;

    OffShelfErrorSubmitListener(OffShelfErrorConfirmListener owner) {
        this.owner=owner;
    }

    @Override
    public void onClick(View view) {
        Logger.logError("TakeGoodsListView", owner.dialog.getCurrentItem() + "otherDialog");
        owner.params.put("otherErrorType", owner.dialog.getCurrentItem());
        PutInView.callOffShelf(owner.view, owner.params, owner.position);
    }
}
