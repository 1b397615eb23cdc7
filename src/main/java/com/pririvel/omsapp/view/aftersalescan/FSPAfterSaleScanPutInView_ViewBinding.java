/*
 * Looks up every widget the after-sale scan-in view uses from the inflated layout and assigns them
 * to its fields. Clicks on the filter-type row, the controls text, the confirm text and both scan
 * icons all go to the view's single onViewClicked. Required lookups throw right away if the layout
 * lacks an id or holds the wrong widget type. unbind clears each field and listener and may be
 * called only once.
 */
package com.pririvel.omsapp.view.aftersalescan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class FSPAfterSaleScanPutInView_ViewBinding implements Unbinder {
    private FSPAfterSaleScanPutInView target;

    /**
     * Clickable views are kept so unbind can detach their listeners. Fields without click handlers
     * need no such copy.
     */
    private View llFilterTypeView;
    private View tvControlsView;
    private View tvSureView;
    private View ivScanView;
    private View ivScanCodeView;

    public FSPAfterSaleScanPutInView_ViewBinding(final FSPAfterSaleScanPutInView target, View source) {
        this.target = target;

        // Reused holder for each clickable view. It is cast to the field type and stored before
        // its listener is attached.
        View view;
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_filter_type, "field 'llFilterType' and method 'onViewClicked'");
        target.llFilterType = Utils.castView(view, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
        llFilterTypeView = view;
        // All five listeners call the same onViewClicked, so that method has to tell the sources
        // apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // etFilter and etCode use the text box type with a delete control. A layout with a plain
        // EditText under these ids would fail the type check.
        target.etFilter = Utils.findRequiredViewAsType(source, R.id.et_filter, "field 'etFilter'", EditTextWithDelete.class);
        target.llTrackingCodeFilter = Utils.findRequiredViewAsType(source, R.id.ll_tracking_code_filter, "field 'llTrackingCodeFilter'", LinearLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextWithDelete.class);
        target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
        target.tvReturnGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_return_goods_num, "field 'tvReturnGoodsNum'", TextView.class);
        target.tvUnpackNum = Utils.findRequiredViewAsType(source, R.id.tv_unpack_num, "field 'tvUnpackNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_controls, "field 'tvControls' and method 'onViewClicked'");
        target.tvControls = Utils.castView(view, R.id.tv_controls, "field 'tvControls'", TextView.class);
        tvControlsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field viewLine is bound to the id "view". The field name and the id differ, so
        // renaming either one means updating this lookup.
        target.viewLine = Utils.findRequiredView(source, R.id.view, "field 'viewLine'");
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
        // ivScan and ivScanCode are separate ids, each with its own listener and its own unbind
        // entry.
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan_code, "field 'ivScanCode' and method 'onViewClicked'");
        target.ivScanCode = Utils.castView(view, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
        ivScanCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llCodeLayout = Utils.findRequiredViewAsType(source, R.id.ll_code_layout, "field 'llCodeLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FSPAfterSaleScanPutInView target = this.target;
        // Guards against a second call; target is cleared next so the guard holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the view no longer holds its widgets after unbinding.
        target.tvFilter = null;
        target.ivFilter = null;
        target.llFilterType = null;
        target.etFilter = null;
        target.llTrackingCodeFilter = null;
        target.etCode = null;
        target.zRecyList = null;
        target.tvReturnGoodsNum = null;
        target.tvUnpackNum = null;
        target.tvControls = null;
        target.viewLine = null;
        target.tvSure = null;
        target.llBottomLayout = null;
        target.ivScan = null;
        target.ivScanCode = null;
        target.llCodeLayout = null;

        // Listeners are removed through the saved views, because the target's fields are already
        // null at this point.
        llFilterTypeView.setOnClickListener(null);
        llFilterTypeView = null;
        tvControlsView.setOnClickListener(null);
        tvControlsView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        ivScanCodeView.setOnClickListener(null);
        ivScanCodeView = null;
    }
}
