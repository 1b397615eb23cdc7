/*
 * Connects a ToPurchaseDainaView to its layout. The constructor resolves eleven child views by id
 * into the target's fields, including a ToPurchaseDainaListView. Clicks on four of them
 * (filter-type text, search area, dial icon and copy text) go to the target's onViewClicked. Those
 * four views are also kept here so unbind can remove their listeners after clearing the target's
 * fields; unbind may run only once.
 */
package com.pririvel.omsapp.view.takeview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class ToPurchaseDainaView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the binding as already released.
     */
    private ToPurchaseDainaView target;

    private View tvGoodsInfoFilterTypeView;
    private View llSearchView;
    private View dialingView;
    private View copyView;

    public ToPurchaseDainaView_ViewBinding(final ToPurchaseDainaView target, View source) {
        this.target = target;

        View view;
        // Fetching the plain View first lets one object serve as both the typed field and the
        // listener host. castView throws IllegalStateException if the layout's view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_goods_info_filter_type, "field 'tvGoodsInfoFilterType' and method 'onViewClicked'");
        target.tvGoodsInfoFilterType = Utils.castView(view, R.id.tv_goods_info_filter_type, "field 'tvGoodsInfoFilterType'", TextView.class);
        tvGoodsInfoFilterTypeView = view;
        // All four listeners forward to the same onViewClicked, so that method has to branch on
        // the passed view's id. The debouncing wrapper drops clicks fired while a previous one is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etGoodsInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_info, "field 'etGoodsInfo'", EditText.class);
        // ivGoodsInfoSearch gets no listener of its own here; the search click is registered on
        // llSearch.
        target.ivGoodsInfoSearch = Utils.findRequiredViewAsType(source, R.id.iv_goods_info_search, "field 'ivGoodsInfoSearch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgBuck = Utils.findRequiredViewAsType(source, R.id.img_buck, "field 'imgBuck'", ImageView.class);
        target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialing, "field 'dialing' and method 'onViewClicked'");
        target.dialing = Utils.castView(view, R.id.dialing, "field 'dialing'", ImageView.class);
        dialingView = view;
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
        // The list view is looked up with the same required-type check, so the layout must declare
        // it as ToPurchaseDainaListView or a subclass.
        target.takeGoodsList = Utils.findRequiredViewAsType(source, R.id.take_goods_list, "field 'takeGoodsList'", ToPurchaseDainaListView.class);
    }

    @Override
    public void unbind() {
        ToPurchaseDainaView target = this.target;
        // A second unbind throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodsInfoFilterType = null;
        target.etGoodsInfo = null;
        target.ivGoodsInfoSearch = null;
        target.llSearch = null;
        target.imgBuck = null;
        target.nameOfShop = null;
        target.dialing = null;
        target.imgSite = null;
        target.storeAddress = null;
        target.copy = null;
        target.takeGoodsList = null;

        // Listeners are detached before the references are dropped, because each anonymous
        // listener captures target and would keep it alive through the view.
        tvGoodsInfoFilterTypeView.setOnClickListener(null);
        tvGoodsInfoFilterTypeView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        dialingView.setOnClickListener(null);
        dialingView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
