/*
 * ButterKnife binding that finds the purchase view in the source view and assigns it to the
 * activity's field; unbind clears that field.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.purMenuPurchase.PMPToPurchaseView;

public class PMPurchaseListActivity_ViewBinding implements Unbinder {
    private PMPurchaseListActivity target;

    public PMPurchaseListActivity_ViewBinding(PMPurchaseListActivity target, View source) {
        this.target = target;

        target.pmpToPurchaseView = Utils.findRequiredViewAsType(source, R.id.pmp_to_purchase_view, "field 'pmpToPurchaseView'", PMPToPurchaseView.class);
    }

    @Override
    public void unbind() {
        PMPurchaseListActivity target = this.target;
        // Calling unbind a second time throws rather than clearing the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pmpToPurchaseView = null;
    }
}
