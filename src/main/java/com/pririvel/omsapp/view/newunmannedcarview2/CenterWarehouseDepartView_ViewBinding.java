/*
 * Binds CenterWarehouseDepartView's three view fields from the source view. unbind sets them back
 * to null and drops the target; a second unbind throws.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class CenterWarehouseDepartView_ViewBinding implements Unbinder {
    private CenterWarehouseDepartView target;

    public CenterWarehouseDepartView_ViewBinding(CenterWarehouseDepartView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name goes into that error message.
        target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvErrorMemo = Utils.findRequiredViewAsType(source, R.id.tv_error_memo, "field 'tvErrorMemo'", TextView.class);
    }

    @Override
    public void unbind() {
        CenterWarehouseDepartView target = this.target;
        // target is set to null on the first unbind, so calling unbind twice is an error, not a
        // no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewPop = null;
        target.tvUser = null;
        target.tvErrorMemo = null;
    }
}
