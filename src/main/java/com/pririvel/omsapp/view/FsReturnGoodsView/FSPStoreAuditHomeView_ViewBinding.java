/*
 * Binds the four FSPStoreAuditHomeView fields to their layout children and nulls them again on
 * unbind.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class FSPStoreAuditHomeView_ViewBinding implements Unbinder {
    private FSPStoreAuditHomeView target;

    /**
     * Each lookup is a required view cast to the field's type. This has to finish before initView
     * attaches listeners to these fields.
     */
    public FSPStoreAuditHomeView_ViewBinding(FSPStoreAuditHomeView target, View source) {
        this.target = target;

        target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        target.fspStoreAuditStoreListView = Utils.findRequiredViewAsType(source, R.id.fsp_store_audit_store_list_view, "field 'fspStoreAuditStoreListView'", FSPStoreAuditStoreListView.class);
    }

    @Override
    public void unbind() {
        FSPStoreAuditHomeView target = this.target;
        // A binding can be cleared only once. A repeated unbind throws rather than nulling an
        // unbound target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, these fields are null, so any later listener or refresh call that touches
        // them will fail.
        target.ivOut = null;
        target.etSearch = null;
        target.ivClear = null;
        target.fspStoreAuditStoreListView = null;
    }
}
