/*
 * Binds the twelve annotated fields of a PurchaseReturnScanParentView to the child views of its
 * inflated layout and clears them again. The constructor looks up each id in the source view,
 * checks the type and assigns the field. unbind nulls them all and drops the target, so each
 * binding can be released only once. ButterKnife.bind(this) in the view's initView creates this
 * object.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class PurchaseReturnScanParentView_ViewBinding implements Unbinder {
    private PurchaseReturnScanParentView target;

    /**
     * Each lookup throws, naming the field, if the id is absent from the source view or the view
     * has another type; the search box must be an EditTextWithDelete and the list a
     * PurchaseReturnScanView.
     */
    public PurchaseReturnScanParentView_ViewBinding(PurchaseReturnScanParentView target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
        target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
        target.purchaseReturnListView = Utils.findRequiredViewAsType(source, R.id.purchase_return_list_view, "field 'purchaseReturnListView'", PurchaseReturnScanView.class);
        target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
        target.butPurchaseReturn = Utils.findRequiredViewAsType(source, R.id.but_purchase_return, "field 'butPurchaseReturn'", Button.class);
        target.btnRejectReturn = Utils.findRequiredViewAsType(source, R.id.btn_reject_return, "field 'btnRejectReturn'", Button.class);
        target.ctAll = Utils.findRequiredViewAsType(source, R.id.ct_all, "field 'ctAll'", CheckedTextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        target.butOfflineReturn = Utils.findRequiredViewAsType(source, R.id.but_offline_return, "field 'butOfflineReturn'", Button.class);
    }

    @Override
    public void unbind() {
        // Clearing the target first makes a repeated unbind throw "Bindings already cleared."
        // instead of nulling the fields a second time.
        PurchaseReturnScanParentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.nameOfShop = null;
        target.storeAddress = null;
        target.copy = null;
        target.purchaseReturnListView = null;
        target.tvIsallCheck = null;
        target.butPurchaseReturn = null;
        target.btnRejectReturn = null;
        target.ctAll = null;
        target.tvTotalAmount = null;
        target.llStore = null;
        target.butOfflineReturn = null;
    }
}
