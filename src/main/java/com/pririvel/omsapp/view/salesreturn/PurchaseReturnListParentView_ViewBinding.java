/*
 * Binds the fields of a PurchaseReturnListParentView to the child views of its inflated layout and
 * later clears them. The constructor looks up each annotated id in the source view, checks the
 * view's type and assigns it to the matching field. unbind nulls those fields and drops the
 * target, so each binding can be released only once. ButterKnife.bind(this) in the view's initView
 * creates this object.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class PurchaseReturnListParentView_ViewBinding implements Unbinder {
    private PurchaseReturnListParentView target;

    /**
     * findRequiredViewAsType throws, naming the field, when an id is missing from the source view
     * or the view has another type, so every id listed here must exist in the inflated layout.
     */
    public PurchaseReturnListParentView_ViewBinding(PurchaseReturnListParentView target, View source) {
        this.target = target;

        target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
        // The list is looked up as a PurchaseReturnListView, so the layout must hold that class at
        // purchase_return_list_view.
        target.purchaseReturnListView = Utils.findRequiredViewAsType(source, R.id.purchase_return_list_view, "field 'purchaseReturnListView'", PurchaseReturnListView.class);
        target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
        target.butQrRefund = Utils.findRequiredViewAsType(source, R.id.but_qr_refund, "field 'butQrRefund'", Button.class);
        target.butPurchaseReturn = Utils.findRequiredViewAsType(source, R.id.but_purchase_return, "field 'butPurchaseReturn'", Button.class);
        target.btnRejectReturn = Utils.findRequiredViewAsType(source, R.id.btn_reject_return, "field 'btnRejectReturn'", Button.class);
        target.ctAll = Utils.findRequiredViewAsType(source, R.id.ct_all, "field 'ctAll'", CheckedTextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.butOfflineReturn = Utils.findRequiredViewAsType(source, R.id.but_offline_return, "field 'butOfflineReturn'", Button.class);
        target.dialing = Utils.findRequiredViewAsType(source, R.id.dialing, "field 'dialing'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before the views are released, so
        // a second call finds null and throws instead of running again.
        PurchaseReturnListParentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameOfShop = null;
        target.storeAddress = null;
        target.copy = null;
        target.purchaseReturnListView = null;
        target.tvIsallCheck = null;
        target.butQrRefund = null;
        target.butPurchaseReturn = null;
        target.btnRejectReturn = null;
        target.ctAll = null;
        target.tvTotalAmount = null;
        target.butOfflineReturn = null;
        target.dialing = null;
    }
}
