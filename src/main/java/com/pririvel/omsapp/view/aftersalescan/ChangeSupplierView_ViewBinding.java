/*
 * Wires the supplier view's text box, list and checkable item from the inflated layout and sends
 * clicks on the checkable item to onViewClicked. unbind undoes all of it.
 */
package com.pririvel.omsapp.view.aftersalescan;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class ChangeSupplierView_ViewBinding implements Unbinder {
    private ChangeSupplierView target;

    /**
     * Held only so unbind can remove the click listener set on it.
     */
    private View ctRememberView;

    public ChangeSupplierView_ViewBinding(final ChangeSupplierView target, View source) {
        this.target = target;

        View view;
        target.etSelectSupplier = Utils.findRequiredViewAsType(source, R.id.et_select_supplier, "field 'etSelectSupplier'", EditText.class);
        target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ct_remember, "field 'ctRemember' and method 'onViewClicked'");
        target.ctRemember = Utils.castView(view, R.id.ct_remember, "field 'ctRemember'", CheckedTextView.class);
        ctRememberView = view;
        // Debounced listener, so taps in quick succession do not all reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeSupplierView target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw.
        this.target = null;

        target.etSelectSupplier = null;
        target.recyclerViewPop = null;
        target.ctRemember = null;

        ctRememberView.setOnClickListener(null);
        ctRememberView = null;
    }
}
