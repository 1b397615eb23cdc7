/*
 * Binds the memo row's four views by id and routes clicks on the check-info link to the row's
 * onViewClicked. unbind clears the fields and the listener, and can run only once.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class UnmannedCarMemoItemView_ViewBinding implements Unbinder {
    private UnmannedCarMemoItemView target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View viewCheckInfo;

    public UnmannedCarMemoItemView_ViewBinding(final UnmannedCarMemoItemView target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
        View view;
        // One lookup serves both the field and the click binding, and it fails if the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.tv_check_info, "field 'tvCheckInfo' and method 'onViewClicked'");
        target.tvCheckInfo = Utils.castView(view, R.id.tv_check_info, "field 'tvCheckInfo'", TextView.class);
        viewCheckInfo = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding the clicked view
        // to the row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        UnmannedCarMemoItemView target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvMemo = null;
        target.ivLoading = null;
        target.tvCheckInfo = null;

        // Detaches the listener so the view no longer holds a reference to the row.
        viewCheckInfo.setOnClickListener(null);
        viewCheckInfo = null;
    }
}
