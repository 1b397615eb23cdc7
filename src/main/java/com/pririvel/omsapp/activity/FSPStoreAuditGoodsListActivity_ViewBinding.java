/*
 * Binds the eight annotated fields of FSPStoreAuditGoodsListActivity to views found by id in the
 * source view. Clicks on the copy and clear views are routed to the activity's onViewClicked. A
 * missing or wrongly typed view makes the constructor throw. unbind clears those fields and
 * detaches both listeners, and a second call throws IllegalStateException.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.FsReturnGoodsView.FSPStoreAuditGoodsListView;

public class FSPStoreAuditGoodsListActivity_ViewBinding implements Unbinder {
    private FSPStoreAuditGoodsListActivity target;

    /**
     * Held so unbind can remove the two click listeners.
     */
    private View copyView;
    private View ivClearView;

    public FSPStoreAuditGoodsListActivity_ViewBinding(final FSPStoreAuditGoodsListActivity target, View source) {
        this.target = target;

        View view;
        target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        // Fetched as a plain View so one reference serves both the typed field and the debounced
        // click listener. The handler passes the view itself, and the activity switches on its id.
        view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
        target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etFilter = Utils.findRequiredViewAsType(source, R.id.et_filter, "field 'etFilter'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fspStoreAuditGoodsListview = Utils.findRequiredViewAsType(source, R.id.fsp_store_audit_goods_listview, "field 'fspStoreAuditGoodsListview'", FSPStoreAuditGoodsListView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a repeated call fails at the null check
        // instead of touching the views again.
        FSPStoreAuditGoodsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameOfShop = null;
        target.storeAddress = null;
        target.copy = null;
        target.etFilter = null;
        target.ivClear = null;
        target.fspStoreAuditGoodsListview = null;
        target.tvTotalAmount = null;
        target.tvIsallCheck = null;

        // Removing the listeners drops the references to the activity that each listener captured.
        copyView.setOnClickListener(null);
        copyView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
    }
}
