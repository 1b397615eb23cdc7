/*
 * Fills the tip and check fields of a TallyingGoodsSubmitTipLayout from its inflated layout and
 * clears them again on unbind. No listeners are attached, so unbind only sets the two fields to
 * null. A second unbind throws.
 */
package com.pririvel.omsapp.view.tallyinggoods;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class TallyingGoodsSubmitTipLayout_ViewBinding implements Unbinder {
    private TallyingGoodsSubmitTipLayout target;

    public TallyingGoodsSubmitTipLayout_ViewBinding(TallyingGoodsSubmitTipLayout target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or if the view has a different type.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.ctvCheck = Utils.findRequiredViewAsType(source, R.id.ctv_check, "field 'ctvCheck'", CheckedTextView.class);
    }

    @Override
    public void unbind() {
        TallyingGoodsSubmitTipLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTip = null;
        target.ctvCheck = null;
    }
}
