/*
 * Connects ScanPutInStorageView's four annotated fields to views found by id in source, and sends
 * taps on the record text and the scan icon to onViewClicked. unbind reverses this exactly once.
 */
package com.pririvel.omsapp.view.PutInAndOutOfStorageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class ScanPutInStorageView_ViewBinding implements Unbinder {
    private ScanPutInStorageView target;

    /**
     * Kept only so unbind can remove the click listeners it set on these two views.
     */
    private View recordView;
    private View scanCodeView;

    public ScanPutInStorageView_ViewBinding(final ScanPutInStorageView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the given description when the id is missing from
        // source or the view has the wrong type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);

        View view1 = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
        target.tvRecord = Utils.castView(view1, R.id.tv_record, "field 'tvRecord'", TextView.class);
        recordView = view1;
        // A ButterKnife debounced listener, so rapid repeated taps do not call onViewClicked
        // twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.zRecyScanPutin = Utils.findRequiredViewAsType(source, R.id.zRecy_scan_putin, "field 'zRecyScanPutin'", ZRecyclerView.class);

        View view2 = Utils.findRequiredView(source, R.id.iv_scan_code, "field 'ivScanCode' and method 'onViewClicked'");
        target.ivScanCode = Utils.castView(view2, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
        scanCodeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws IllegalStateException. The first call nulls every bound field and
        // detaches both click listeners.
        ScanPutInStorageView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.etSearch = null;
            target.tvRecord = null;
            target.zRecyScanPutin = null;
            target.ivScanCode = null;
            recordView.setOnClickListener(null);
            recordView = null;
            scanCodeView.setOnClickListener(null);
            scanCodeView = null;
        }
    }
}
