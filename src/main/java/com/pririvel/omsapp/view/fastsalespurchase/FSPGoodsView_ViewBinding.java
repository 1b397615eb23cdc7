/*
 * Wires the views of one inflated layout into the fields of an FSPGoodsView and routes clicks on
 * sixteen of those views to that view's single onViewClicked method. The constructor looks up each
 * view by resource id in the source hierarchy, casts it to the field's declared type and stores it
 * on the target. For clickable views it also keeps its own reference and attaches a debouncing
 * listener. unbind reverses this: it clears the target's fields, detaches every listener and drops
 * its own references. A binding is meant for one bind followed by at most one unbind, and a second
 * unbind throws.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;

/**
 * Implements Unbinder so the owner can hold one object and release all view references with a
 * single call when the layout is torn down.
 */
public class FSPGoodsView_ViewBinding implements Unbinder {
    /**
     * The bound view, set in the constructor and nulled by unbind; its being null is what marks
     * the bindings as already cleared.
     */
    private FSPGoodsView target;
    /**
     * Each of these fields keeps the raw View that received a click listener, so unbind can detach
     * the listener without going through the target's fields, which it has already nulled by then.
     */
    private View viewCtAll;
    private View viewLlFilterType;
    private View viewBtnBatchAssign;
    private View viewBtnBatchAssignOffline;
    private View viewBtnBatchAssignSumPay;
    private View viewLlPrintFilterType;
    private View viewLlPrintPushFilterType;
    private View viewTvTitle;
    private View viewTvReturn;
    private View viewTvPurchase;
    private View viewBtnStockout;
    private View viewBtnBatchPrint;
    private View viewIvAddress;
    private View viewIvPhone;
    private View viewEmptyLoading;
    /**
     * The batch change price button gets a listener but has no field on the target, so this
     * reference is the only place the binding holds it.
     */
    private View viewBtnBatchChangePrice;

