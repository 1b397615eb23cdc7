/*
 * Connects PurchaseAnomalyView's bound fields and its onViewClicked handler to the views of the
 * inflated layout, and undoes this on unbind. The constructor looks up each id under source and
 * fails if a required view is missing or has the wrong type. Clicks on four views go to
 * target.onViewClicked through debouncing listeners. Those four views are kept in their own fields
 * so that unbind can detach their listeners after clearing the target's fields.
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

public class PurchaseAnomalyView_ViewBinding implements Unbinder
{
    private PurchaseAnomalyView target;

    private View filterTypeView;
    private View searchView;
    private View dialingView;
    private View copyView;

    public PurchaseAnomalyView_ViewBinding(final PurchaseAnomalyView target, View source)
    {
        this.target = target;

        View view;
        // Clickable ids use findRequiredView and then castView so the plain View can be kept for
        // removing the listener later. Fields without clicks use findRequiredViewAsType in one
        // step. The quoted description is used in the error when the lookup fails.
        view = Utils.findRequiredView(source, R.id.tv_goods_info_filter_type, "field 'tvGoodsInfoFilterType' and method 'onViewClicked'");
        target.tvGoodsInfoFilterType = Utils.castView(view, R.id.tv_goods_info_filter_type, "field 'tvGoodsInfoFilterType'", TextView.class);
        filterTypeView = view;
        // The debouncing listener suppresses rapid repeated taps, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.etGoodsInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_info, "field 'etGoodsInfo'", EditText.class);
        target.ivGoodsInfoSearch = Utils.findRequiredViewAsType(source, R.id.iv_goods_info_search, "field 'ivGoodsInfoSearch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.imgBuck = Utils.findRequiredViewAsType(source, R.id.img_buck, "field 'imgBuck'", ImageView.class);
        target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialing, "field 'dialing' and method 'onViewClicked'");
        target.dialing = Utils.castView(view, R.id.dialing, "field 'dialing'", ImageView.class);
        dialingView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.imgSite = Utils.findRequiredViewAsType(source, R.id.img_site, "field 'imgSite'", ImageView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
        target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.takeGoodsList = Utils.findRequiredViewAsType(source, R.id.take_goods_list, "field 'takeGoodsList'", PurchaseAnomalyListView.class);
    }

    @Override
    public void unbind()
    {
        PurchaseAnomalyView target = this.target;
        // Calling unbind a second time throws. Clearing target right after the check makes any
        // repeat call fail here.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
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

        // Removing the listeners means these views no longer reach the target through click
        // callbacks after unbind.
        filterTypeView.setOnClickListener(null);
        filterTypeView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        dialingView.setOnClickListener(null);
        dialingView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
