/*
 * Implements ButterKnife binding for SalesReturnListParentView. The constructor looks up each
 * annotated field's view by id in the source hierarchy and assigns it with a type check. unbind
 * nulls the same fields and drops the target, so the bindings can be cleared exactly once.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class SalesReturnListParentView_ViewBinding implements Unbinder {
    /**
     * Holds the bound view until unbind; a null value marks the bindings as already cleared.
     */
    private SalesReturnListParentView target;

    public SalesReturnListParentView_ViewBinding(SalesReturnListParentView target, View source) {
        this.target = target;

        target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
        target.salesReturnList = Utils.findRequiredViewAsType(source, R.id.sales_return_list, "field 'salesReturnList'", SalesReturnListView.class);
        target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
        // The field tvNum is bound from the id tv_boci_type, so renaming either one means updating
        // both this line and the annotation.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_boci_type, "field 'tvNum'", TextView.class);
        target.butSalesReturn = Utils.findRequiredViewAsType(source, R.id.but_sales_return, "field 'butSalesReturn'", Button.class);
        target.btnRejectReturn = Utils.findRequiredViewAsType(source, R.id.btn_reject_return, "field 'btnRejectReturn'", Button.class);
        target.ctAll = Utils.findRequiredViewAsType(source, R.id.ct_all, "field 'ctAll'", CheckedTextView.class);
        target.butOfflineReturn = Utils.findRequiredViewAsType(source, R.id.but_offline_return, "field 'butOfflineReturn'", Button.class);
        target.imgBuck = Utils.findRequiredViewAsType(source, R.id.img_buck, "field 'imgBuck'", ImageView.class);
        target.imgSite = Utils.findRequiredViewAsType(source, R.id.img_site, "field 'imgSite'", ImageView.class);
        target.tvActualPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment_price, "field 'tvActualPaymentPrice'", TextView.class);
        target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
        target.dialing = Utils.findRequiredViewAsType(source, R.id.dialing, "field 'dialing'", ImageView.class);
    }

    @Override
    public void unbind() {
        SalesReturnListParentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameOfShop = null;
        target.storeAddress = null;
        target.copy = null;
        target.salesReturnList = null;
        target.tvIsallCheck = null;
        target.tvNum = null;
        target.butSalesReturn = null;
        target.btnRejectReturn = null;
        target.ctAll = null;
        target.butOfflineReturn = null;
        target.imgBuck = null;
        target.imgSite = null;
        target.tvActualPaymentPrice = null;
        target.llBottomContainer = null;
        target.dialing = null;
    }
}
