/*
 * Connects a NoPurchaseIntoStorageView to the views in its layout using ButterKnife. The
 * constructor looks up each view by id inside source, checks its type and stores it in the
 * matching field of target. unbind clears the same fields. Construction must come before unbind,
 * and unbind may run only once per binding.
 */
package com.pririvel.omsapp.view.nopurchaseintostorage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class NoPurchaseIntoStorageView_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null to mark the binding as cleared.
     */
    private NoPurchaseIntoStorageView target;

    /**
     * source must be the inflated layout that contains every id used here, since each lookup is
     * required.
     */
    public NoPurchaseIntoStorageView_ViewBinding(NoPurchaseIntoStorageView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view is not of the requested class. A layout change therefore fails at
        // bind time rather than later as a null field.
        target.tvWareHouse = Utils.findRequiredViewAsType(source, R.id.tv_ware_house_name, "field 'tvWareHouse'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etSearch'", EditText.class);
        target.rcvNoPurchaseIntoStorage = Utils.findRequiredViewAsType(source, R.id.rcv_no_purchase_into_storage, "field 'rcvNoPurchaseIntoStorage'", RecyclerView.class);
        target.selectorAllButton = Utils.findRequiredViewAsType(source, R.id.selector_all_button, "field 'selectorAllButton'", ImageView.class);
        target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
        target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
        target.btnAllClear = Utils.findRequiredViewAsType(source, R.id.btn_all_clear, "field 'btnAllClear'", TextView.class);
        target.btnIntoStorage = Utils.findRequiredViewAsType(source, R.id.btn_into_storage, "field 'btnIntoStorage'", TextView.class);
        target.ivWareHouse = Utils.findRequiredViewAsType(source, R.id.iv_ware_house, "field 'ivWareHouse'", ImageView.class);
        target.tvLoadHistoryCode = Utils.findRequiredViewAsType(source, R.id.tv_load_history_code, "field 'tvLoadHistoryCode'", TextView.class);
        target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
        // The requested class here is TextView, so any TextView subclass found at this id passes
        // the check.
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        target.rlStore = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are released.
        NoPurchaseIntoStorageView target = this.target;
        // A second unbind call fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the target's references to the layout's views so the target
        // does not keep them alive after teardown.
        target.tvWareHouse = null;
        target.etSearch = null;
        target.rcvNoPurchaseIntoStorage = null;
        target.selectorAllButton = null;
        target.tvIsallCheck = null;
        target.tvSumPrice = null;
        target.btnAllClear = null;
        target.btnIntoStorage = null;
        target.ivWareHouse = null;
        target.tvLoadHistoryCode = null;
        target.ivOut = null;
        target.etRemark = null;
        target.tvStoreName = null;
        target.ivStore = null;
        target.tvStore = null;
        target.rlStore = null;
        target.rlLayout = null;
        target.tvMemo = null;
    }
}
