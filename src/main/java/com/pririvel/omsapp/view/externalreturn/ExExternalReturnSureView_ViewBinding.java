/*
 * Connects ExExternalReturnSureView to its layout. It finds the two CheckedTextViews by id and
 * assigns them to the target's fields. It also gives each one a debouncing click listener that
 * forwards to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.pririvel.omsapp.view.externalreturn;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class ExExternalReturnSureView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is what makes a second unbind call detectable.
     */
    private ExExternalReturnSureView target;

    /**
     * These view references are kept so that unbind can remove the click listeners it installed.
     */
    private View retailSalesReturnView;
    private View supplierReturnView;

    public ExExternalReturnSureView_ViewBinding(final ExExternalReturnSureView target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from source. The description string names the field and
        // method in the error message.
        view = Utils.findRequiredView(source, R.id.ct_retail_sales_return, "field 'ctRetailSalesReturn' and method 'onViewClicked'");
        // castView checks that the found view is a CheckedTextView before it is assigned to the
        // target field.
        target.ctRetailSalesReturn = Utils.castView(view, R.id.ct_retail_sales_return, "field 'ctRetailSalesReturn'", CheckedTextView.class);
        retailSalesReturnView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid double
        // taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ct_supplier_return, "field 'ctSupplierReturn' and method 'onViewClicked'");
        target.ctSupplierReturn = Utils.castView(view, R.id.ct_supplier_return, "field 'ctSupplierReturn'", CheckedTextView.class);
        supplierReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ExExternalReturnSureView target = this.target;
        // Calling unbind twice fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctRetailSalesReturn = null;
        target.ctSupplierReturn = null;

        // Removing the listeners drops their hold on target, as the anonymous listeners capture
        // it.
        retailSalesReturnView.setOnClickListener(null);
        retailSalesReturnView = null;
        supplierReturnView.setOnClickListener(null);
        supplierReturnView = null;
    }
}
