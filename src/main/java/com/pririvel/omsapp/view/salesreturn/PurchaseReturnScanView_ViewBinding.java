/*
 * Attaches a PurchaseReturnScanView's rcvScan field to the ZRecyclerView with id rcv_scan,
 * throwing if that view is missing or has another type. unbind nulls the field and throws if it is
 * called again.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class PurchaseReturnScanView_ViewBinding implements Unbinder {
    private PurchaseReturnScanView target;

    public PurchaseReturnScanView_ViewBinding(PurchaseReturnScanView target, View source) {
        this.target = target;

        target.rcvScan = Utils.findRequiredViewAsType(source, R.id.rcv_scan, "field 'rcvScan'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        PurchaseReturnScanView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvScan = null;
    }
}
