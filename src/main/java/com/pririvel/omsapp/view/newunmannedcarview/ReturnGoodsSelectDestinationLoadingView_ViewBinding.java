/*
 * Connects the form's fields to the views found under a source view and sends taps on the
 * destination and copy labels to onViewClicked. ButterKnife.bind finds this binding class through
 * the _ViewBinding naming convention. The constructor looks up every view, and a missing id makes
 * findRequiredView throw. unbind can run only once: it clears the fields and detaches both click
 * listeners.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class ReturnGoodsSelectDestinationLoadingView_ViewBinding implements Unbinder {
  private ReturnGoodsSelectDestinationLoadingView target;

  /**
   * Kept so that unbind can detach the click listener from the destination label.
   */
  private View viewSelectDestination;

  private View viewCopy;

  public ReturnGoodsSelectDestinationLoadingView_ViewBinding(
      final ReturnGoodsSelectDestinationLoadingView target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, because this view serves as both.
    view = Utils.findRequiredView(source, R.id.tv_select_destination, "field 'tvSelectDestination' and method 'onViewClicked'");
    target.tvSelectDestination = Utils.castView(view, R.id.tv_select_destination, "field 'tvSelectDestination'", TextView.class);
    viewSelectDestination = view;
    // DebouncingOnClickListener ignores rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageRecycler = Utils.findRequiredViewAsType(source, R.id.image_recycler, "field 'imageRecycler'", ZRecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnGoodsSelectDestinationLoadingView target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectDestination = null;
    target.recyclerViewPop = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.tvCopy = null;
    target.imageRecycler = null;
    target.editText = null;
    target.tvNum = null;

    // Clearing the listeners drops the anonymous classes that hold target.
    viewSelectDestination.setOnClickListener(null);
    viewSelectDestination = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
