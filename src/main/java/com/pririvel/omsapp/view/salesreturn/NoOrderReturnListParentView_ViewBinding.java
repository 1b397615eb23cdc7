/*
 * Connects NoOrderReturnListParentView's fields to the children of an inflated view, and
 * disconnects them again. The constructor looks up each id and assigns the view after a type
 * check, throwing if any view is missing or of the wrong class. unbind nulls each field the
 * constructor set and may run only once.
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

public class NoOrderReturnListParentView_ViewBinding implements Unbinder {
    private NoOrderReturnListParentView target;

    /**
     * Each description string names the field in the exception message when its lookup fails.
     */
    public NoOrderReturnListParentView_ViewBinding(NoOrderReturnListParentView target, View source) {
        this.target = target;

        target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
        target.noOrderReturnListView = Utils.findRequiredViewAsType(source, R.id.no_order_return_list_view, "field 'noOrderReturnListView'", NoOrderReturnListView.class);
        target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
        target.butPurchaseReturn = Utils.findRequiredViewAsType(source, R.id.but_purchase_return, "field 'butPurchaseReturn'", Button.class);
        target.btnRejectReturn = Utils.findRequiredViewAsType(source, R.id.btn_reject_return, "field 'btnRejectReturn'", Button.class);
        target.ctAll = Utils.findRequiredViewAsType(source, R.id.ct_all, "field 'ctAll'", CheckedTextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.butQrCodeReturn = Utils.findRequiredViewAsType(source, R.id.but_qr_code_return, "field 'butQrCodeReturn'", Button.class);
        target.dialing = Utils.findRequiredViewAsType(source, R.id.dialing, "field 'dialing'", ImageView.class);
    }

    @Override
    public void unbind() {
        NoOrderReturnListParentView target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, methods such as resetList see null fields, which is why that method checks
        // the list before using it.
        target.nameOfShop = null;
        target.storeAddress = null;
        target.copy = null;
        target.noOrderReturnListView = null;
        target.tvIsallCheck = null;
        target.butPurchaseReturn = null;
        target.btnRejectReturn = null;
        target.ctAll = null;
        target.tvTotalAmount = null;
        target.butQrCodeReturn = null;
        target.dialing = null;
    }
}
