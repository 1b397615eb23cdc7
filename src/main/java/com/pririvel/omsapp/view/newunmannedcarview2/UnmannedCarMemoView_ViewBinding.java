/*
 * Assigns the marquee's ViewFlipper from the source view by id, and clears it on the single
 * allowed unbind.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class UnmannedCarMemoView_ViewBinding implements Unbinder {
    private UnmannedCarMemoView target;

    public UnmannedCarMemoView_ViewBinding(UnmannedCarMemoView target, View source) {
        this.target = target;

        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    }

    @Override
    public void unbind() {
        UnmannedCarMemoView target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewFlipper = null;
    }
}
