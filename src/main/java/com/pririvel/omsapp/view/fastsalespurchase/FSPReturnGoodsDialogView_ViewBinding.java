/*
 * Finds FSPReturnGoodsDialogView's four bound views in the source view and attaches click
 * listeners to the two options, each of which forwards to onViewClicked. The two option views are
 * kept in fields so that unbind can detach their listeners. unbind nulls every field set here and
 * throws IllegalStateException if it is called a second time, because target is already null by
 * then.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class FSPReturnGoodsDialogView_ViewBinding implements Unbinder {
    private FSPReturnGoodsDialogView target;

    /**
     * Plain references to the option views, used only by unbind to clear their listeners.
     */
    private View ctSellerAuditView;
    private View ctErCodeView;

    public FSPReturnGoodsDialogView_ViewBinding(FSPReturnGoodsDialogView target, View source) {
        this.target = target;

        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // The view is looked up once, then cast into the typed field and also kept as a plain view
        // for unbind.
        view = Utils.findRequiredView(source, R.id.ct_seller_audit, "field 'ctSellerAudit' and method 'onViewClicked'");
        target.ctSellerAudit = Utils.castView(view, R.id.ct_seller_audit, "field 'ctSellerAudit'", CheckedTextView.class);
        ctSellerAuditView = view;
        // DebouncingOnClickListener drops a click that arrives while another click is still being
        // handled, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ct_er_code, "field 'ctErCode' and method 'onViewClicked'");
        target.ctErCode = Utils.castView(view, R.id.ct_er_code, "field 'ctErCode'", CheckedTextView.class);
        ctErCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The seller audit layout gets no listener, so unbind only needs to null its field.
        target.llSellerAuditLayout = Utils.findRequiredViewAsType(source, R.id.ll_seller_audit_layout, "field 'llSellerAuditLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FSPReturnGoodsDialogView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.ctSellerAudit = null;
        target.ctErCode = null;
        target.llSellerAuditLayout = null;

        ctSellerAuditView.setOnClickListener(null);
        ctSellerAuditView = null;
        ctErCodeView.setOnClickListener(null);
        ctErCodeView = null;
    }
}
