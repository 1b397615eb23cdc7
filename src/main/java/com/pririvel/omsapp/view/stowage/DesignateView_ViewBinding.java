/*
 * Binds DesignateView's three fields by id and sends clicks on the picker label to onViewClicked
 * through a debouncing listener. Unbind clears the fields and removes that listener.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class DesignateView_ViewBinding implements Unbinder {
  private DesignateView target;

  /**
   * Kept only so unbind can remove the click listener registered here.
   */
  private View viewSelectNhy;

  public DesignateView_ViewBinding(final DesignateView target, View source) {
    this.target = target;

    View view;
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    // One lookup serves both the field and the click target, so the description names both for the
    // failure message.
    view = Utils.findRequiredView(source, R.id.tv_select_nhy, "field 'tvSelectNhy' and method 'onViewClicked'");
    target.tvSelectNhy = Utils.castView(view, R.id.tv_select_nhy, "field 'tvSelectNhy'", TextView.class);
    viewSelectNhy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    DesignateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectNum = null;
    target.tvSelectNhy = null;
    target.recyclerViewPop = null;

    // Removing the listener stops the label, which may outlive this binding, from calling back
    // into the released target.
    viewSelectNhy.setOnClickListener(null);
    viewSelectNhy = null;
  }
}
