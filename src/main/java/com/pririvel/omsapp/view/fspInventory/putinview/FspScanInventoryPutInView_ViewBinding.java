/*
 * Binds the views of FspScanInventoryPutInView in the Butterknife pattern. The constructor looks
 * up eight required views in source by id and assigns each to a field of the target; Butterknife's
 * helper throws if an id is missing or the view has another type. unbind nulls every one of those
 * fields and clears the stored target. Calling unbind a second time throws IllegalStateException.
 */
package com.pririvel.omsapp.view.fspInventory.putinview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class FspScanInventoryPutInView_ViewBinding implements Unbinder {
    private FspScanInventoryPutInView target;

    public FspScanInventoryPutInView_ViewBinding(FspScanInventoryPutInView target, View source) {
        this.target = target;

        // Each string names the target field and is used only in the error message when the lookup
        // fails.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
        target.zRecyclerView = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyclerView'", ZRecyclerView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        target.tvWaitCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_check_num, "field 'tvWaitCheckNum'", TextView.class);
        target.tvCurrentCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_current_check_num, "field 'tvCurrentCheckNum'", TextView.class);
        target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchButton.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.mTakingTip = Utils.findRequiredViewAsType(source, R.id.ll_layout_taking_Tip, "field 'mTakingTip'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so this.target can be cleared before the fields
        // are nulled.
        FspScanInventoryPutInView target = this.target;
        // Because the target is set to null just below, a repeated unbind reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.zRecyclerView = null;
        target.btnSubmit = null;
        target.tvWaitCheckNum = null;
        target.tvCurrentCheckNum = null;
        target.btnSwitch = null;
        target.tvOk = null;
        target.mTakingTip = null;
    }
}
