/*
 * The constructor finds both required content text views and routes the agree-cancellation button
 * to the activity's onViewClicked. unbind runs once and reverses every step: it clears the fields
 * and detaches the listener.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;

/**
 * Binds the two text views and the agree button's click handler.
 */
public class AccountCancellationActivity_ViewBinding implements Unbinder {
    private AccountCancellationActivity target;
    private View agreeView;

    public AccountCancellationActivity_ViewBinding(final AccountCancellationActivity target, View source) {
        this.target = target;
        target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
        target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
        agreeView = Utils.findRequiredView(source, R.id.btn_agree_cancellation, "method 'onViewClicked'");
        // Butter Knife's DebouncingOnClickListener filters quick repeated taps before calling
        // doClick.
        agreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountCancellationActivity target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvContent1 = null;
        target.tvContent2 = null;
        // Removing the listener stops the button from calling into an activity whose bindings are
        // cleared.
        agreeView.setOnClickListener(null);
        agreeView = null;
    }
}
