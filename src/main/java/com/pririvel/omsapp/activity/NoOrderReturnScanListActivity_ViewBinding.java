/*
 * ButterKnife binding that finds the scan parent view in the source view and assigns it to the
 * activity's field when constructed; unbind clears the field again.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.salesreturn.NoOrderReturnScanParentView;

/**
 * 无订单扫码退货列表页
 */
public class NoOrderReturnScanListActivity_ViewBinding implements Unbinder {
    private NoOrderReturnScanListActivity target;

    public NoOrderReturnScanListActivity_ViewBinding(NoOrderReturnScanListActivity target, View source) {
        this.target = target;

        // The lookup is required, so a layout without this id fails here rather than leaving the
        // field null.
        target.noOrderReturnScanParentView = Utils.findRequiredViewAsType(source, R.id.no_order_return_scan_parent_view, "field 'noOrderReturnScanParentView'", NoOrderReturnScanParentView.class);
    }

    @Override
    public void unbind() {
        NoOrderReturnScanListActivity target = this.target;
        // A second unbind throws rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noOrderReturnScanParentView = null;
    }
}
