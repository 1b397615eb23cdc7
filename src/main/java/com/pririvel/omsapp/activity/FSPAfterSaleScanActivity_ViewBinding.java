/*
 * Binds FSPAfterSaleScanActivity's exit image, title bar, settings image and scan view from the
 * source view. Clicks on both images go to onViewClicked, which switches on the view id. unbind
 * clears all four fields and both listeners once; calling it again throws IllegalStateException
 * because target is already null.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.aftersalescan.FSPAfterSaleScanPutInView;

public class FSPAfterSaleScanActivity_ViewBinding implements Unbinder {
  private FSPAfterSaleScanActivity target;

  /**
   * Views carrying listeners are kept here, apart from the activity's fields, so unbind can still
   * detach the listeners after those fields are nulled.
   */
  private View viewIvOut;

  private View viewIvSetting;

  public FSPAfterSaleScanActivity_ViewBinding(final FSPAfterSaleScanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut' and method 'onViewClicked'");
    target.ivOut = Utils.castView(view, R.id.iv_out, "field 'ivOut'", ImageView.class);
    viewIvOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewIvSetting = view;
    // Both images share one onViewClicked, and the clicked view passed as v selects the branch by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.kxAfterSaleScanView = Utils.findRequiredViewAsType(source, R.id.kx_after_sale_scan_view, "field 'kxAfterSaleScanView'", FSPAfterSaleScanPutInView.class);
  }

  @Override
  public void unbind() {
    FSPAfterSaleScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.titleBar = null;
    target.ivSetting = null;
    target.kxAfterSaleScanView = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it after unbind.
    viewIvOut.setOnClickListener(null);
    viewIvOut = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
  }
}
