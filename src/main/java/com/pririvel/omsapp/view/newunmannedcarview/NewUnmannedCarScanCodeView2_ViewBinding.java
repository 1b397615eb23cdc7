/*
 * Connects NewUnmannedCarScanCodeView2 to its layout the way ButterKnife does. The constructor
 * fills etCode and ivScan from the source view and routes debounced clicks on iv_scan to
 * onViewClicked. unbind reverses this and can run only once.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class NewUnmannedCarScanCodeView2_ViewBinding implements Unbinder {
    private NewUnmannedCarScanCodeView2 target;

    private View ivScanView;

    public NewUnmannedCarScanCodeView2_ViewBinding(final NewUnmannedCarScanCodeView2 target, View source) {
        this.target = target;

        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        ivScanView = view;
        // DebouncingOnClickListener is ButterKnife's guard against rapid repeated clicks; each
        // accepted click calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NewUnmannedCarScanCodeView2 target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCode = null;
        target.ivScan = null;

        ivScanView.setOnClickListener(null);
        ivScanView = null;
    }
}
