/*
 * Looks up the view's bound fields in the inflated layout, wires the toggle text's click handler,
 * and undoes both on unbind. A missing id fails with the given field description. Rapid repeat
 * clicks are debounced before reaching onViewClicked. A second unbind throws IllegalStateException
 * because the target has already been cleared.
 */
package com.pririvel.omsapp.view.PutInAndOutOfStorageView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class ScanPutInStorageSelectGoodsView_ViewBinding implements Unbinder {
    private ScanPutInStorageSelectGoodsView target;

    /**
     * Kept separately so unbind can still remove the listener after the target's fields are
     * nulled.
     */
    private View viewTvChangeShowInfo;

    public ScanPutInStorageSelectGoodsView_ViewBinding(final ScanPutInStorageSelectGoodsView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_change_show_info, "field 'tvChangeShowInfo' and method 'onViewClicked'");
        target.tvChangeShowInfo = Utils.castView(view, R.id.tv_change_show_info, "field 'tvChangeShowInfo'", TextView.class);
        viewTvChangeShowInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        ScanPutInStorageSelectGoodsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind hit the check above.
        this.target = null;

        target.tvChangeShowInfo = null;
        target.recyclerView = null;

        viewTvChangeShowInfo.setOnClickListener(null);
        viewTvChangeShowInfo = null;
    }
}
