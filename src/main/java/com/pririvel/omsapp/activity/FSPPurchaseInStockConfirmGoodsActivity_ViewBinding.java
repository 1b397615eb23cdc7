/*
 * Connects the activity's annotated view fields to the views in its layout and sends clicks on the
 * warehouse selector, fill quantity and confirm views to the activity's onViewClicked. The
 * constructor looks up each required view by id and fails if one is missing or has the wrong type.
 * The three clickable views are kept so unbind can detach their listeners. unbind clears every
 * bound field and may be called only once.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.fspPurchaseInstock.FSPPurchaseInStockConfirmGoodsListView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class FSPPurchaseInStockConfirmGoodsActivity_ViewBinding implements Unbinder {
    private FSPPurchaseInStockConfirmGoodsActivity target;

    /**
     * These three references exist only so unbind can remove the click listeners it set.
     */
    private View sureView;

    private View quoteNumView;

    private View selectStashView;

    public FSPPurchaseInStockConfirmGoodsActivity_ViewBinding(final FSPPurchaseInStockConfirmGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.tvPurchaseOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_purchase_order_sn, "field 'tvPurchaseOrderSn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_stash, "field 'tvSelectStash' and method 'onViewClicked'");
        target.tvSelectStash = Utils.castView(view, R.id.tv_select_stash, "field 'tvSelectStash'", TextView.class);
        selectStashView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
        // onViewClicked, which then branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextWithDelete.class);
        target.fspPurchaseInStockConfirmGoodsListView = Utils.findRequiredViewAsType(source, R.id.fsp_purchase_in_stock_confirm_goods_list_view, "field 'fspPurchaseInStockConfirmGoodsListView'", FSPPurchaseInStockConfirmGoodsListView.class);
        target.tvInStorage = Utils.findRequiredViewAsType(source, R.id.tv_in_storage, "field 'tvInStorage'", TextView.class);
        target.tvInAllStorage = Utils.findRequiredViewAsType(source, R.id.tv_in_all_storage, "field 'tvInAllStorage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_quote_num, "field 'tvQuoteNum' and method 'onViewClicked'");
        target.tvQuoteNum = Utils.castView(view, R.id.tv_quote_num, "field 'tvQuoteNum'", TextView.class);
        quoteNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FSPPurchaseInStockConfirmGoodsActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPurchaseOrderSn = null;
        target.tvSelectStash = null;
        target.etCode = null;
        target.fspPurchaseInStockConfirmGoodsListView = null;
        target.tvInStorage = null;
        target.tvInAllStorage = null;
        target.tvQuoteNum = null;
        target.tvSure = null;

        // Detaching the listeners drops their captured reference to the activity.
        selectStashView.setOnClickListener(null);
        selectStashView = null;
        quoteNumView.setOnClickListener(null);
        quoteNumView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
