/*
 * Binds FSPStoreAuditHomeActivity's only view field from the layout, throwing if that view is
 * missing or of another type.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.FsReturnGoodsView.FSPStoreAuditHomeView;

public class FSPStoreAuditHomeActivity_ViewBinding implements Unbinder {
    private FSPStoreAuditHomeActivity target;

    public FSPStoreAuditHomeActivity_ViewBinding(FSPStoreAuditHomeActivity target, View source) {
        this.target = target;

        target.storeAuditHomeView = Utils.findRequiredViewAsType(source, R.id.store_audit_home_view, "field 'storeAuditHomeView'", FSPStoreAuditHomeView.class);
    }

    @Override
    public void unbind() {
        // unbind works once. It clears the target first, so a second call throws
        // IllegalStateException, and then nulls the view field.
        FSPStoreAuditHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeAuditHomeView = null;
    }
}
