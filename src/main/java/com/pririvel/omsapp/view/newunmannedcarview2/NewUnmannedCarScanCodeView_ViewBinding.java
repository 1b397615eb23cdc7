/*
 * Connects NewUnmannedCarScanCodeView's fields to the views of its layout by id. findRequiredView
 * fails at bind time, naming the field, when an id is missing. Clicks on the scan icon go to
 * onViewClicked through a debouncing listener, and unbind undoes both.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class NewUnmannedCarScanCodeView_ViewBinding implements Unbinder {
  private NewUnmannedCarScanCodeView target;

  private View ivScanView;

  public NewUnmannedCarScanCodeView_ViewBinding(final NewUnmannedCarScanCodeView target,
      View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewUnmannedCarScanCodeView target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.ivScan = null;
    target.tvTitle = null;

    // Removing the listener stops the icon from calling onViewClicked on a view whose fields are
    // now null.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
