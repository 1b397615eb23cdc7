/*
 * Connects FSPTakeGoodsExcView to its layout. The constructor looks up each annotated child by id,
 * casts it and stores it in the target's package-visible fields. It also gives seven views a
 * debouncing click listener that forwards to target.onViewClicked. The clickable views are kept in
 * fields of their own, so unbind can detach their listeners, and it nulls every target field. The
 * two are meant to be called in order: construct once, then unbind at most once.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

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

/**
 * Holds the bound target and one reference per clickable view, for the lifetime of a single
 * binding.
 */
public class FSPTakeGoodsExcView_ViewBinding implements Unbinder {
    private FSPTakeGoodsExcView target;

    /**
     * Two of the seven clickable views, store details and cancel, have no field on the target and
     * are reachable only through these references.
     */
    private View viewCtAll;
    private View viewLlFilterType;
    private View viewBtnBatchAssign;
    private View viewLlPrintFilterType;
    private View viewLlPrintPushFilterType;
    private View viewTvStoreDetails;
    private View viewBtnCancelExc;

    /**
     * The source view must contain every id used here. The required-view lookups throw if one is
     * absent, and the message names the field or method that needed it.
     */
    public FSPTakeGoodsExcView_ViewBinding(final FSPTakeGoodsExcView target, View source) {
        this.target = target;

        View view;
        target.fspGoodsListView = Utils.findRequiredViewAsType(source, R.id.fsp_goods_list_view, "field 'fspGoodsListView'", FSPTakeGoodsExcListView.class);
        target.tvCheckPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvCheckPrice'", TextView.class);
        // Views that are both fields and click targets are looked up once as plain Views, then
        // cast for the field and kept here for the listener.
        view = Utils.findRequiredView(source, R.id.ct_all, "field 'ctAll' and method 'onViewClicked'");
        target.ctAll = Utils.castView(view, R.id.ct_all, "field 'ctAll'", CheckedTextView.class);
        viewCtAll = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // dispatched. So a quick double tap on batch or cancel submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvCheckNum'", TextView.class);
        target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_filter_type, "field 'llFilterType' and method 'onViewClicked'");
        target.llFilterType = Utils.castView(view, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
        viewLlFilterType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etFilter = Utils.findRequiredViewAsType(source, R.id.et_filter, "field 'etFilter'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_batch_assign, "field 'btnBatchAssign' and method 'onViewClicked'");
        target.btnBatchAssign = Utils.castView(view, R.id.btn_batch_assign, "field 'btnBatchAssign'", Button.class);
        viewBtnBatchAssign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvPrintFilter = Utils.findRequiredViewAsType(source, R.id.tv_print_filter, "field 'tvPrintFilter'", TextView.class);
        target.ivPrintFilter = Utils.findRequiredViewAsType(source, R.id.iv_print_filter, "field 'ivPrintFilter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_print_filter_type, "field 'llPrintFilterType' and method 'onViewClicked'");
        target.llPrintFilterType = Utils.castView(view, R.id.ll_print_filter_type, "field 'llPrintFilterType'", LinearLayout.class);
        viewLlPrintFilterType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvPrintPushFilter = Utils.findRequiredViewAsType(source, R.id.tv_print_push_filter, "field 'tvPrintPushFilter'", TextView.class);
        target.ivPrintPushFilter = Utils.findRequiredViewAsType(source, R.id.iv_print_push_filter, "field 'ivPrintPushFilter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_print_push_filter_type, "field 'llPrintPushFilterType' and method 'onViewClicked'");
        target.llPrintPushFilterType = Utils.castView(view, R.id.ll_print_push_filter_type, "field 'llPrintPushFilterType'", LinearLayout.class);
        viewLlPrintPushFilterType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Click-only view: no field on the target is assigned, only the listener.
        view = Utils.findRequiredView(source, R.id.tv_store_details, "method 'onViewClicked'");
        viewTvStoreDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_exc, "method 'onViewClicked'");
        viewBtnCancelExc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FSPTakeGoodsExcView target = this.target;
        // A second unbind fails fast instead of silently dereferencing the views already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared first, so the target can be collected even if a
        // later step throws.
        this.target = null;

        target.fspGoodsListView = null;
        target.tvCheckPrice = null;
        target.ctAll = null;
        target.tvCheckNum = null;
        target.tvProductNum = null;
        target.tvGoodsNum = null;
        target.tvFilter = null;
        target.llFilterType = null;
        target.etFilter = null;
        target.btnBatchAssign = null;
        target.tvPrintFilter = null;
        target.ivPrintFilter = null;
        target.llPrintFilterType = null;
        target.tvPrintPushFilter = null;
        target.ivPrintPushFilter = null;
        target.llPrintPushFilterType = null;

        // Listeners are removed before the view references are dropped; otherwise each listener
        // would keep its anonymous reference to the target alive.
        viewCtAll.setOnClickListener(null);
        viewCtAll = null;
        viewLlFilterType.setOnClickListener(null);
        viewLlFilterType = null;
        viewBtnBatchAssign.setOnClickListener(null);
        viewBtnBatchAssign = null;
        viewLlPrintFilterType.setOnClickListener(null);
        viewLlPrintFilterType = null;
        viewLlPrintPushFilterType.setOnClickListener(null);
        viewLlPrintPushFilterType = null;
        viewTvStoreDetails.setOnClickListener(null);
        viewTvStoreDetails = null;
        viewBtnCancelExc.setOnClickListener(null);
        viewBtnCancelExc = null;
    }
}
