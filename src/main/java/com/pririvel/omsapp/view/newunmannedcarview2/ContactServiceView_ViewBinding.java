/*
 * Binds ContactServiceView's two text views and routes clicks on both to onViewClicked. It keeps
 * its own references to the clicked views so unbind can detach their listeners after clearing the
 * target's fields.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class ContactServiceView_ViewBinding implements Unbinder {
    private ContactServiceView target;

    /**
     * Kept here because unbind sets the target's fields to null but still needs these views to
     * remove their click listeners.
     */
    private View tvPhoneView;
    private View tvCopyView;

    public ContactServiceView_ViewBinding(final ContactServiceView target, View source) {
        this.target = target;

        View view;
        // The view is found first and cast separately, so the same reference can receive the
        // listener. This throws if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        tvPhoneView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so one
        // double tap does not dial twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ContactServiceView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.tvCopy = null;

        // Removing the listeners stops clicks from calling a target that has already been
        // released.
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
    }
}
