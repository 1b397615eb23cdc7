/*
 * Binds put_in_view from the root view into FspScanInventoryActivity.putInView and clears it on
 * unbind; because the first unbind nulls the activity reference, a second unbind throws
 * IllegalStateException.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.fspInventory.putinview.FspScanInventoryPutInView;

public class FspScanInventoryActivity_ViewBinding implements Unbinder {
    private FspScanInventoryActivity activity;

    public FspScanInventoryActivity_ViewBinding(FspScanInventoryActivity activity, View source) {
        this.activity = activity;
        // ButterKnife throws here if the view is absent or not a FspScanInventoryPutInView.
        activity.putInView = Utils.findRequiredViewAsType(source, R.id.put_in_view, "field 'putInView'", FspScanInventoryPutInView.class);
    }

    @Override
    public void unbind() {
        FspScanInventoryActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            activity = null;
            target.putInView = null;
        }
    }
}
