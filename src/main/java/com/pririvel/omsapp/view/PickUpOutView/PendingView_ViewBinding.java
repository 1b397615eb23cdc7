/*
 * Assigns PendingView's eight annotated fields from the views under source, matched by id, and
 * nulls them on unbind; one instance covers a single bind and unbind.
 */
package com.pririvel.omsapp.view.PickUpOutView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.PickUpOuterView;
import com.pririvel.omsapp.view.StatisticsNumView;

public class PendingView_ViewBinding implements Unbinder {
  /**
   * Held until unbind, then set to null, which marks this binding as used up.
   */
  private PendingView target;

  public PendingView_ViewBinding(PendingView target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of a different class throws here, so the
    // inflated layout must hold all eight.
    target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
    target.butPickup = Utils.findRequiredViewAsType(source, R.id.but_pickup, "field 'butPickup'", Button.class);
    target.butInfiniteDover = Utils.findRequiredViewAsType(source, R.id.but_infinite_dover, "field 'butInfiniteDover'", Button.class);
    // These two ids must hold the custom StatisticsNumView and PickUpOuterView classes, or the
    // type check in the lookup fails.
    target.statisticsNum = Utils.findRequiredViewAsType(source, R.id.statistics_num, "field 'statisticsNum'", StatisticsNumView.class);
    target.pickUpView = Utils.findRequiredViewAsType(source, R.id.pick_up_view, "field 'pickUpView'", PickUpOuterView.class);
    target.butProduct = Utils.findRequiredViewAsType(source, R.id.but_product, "field 'butProduct'", Button.class);
    target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'ivArrow1'", ImageView.class);
    target.layoutGone = Utils.findRequiredViewAsType(source, R.id.layout_gone, "field 'layoutGone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PendingView target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the view references that target held.
    target.tvStatistics = null;
    target.butPickup = null;
    target.butInfiniteDover = null;
    target.statisticsNum = null;
    target.pickUpView = null;
    target.butProduct = null;
    target.ivArrow1 = null;
    target.layoutGone = null;
  }
}
