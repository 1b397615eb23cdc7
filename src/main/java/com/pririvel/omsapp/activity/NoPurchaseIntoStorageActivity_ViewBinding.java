/*
 * ButterKnife binding that finds the storage entry view in the source view and assigns it to the
 * activity's field; unbind sets that field back to null.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.nopurchaseintostorage.NoPurchaseIntoStorageView;

/**
 * 无进货入库
 */
public class NoPurchaseIntoStorageActivity_ViewBinding implements Unbinder {
    private NoPurchaseIntoStorageActivity target;

    public NoPurchaseIntoStorageActivity_ViewBinding(NoPurchaseIntoStorageActivity target, View source) {
        this.target = target;

        // A required lookup: a layout without this id fails at bind time.
        target.noPurchaseIntoStorageView = Utils.findRequiredViewAsType(source, R.id.no_purchase_into_storage_view, "field 'noPurchaseIntoStorageView'", NoPurchaseIntoStorageView.class);
    }

    @Override
    public void unbind() {
        NoPurchaseIntoStorageActivity target = this.target;
        // Unbinding twice throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noPurchaseIntoStorageView = null;
    }
}