    /**
     * Every lookup is required. If an id is absent from source, or the found view is not of the
     * expected class, the lookup throws IllegalStateException with the quoted field and method
     * description in its message. The constructor then stops part way, with the earlier fields
     * already set and the earlier listeners still attached.
     */
    public FSPGoodsView_ViewBinding(FSPGoodsView target, View source) {
        this.target = target;
        // The field is tvCheckPrice but the id it reads is tv_total_price, so renaming either the
        // layout id or the field must keep this pairing.
        target.tvCheckPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvCheckPrice'", TextView.class);
        // For clickable fields the view is fetched once as a plain View and then cast for the
        // field, so the same instance gets both the field assignment and the listener. The
        // description names both uses, so a missing id reports the field and the handler together.
        View view = Utils.findRequiredView(source, R.id.ct_all, "field 'ctAll' and method 'onViewClicked'");
        target.ctAll = Utils.castView(view, R.id.ct_all, "field 'ctAll'", CheckedTextView.class);
        // Stored so unbind can later remove the listener from this exact instance.
        this.viewCtAll = view;
        // DebouncingOnClickListener drops a click on any debounced view until a runnable it posts
        // to the main thread re-enables it. This stops a quick double tap, even across two
        // different views here, from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous class captures the constructor's target parameter rather than
                // this.target, so the listener keeps the view reachable until unbind removes it.
                // Every clickable view here calls this same method and passes itself as the only
                // argument.
                target.onViewClicked(v);
            }
        });
        target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        // Here the click target is the row container, cast to LinearLayout, rather than a button,
        // so the whole row area delivers the click to onViewClicked.
        View view2 = Utils.findRequiredView(source, R.id.ll_filter_type, "field 'llFilterType' and method 'onViewClicked'");
        target.llFilterType = Utils.castView(view2, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
        this.viewLlFilterType = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etFilter = Utils.findRequiredViewAsType(source, R.id.et_filter, "field 'etFilter'", EditText.class);
        View view3 = Utils.findRequiredView(source, R.id.btn_batch_assign, "field 'btnBatchAssign' and method 'onViewClicked'");
        target.btnBatchAssign = Utils.castView(view3, R.id.btn_batch_assign, "field 'btnBatchAssign'", Button.class);
        this.viewBtnBatchAssign = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.btn_batch_assign_offline, "field 'btnBatchAssignOffline' and method 'onViewClicked'");
        target.btnBatchAssignOffline = Utils.castView(view4, R.id.btn_batch_assign_offline, "field 'btnBatchAssignOffline'", Button.class);
        this.viewBtnBatchAssignOffline = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.btn_batch_assign_sum_pay, "field 'btnBatchAssignSumPay' and method 'onViewClicked'");
        target.btnBatchAssignSumPay = Utils.castView(view5, R.id.btn_batch_assign_sum_pay, "field 'btnBatchAssignSumPay'", Button.class);
        this.viewBtnBatchAssignSumPay = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPrintFilter = Utils.findRequiredViewAsType(source, R.id.tv_print_filter, "field 'tvPrintFilter'", TextView.class);
        target.ivPrintFilter = Utils.findRequiredViewAsType(source, R.id.iv_print_filter, "field 'ivPrintFilter'", ImageView.class);
        View view6 = Utils.findRequiredView(source, R.id.ll_print_filter_type, "field 'llPrintFilterType' and method 'onViewClicked'");
        target.llPrintFilterType = Utils.castView(view6, R.id.ll_print_filter_type, "field 'llPrintFilterType'", LinearLayout.class);
        this.viewLlPrintFilterType = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPrintPushFilter = Utils.findRequiredViewAsType(source, R.id.tv_print_push_filter, "field 'tvPrintPushFilter'", TextView.class);
        target.ivPrintPushFilter = Utils.findRequiredViewAsType(source, R.id.iv_print_push_filter, "field 'ivPrintPushFilter'", ImageView.class);
        View view7 = Utils.findRequiredView(source, R.id.ll_print_push_filter_type, "field 'llPrintPushFilterType' and method 'onViewClicked'");
        target.llPrintPushFilterType = Utils.castView(view7, R.id.ll_print_push_filter_type, "field 'llPrintPushFilterType'", LinearLayout.class);
        this.viewLlPrintPushFilterType = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The return and purchase lists are bound only as RecyclerView fields. No listener is
        // attached to them here, so item taps are not routed through onViewClicked.
        target.rcvReturnGoods = Utils.findRequiredViewAsType(source, R.id.rcv_return_goods, "field 'rcvReturnGoods'", RecyclerView.class);
        target.rcvPurchaseGoods = Utils.findRequiredViewAsType(source, R.id.rcv_purchase_goods, "field 'rcvPurchaseGoods'", RecyclerView.class);
        target.llLayoutTitle = Utils.findRequiredViewAsType(source, R.id.ll_layout_title, "field 'llLayoutTitle'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        View view8 = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view8, R.id.tv_title, "field 'tvTitle'", TextView.class);
        this.viewTvTitle = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleTotle = Utils.findRequiredViewAsType(source, R.id.tv_title_totle, "field 'tvTitleTotle'", TextView.class);
        // The swipe refresh container is bound as a field only; unlike clicks, no refresh callback
        // is set on it here.
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.llProductNum = Utils.findRequiredViewAsType(source, R.id.ll_product_num, "field 'llProductNum'", LinearLayout.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        target.llGoodsInfoFilter = Utils.findRequiredViewAsType(source, R.id.ll_goods_info_filter, "field 'llGoodsInfoFilter'", LinearLayout.class);
        View view9 = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
        target.tvReturn = Utils.castView(view9, R.id.tv_return, "field 'tvReturn'", TextView.class);
        this.viewTvReturn = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReturnTotle = Utils.findRequiredViewAsType(source, R.id.tv_return_totle, "field 'tvReturnTotle'", TextView.class);
        View view10 = Utils.findRequiredView(source, R.id.tv_purchase, "field 'tvPurchase' and method 'onViewClicked'");
        target.tvPurchase = Utils.castView(view10, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
        this.viewTvPurchase = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPurchaseTotle = Utils.findRequiredViewAsType(source, R.id.tv_purchase_totle, "field 'tvPurchaseTotle'", TextView.class);
        View view11 = Utils.findRequiredView(source, R.id.btn_stockout, "field 'btnStockout' and method 'onViewClicked'");
        target.btnStockout = Utils.castView(view11, R.id.btn_stockout, "field 'btnStockout'", Button.class);
        this.viewBtnStockout = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.btn_batch_print, "field 'btnBatchPrint' and method 'onViewClicked'");
        target.btnBatchPrint = Utils.castView(view12, R.id.btn_batch_print, "field 'btnBatchPrint'", Button.class);
        this.viewBtnBatchPrint = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
        target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
        View view13 = Utils.findRequiredView(source, R.id.iv_address, "field 'ivAddress' and method 'onViewClicked'");
        target.ivAddress = Utils.castView(view13, R.id.iv_address, "field 'ivAddress'", ImageView.class);
        this.viewIvAddress = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
        target.ivPhone = Utils.castView(view14, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        this.viewIvPhone = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvIou = Utils.findRequiredViewAsType(source, R.id.tv_iou, "field 'tvIou'", TextView.class);
        target.llReturnLayout = Utils.findRequiredViewAsType(source, R.id.ll_return_layout, "field 'llReturnLayout'", LinearLayout.class);
        target.llPurchaseLayout = Utils.findRequiredViewAsType(source, R.id.ll_purchase_layout, "field 'llPurchaseLayout'", LinearLayout.class);
        // The loading placeholder, of type DefaultLoadingView, is also clickable and routes to
        // onViewClicked. The cast fails with IllegalStateException if the layout uses a different
        // class for empty_loading.
        View view15 = Utils.findRequiredView(source, R.id.empty_loading, "field 'emptyLoading' and method 'onViewClicked'");
        target.emptyLoading = Utils.castView(view15, R.id.empty_loading, "field 'emptyLoading'", DefaultLoadingView.class);
        this.viewEmptyLoading = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvZeroAmount = Utils.findRequiredViewAsType(source, R.id.tv_zero_amount, "field 'tvZeroAmount'", TextView.class);
        // The description names only the method because the target has no field for this button.
        // The view is found with findRequiredView and never cast, since the listener needs only a
        // View.
        View view16 = Utils.findRequiredView(source, R.id.btn_batch_change_price, "method 'onViewClicked'");
        this.viewBtnBatchChangePrice = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must run at most once per binding. After it returns, the target's bound fields read null, so
     * any code in the target that touches them after teardown gets a NullPointerException.
     */
    @Override
    public void unbind() {
        // Copied into a local so the instance field can be cleared first while the old target's
        // fields are still reachable through the local.
        FSPGoodsView target = this.target;
        // A second call finds target null and fails fast here, before an already-null viewX field
        // could cause a NullPointerException further down.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulls every field the constructor assigned, in the same order. A field added to the
        // constructor must be added here too, or the target keeps a reference to a view from the
        // old layout.
        target.tvCheckPrice = null;
        target.ctAll = null;
        target.tvProductNum = null;
        target.tvGoodsNum = null;
        target.tvFilter = null;
        target.llFilterType = null;
        target.etFilter = null;
        target.btnBatchAssign = null;
        target.btnBatchAssignOffline = null;
        target.btnBatchAssignSumPay = null;
        target.tvPrintFilter = null;
        target.ivPrintFilter = null;
        target.llPrintFilterType = null;
        target.tvPrintPushFilter = null;
        target.ivPrintPushFilter = null;
        target.llPrintPushFilterType = null;
        target.rcvReturnGoods = null;
        target.rcvPurchaseGoods = null;
        target.llLayoutTitle = null;
        target.nestedScrollView = null;
        target.tvTitle = null;
        target.tvTitleTotle = null;
        target.swiperefreshlayout = null;
        target.llProductNum = null;
        target.ivFilter = null;
        target.llGoodsInfoFilter = null;
        target.tvReturn = null;
        target.tvReturnTotle = null;
        target.tvPurchase = null;
        target.tvPurchaseTotle = null;
        target.btnStockout = null;
        target.btnBatchPrint = null;
        target.llBtn = null;
        target.llBottomContainer = null;
        target.ivAlipay = null;
        target.ivAddress = null;
        target.ivPhone = null;
        target.tvIou = null;
        target.llReturnLayout = null;
        target.llPurchaseLayout = null;
        target.emptyLoading = null;
        target.tvZeroAmount = null;
        // Removing each listener matters because every listener captured the target. Without this
        // step, a view that outlives the binding would keep the target reachable and could still
        // call onViewClicked after teardown.
        this.viewCtAll.setOnClickListener(null);
        this.viewCtAll = null;
        this.viewLlFilterType.setOnClickListener(null);
        this.viewLlFilterType = null;
        this.viewBtnBatchAssign.setOnClickListener(null);
        this.viewBtnBatchAssign = null;
        this.viewBtnBatchAssignOffline.setOnClickListener(null);
        this.viewBtnBatchAssignOffline = null;
        this.viewBtnBatchAssignSumPay.setOnClickListener(null);
        this.viewBtnBatchAssignSumPay = null;
        this.viewLlPrintFilterType.setOnClickListener(null);
        this.viewLlPrintFilterType = null;
        this.viewLlPrintPushFilterType.setOnClickListener(null);
        this.viewLlPrintPushFilterType = null;
        this.viewTvTitle.setOnClickListener(null);
        this.viewTvTitle = null;
        this.viewTvReturn.setOnClickListener(null);
        this.viewTvReturn = null;
        this.viewTvPurchase.setOnClickListener(null);
        this.viewTvPurchase = null;
        this.viewBtnStockout.setOnClickListener(null);
        this.viewBtnStockout = null;
        this.viewBtnBatchPrint.setOnClickListener(null);
        this.viewBtnBatchPrint = null;
        this.viewIvAddress.setOnClickListener(null);
        this.viewIvAddress = null;
        this.viewIvPhone.setOnClickListener(null);
        this.viewIvPhone = null;
        this.viewEmptyLoading.setOnClickListener(null);
        this.viewEmptyLoading = null;
        // The last listener detached belongs to the field-less batch change price button, which is
        // reachable only through this reference.
        this.viewBtnBatchChangePrice.setOnClickListener(null);
        this.viewBtnBatchChangePrice = null;
    }
}
