/*
 * Wires the activity's views to its fields by id and sends clicks on four of them to
 * onViewClicked. The constructor looks up each required view and casts it. For the clickable ones
 * it also keeps the view in a field and attaches a debouncing listener; unbind later reverses both
 * steps. Construction must happen after the activity's content view is set, and unbind may run
 * only once.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.newunmannedcarview.NewTakeGoodsCarList;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class NewTakeGoodsCarListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private NewTakeGoodsCarListActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these four views.
     */
    private View viewIvOut;
    private View viewTvOperationCar;
    private View viewTvCallCar;
    private View viewIvFilter;

    public NewTakeGoodsCarListActivity_ViewBinding(final NewTakeGoodsCarListActivity target, View source) {
        this.target = target;

        View view;
        // Fails with this description if the id is missing from the layout, so the layout and the
        // fields must agree.
        view = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut' and method 'onViewClicked'");
        target.ivOut = Utils.castView(view, R.id.iv_out, "field 'ivOut'", ImageView.class);
        viewIvOut = view;
        // The debouncing listener drops rapid repeat clicks and forwards the clicked view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operation_car, "field 'tvOperationCar' and method 'onViewClicked'");
        target.tvOperationCar = Utils.castView(view, R.id.tv_operation_car, "field 'tvOperationCar'", TextView.class);
        viewTvOperationCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_car, "field 'tvCallCar' and method 'onViewClicked'");
        target.tvCallCar = Utils.castView(view, R.id.tv_call_car, "field 'tvCallCar'", TextView.class);
        viewTvCallCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These views have no click handler, so a typed lookup is enough and no view field is
        // kept.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ZViewPager.class);
        target.llLayoutBtn = Utils.findRequiredViewAsType(source, R.id.ll_layout_btn, "field 'llLayoutBtn'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
        target.adminTakeGoodsCarList = Utils.findRequiredViewAsType(source, R.id.admin_take_goods_car_list, "field 'adminTakeGoodsCarList'", NewTakeGoodsCarList.class);
        view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onViewClicked'");
        target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        viewIvFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NewTakeGoodsCarListActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields here and the listeners below drops the references in both directions
        // between the activity and its views.
        target.ivOut = null;
        target.tvOperationCar = null;
        target.tvCallCar = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.llLayoutBtn = null;
        target.tvTitle = null;
        target.etSearch = null;
        target.adminTakeGoodsCarList = null;
        target.ivFilter = null;

        viewIvOut.setOnClickListener(null);
        viewIvOut = null;
        viewTvOperationCar.setOnClickListener(null);
        viewTvOperationCar = null;
        viewTvCallCar.setOnClickListener(null);
        viewTvCallCar = null;
        viewIvFilter.setOnClickListener(null);
        viewIvFilter = null;
    }
}
