/*
 * Connects a TallyingGoodsPutInView to the views of its layout in the ButterKnife Unbinder style.
 * The constructor finds each view by id in source and stores it in a field of the target. unbind
 * later clears those fields and releases the target, and it may run only once.
 */
package com.pririvel.omsapp.view.tallyinggoods.putinview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class TallyingGoodsPutInView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Null means the bindings are already released.
     */
    private TallyingGoodsPutInView target;

    /**
     * Each lookup goes through findRequiredViewAsType, which names the field in its error when the
     * id is missing or the view has the wrong type. All eight views must therefore exist in
     * source's layout.
     */
    public TallyingGoodsPutInView_ViewBinding(TallyingGoodsPutInView target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
        target.zRecyclerView = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyclerView'", ZRecyclerView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        target.btnSwitchMultipleSupplierStallyingGoods = Utils.findRequiredViewAsType(source, R.id.btn_switch_multiple_supplier_stallying_goods, "field 'btnSwitchMultipleSupplierStallyingGoods'", SwitchButton.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.mTakingTip = Utils.findRequiredViewAsType(source, R.id.ll_layout_taking_Tip, "field 'mTakingTip'", LinearLayout.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    /**
     * Drops the target reference before nulling its fields, so a second call finds null and throws
     * instead of touching the view again.
     */
    @Override
    public void unbind() {
        TallyingGoodsPutInView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.zRecyclerView = null;
        target.tvSum = null;
        target.btnSubmit = null;
        target.btnSwitchMultipleSupplierStallyingGoods = null;
        target.tvOk = null;
        target.mTakingTip = null;
        target.flContent = null;
    }
}
