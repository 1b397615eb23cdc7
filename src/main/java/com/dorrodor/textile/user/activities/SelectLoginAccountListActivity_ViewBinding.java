/*
 * The constructor finds the required ZRecyclerView by its id and stores it on the activity. unbind
 * sets that field back to null.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

/**
 * Binds the account list.
 */
public class SelectLoginAccountListActivity_ViewBinding implements Unbinder {
    private SelectLoginAccountListActivity target;

    public SelectLoginAccountListActivity_ViewBinding(SelectLoginAccountListActivity target, View source) {
        this.target = target;
        target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectLoginAccountListActivity target = this.target;
        // Unbinding twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.zRecyList = null;
    }
}
