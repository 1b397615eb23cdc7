/*
 * Binds the password field and sends taps on the back, confirm and forgot-password views to a
 * single onViewClicked, which tells them apart by the view it receives. unbind clears the field
 * and detaches all three listeners.
 */
package com.dorrodor.textile.user.pay.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

/**
 * Binds the password field and the back, confirm and forgot-password handlers.
 */
public class InputPayPassWordView_ViewBinding implements Unbinder {
    private InputPayPassWordView target;
    private View[] clickViews;

    public InputPayPassWordView_ViewBinding(final InputPayPassWordView target, View source) {
        this.target = target;
        target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassWord'", EditTextWithDelete.class);
        // The three click views are kept in an array so that unbind can detach each listener in
        // the same loop.
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'")};
        for (View view : clickViews) {
            // Each view gets its own DebouncingOnClickListener, which passes the tapped view on to
            // onViewClicked.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        InputPayPassWordView target = this.target;
        // A second unbind throws here, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etPassWord = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
