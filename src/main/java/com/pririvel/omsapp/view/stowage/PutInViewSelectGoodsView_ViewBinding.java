/*
 * Connects PutInViewSelectGoodsView to its layout. The toggle view is stored in tvChangeShowInfo
 * and given a debounced click listener that calls onViewClicked, and the recycler view is
 * type-checked into recyclerView. unbind clears these fields and the listener.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class PutInViewSelectGoodsView_ViewBinding implements Unbinder {
  private PutInViewSelectGoodsView target;

  private View viewTvChangeShowInfo;

  public PutInViewSelectGoodsView_ViewBinding(final PutInViewSelectGoodsView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_change_show_info, "field 'tvChangeShowInfo' and method 'onViewClicked'");
    target.tvChangeShowInfo = Utils.castView(view, R.id.tv_change_show_info, "field 'tvChangeShowInfo'", TextView.class);
    viewTvChangeShowInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is a field binding with no click handler, so no separate view reference is kept and
    // unbind only nulls the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    PutInViewSelectGoodsView target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeShowInfo = null;
    target.recyclerView = null;

    // Removing the listener stops a late click from reaching the released target.
    viewTvChangeShowInfo.setOnClickListener(null);
    viewTvChangeShowInfo = null;
  }
}
