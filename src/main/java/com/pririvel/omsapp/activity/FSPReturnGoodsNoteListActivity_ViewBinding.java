/*
 * Connects an FSPReturnGoodsNoteListActivity to its layout. The constructor looks up every widget
 * by resource id in the source view and stores it in the matching activity field. For six
 * clickable widgets it also installs a listener that forwards the click to the activity's single
 * onViewClicked(View) handler. Those six views are kept in this object's own fields so that unbind
 * can later detach their listeners. Construct it once after the layout exists and call unbind at
 * most once, because a second unbind throws.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class FSPReturnGoodsNoteListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null, which is how a repeated unbind is detected.
     */
    private FSPReturnGoodsNoteListActivity target;

    /**
     * Held only so unbind can remove the listeners installed on these six views. The activity's
     * own view fields are cleared separately.
     */
    private View ivOutView;
    private View ivCallView;
    private View copyView;
    private View ctAllView;
    private View btnDeleteView;
    private View butSaveView;

    /**
     * findRequiredView throws if the id is absent from source, and castView and
     * findRequiredViewAsType throw if the view has another class. A layout change that drops or
     * retypes a widget therefore fails here at bind time instead of surfacing later as a null
     * field. The quoted description strings appear only in those error messages.
     */
    public FSPReturnGoodsNoteListActivity_ViewBinding(final FSPReturnGoodsNoteListActivity target, View source) {
        this.target = target;

        View view;
        // Clickable widgets are first fetched as plain Views so that the same reference can be
        // cast into the typed field and also given a listener.
        view = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut' and method 'onViewClicked'");
        target.ivOut = Utils.castView(view, R.id.iv_out, "field 'ivOut'", ImageView.class);
        ivOutView = view;
        // The debouncing listener suppresses rapid repeat clicks. All six handlers call the same
        // onViewClicked with the clicked view, so that method must tell the widgets apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", LinearLayout.class);
        target.imgBuck = Utils.findRequiredViewAsType(source, R.id.img_buck, "field 'imgBuck'", ImageView.class);
        target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
        target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
        ivCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgSite = Utils.findRequiredViewAsType(source, R.id.img_site, "field 'imgSite'", ImageView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
        target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.zRecyclerView = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyclerView'", ZRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ct_all, "field 'ctAll' and method 'onViewClicked'");
        target.ctAll = Utils.castView(view, R.id.ct_all, "field 'ctAll'", CheckedTextView.class);
        ctAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.but_save, "field 'butSave' and method 'onViewClicked'");
        target.butSave = Utils.castView(view, R.id.but_save, "field 'butSave'", Button.class);
        butSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before anything else. Any later call then
        // finds null and throws IllegalStateException.
        FSPReturnGoodsNoteListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be released with the layout even if
        // the activity object outlives it.
        target.ivOut = null;
        target.etSearch = null;
        target.tvTitle = null;
        target.tvUserName = null;
        target.tvState = null;
        target.vgTitle = null;
        target.imgBuck = null;
        target.nameOfShop = null;
        target.ivCall = null;
        target.imgSite = null;
        target.storeAddress = null;
        target.copy = null;
        target.zRecyclerView = null;
        target.ctAll = null;
        target.tvTotalAmount = null;
        target.tvIsallCheck = null;
        target.btnDelete = null;
        target.butSave = null;
        target.llBottomContainer = null;

        // Each listener captures the activity, so removing it cuts the path from view back to
        // activity. The views are then dropped from this binding too.
        ivOutView.setOnClickListener(null);
        ivOutView = null;
        ivCallView.setOnClickListener(null);
        ivCallView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        ctAllView.setOnClickListener(null);
        ctAllView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
        butSaveView.setOnClickListener(null);
        butSaveView = null;
    }
}
