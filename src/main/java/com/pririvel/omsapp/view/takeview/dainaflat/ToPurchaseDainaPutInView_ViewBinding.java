/*
 * Looks up five child views of the source view by id and stores each in the matching field of the
 * target view. Every lookup throws at once if the id is absent or the view has another type.
 * unbind sets the fields back to null, and the binding can be cleared only once.
 */
package com.pririvel.omsapp.view.takeview.dainaflat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.pririvel.omsapp.R;

/**
 * Binds the five ToPurchaseDainaPutInView fields; the view sets its own listeners.
 */
public class ToPurchaseDainaPutInView_ViewBinding implements Unbinder {
    private ToPurchaseDainaPutInView target;

    /**
     * The lookups run in the constructor, so the target's fields are filled as soon as the binding
     * exists.
     */
    public ToPurchaseDainaPutInView_ViewBinding(ToPurchaseDainaPutInView target, View source) {
        this.target = target;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
        target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        target.takeGoodsList = Utils.findRequiredViewAsType(source, R.id.take_goods_list, "field 'takeGoodsList'", ZRecyclerView.class);
        target.tvPackageCount = Utils.findRequiredViewAsType(source, R.id.tv_package_count, "field 'tvPackageCount'", TextView.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    }

    @Override
    public void unbind() {
        ToPurchaseDainaPutInView target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etSearch = null;
        target.ivScan = null;
        target.takeGoodsList = null;
        target.tvPackageCount = null;
        target.tvReset = null;
    }
}
