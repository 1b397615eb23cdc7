/*
 * Wires PutInViewPriceFilterView to its inflated layout. The constructor looks up both option
 * views, stores them in the target's fields and routes their clicks through debounced listeners to
 * onViewClicked, and unbind undoes each of those steps.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class PutInViewPriceFilterView_ViewBinding implements Unbinder {
  private PutInViewPriceFilterView target;

  private View viewTvYes;

  private View viewTvNo;

  public PutInViewPriceFilterView_ViewBinding(final PutInViewPriceFilterView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting this description, if the id is absent, so a layout missing
    // either option cannot bind.
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    viewTvYes = view;
    // The debounced listener collapses rapid repeat taps, so a double tap does not flip the option
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    viewTvNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PutInViewPriceFilterView target = this.target;
    // Unbinding works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYes = null;
    target.tvNo = null;

    viewTvYes.setOnClickListener(null);
    viewTvYes = null;
    viewTvNo.setOnClickListener(null);
    viewTvNo = null;
  }
}
