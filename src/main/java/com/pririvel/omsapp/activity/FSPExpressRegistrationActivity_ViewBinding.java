/*
 * Wires FSPExpressRegistrationActivity's views to a source view tree and removes that wiring again
 * in unbind. The constructor looks up each required view by id, stores five of them in the
 * target's fields, and gives the filter-type row and the statistics view debounced click
 * listeners. Both listeners pass the clicked view to the target's onViewClicked, so that one
 * method must tell them apart. The two clickable views are also kept here so unbind can detach
 * their listeners. unbind works only once: a second call throws because target is already null.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class FSPExpressRegistrationActivity_ViewBinding implements Unbinder {
  private FSPExpressRegistrationActivity target;

  private View viewLlFilterType;

  /**
   * The statistics view has no field on the activity, so this reference is the only way unbind can
   * reach it to clear its listener.
   */
  private View viewTvStatistics;

  public FSPExpressRegistrationActivity_ViewBinding(final FSPExpressRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    // One lookup serves both as the field and as the click target. The description names both
    // uses, so an error for a missing view mentions the field and the handler.
    view = Utils.findRequiredView(source, R.id.ll_filter_type, "field 'llFilterType' and method 'onViewClicked'");
    target.llFilterType = Utils.castView(view, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
    viewLlFilterType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextWithDelete.class);
    target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
    // Only a click handler is bound here and no field is set, so this view has no matching null
    // assignment on the target in unbind.
    view = Utils.findRequiredView(source, R.id.tv_statistics, "method 'onViewClicked'");
    viewTvStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FSPExpressRegistrationActivity target = this.target;
    // A second unbind fails here before any field is touched, since the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilter = null;
    target.ivFilter = null;
    target.llFilterType = null;
    target.etCode = null;
    target.zRecyList = null;

    // Clearing the listeners drops the anonymous click objects, which hold the activity captured
    // as target.
    viewLlFilterType.setOnClickListener(null);
    viewLlFilterType = null;
    viewTvStatistics.setOnClickListener(null);
    viewTvStatistics = null;
  }
}
