/*
 * ButterKnife binding that finds the search box and the supplier list view in the source view and
 * assigns them to the activity's fields; unbind clears both.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.nopurchaseintostorage.NoPurchaseSelectStoreListView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class NoPurchaseSelectStoreActivity_ViewBinding implements Unbinder {
    private NoPurchaseSelectStoreActivity target;

    public NoPurchaseSelectStoreActivity_ViewBinding(NoPurchaseSelectStoreActivity target, View source) {
        this.target = target;

        // Both lookups are required, so a layout missing either id fails during binding, before
        // onCreate sets its listeners.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
        target.noPurchaseSelectStoreListView = Utils.findRequiredViewAsType(source, R.id.no_purchase_select_store_list_view, "field 'noPurchaseSelectStoreListView'", NoPurchaseSelectStoreListView.class);
    }

    @Override
    public void unbind() {
        NoPurchaseSelectStoreActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.noPurchaseSelectStoreListView = null;
    }
}
