/*
 * Binds HomeView's view fields from a source view: the constructor looks up each of the eight ids
 * and casts the result to the field's type, and unbind clears the same fields. Unbinding twice
 * throws IllegalStateException, because the first call nulls the stored target.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.PickingListView;

public class HomeView_ViewBinding implements Unbinder {
    private HomeView target;

    public HomeView_ViewBinding(HomeView target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or has a
        // different type, so the layout must provide all eight views.
        target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", LinearLayout.class);
        target.pickListView = Utils.findRequiredViewAsType(source, R.id.pick_list_view, "field 'pickListView'", PickingListView.class);
        target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
        target.ivDesignate = Utils.findRequiredViewAsType(source, R.id.iv_designate, "field 'ivDesignate'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are, so a second unbind hits the check above.
        this.target = null;

        target.ivOut = null;
        target.etSearch = null;
        target.tvTitle = null;
        target.tvUserName = null;
        target.vgTitle = null;
        target.pickListView = null;
        target.storeName = null;
        target.ivDesignate = null;
    }
}
