/*
 * Connects PrintBgCodeView's annotated fields and click handler to views in its inflated layout,
 * and undoes that in unbind. Each field is filled through a required-view lookup. The two label
 * views get debouncing click listeners that forward to onViewClicked. Those two views are also
 * kept in fields of their own, so unbind can still detach their listeners after the target's
 * fields are nulled.
 */
package com.pririvel.omsapp.view.takeview;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.textile.common.ui.CountView2;

public class PrintBgCodeView_ViewBinding implements Unbinder {
  private PrintBgCodeView target;

  private View replenishView;
  private View superadditionView;

  /**
   * Invoked when ButterKnife.bind runs on the view. Every lookup is required, so a missing ID or a
   * wrong view type fails here instead of leaving a null field.
   */
  public PrintBgCodeView_ViewBinding(PrintBgCodeView target, View source) {
    this.target = target;

    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.etCountEnd = Utils.findRequiredViewAsType(source, R.id.et_count_end, "field 'etCountEnd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_replenish, "field 'tvReplenish' and method 'onViewClicked'");
    target.tvReplenish = Utils.castView(view, R.id.tv_replenish, "field 'tvReplenish'", TextView.class);
    replenishView = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap on a label does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_superaddition, "field 'tvSuperaddition' and method 'onViewClicked'");
    target.tvSuperaddition = Utils.castView(view, R.id.tv_superaddition, "field 'tvSuperaddition'", TextView.class);
    superadditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llReplenish = Utils.findRequiredViewAsType(source, R.id.ll_replenish, "field 'llReplenish'", LinearLayout.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'countView'", CountView2.class);
    target.llSuperaddition = Utils.findRequiredViewAsType(source, R.id.ll_superaddition, "field 'llSuperaddition'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrintBgCodeView target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCount = null;
    target.etCountEnd = null;
    target.tvReplenish = null;
    target.tvSuperaddition = null;
    target.llReplenish = null;
    target.countView = null;
    target.llSuperaddition = null;

    // Removing the listeners stops the anonymous listeners, which capture target, from keeping the
    // view reachable through the label views.
    replenishView.setOnClickListener(null);
    replenishView = null;
    superadditionView.setOnClickListener(null);
    superadditionView = null;
  }
}
