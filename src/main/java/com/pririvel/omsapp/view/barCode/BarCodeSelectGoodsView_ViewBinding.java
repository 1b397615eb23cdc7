/*
 * Connects a BarCodeSelectGoodsView to its inflated layout. It looks up the toggle text and the
 * recycler view in the source view, assigns them to the target's fields, and forwards taps on the
 * toggle to onViewClicked through a debouncing listener, which drops rapid repeat taps. unbind
 * reverses this by clearing the fields and the listener, and it may run only once.
 */
package com.pririvel.omsapp.view.barCode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class BarCodeSelectGoodsView_ViewBinding implements Unbinder {
  private BarCodeSelectGoodsView target;

  private View viewChangeShowInfo;

  public BarCodeSelectGoodsView_ViewBinding(final BarCodeSelectGoodsView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // missing from the layout, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_change_show_info, "field 'tvChangeShowInfo' and method 'onViewClicked'");
    target.tvChangeShowInfo = Utils.castView(view, R.id.tv_change_show_info, "field 'tvChangeShowInfo'", TextView.class);
    // Kept only so that unbind can remove the click listener from the same view.
    viewChangeShowInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    BarCodeSelectGoodsView target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeShowInfo = null;
    target.recyclerView = null;

    viewChangeShowInfo.setOnClickListener(null);
    viewChangeShowInfo = null;
  }
}
