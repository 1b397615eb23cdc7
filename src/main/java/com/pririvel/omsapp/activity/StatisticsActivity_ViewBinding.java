/*
 * Looks up the five widgets that StatisticsActivity declares with @BindView and stores them on the
 * activity, then clears them again in unbind. Each lookup is required and type-checked. A missing
 * id, or a widget of another class, makes the constructor throw with the quoted field name.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.StatisticalDetailView;

public class StatisticsActivity_ViewBinding implements Unbinder {
  private StatisticsActivity target;

  public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
    this.target = target;

    target.statisticalDetail = Utils.findRequiredViewAsType(source, R.id.statisticalDetail, "field 'statisticalDetail'", StatisticalDetailView.class);
    target.tvTodayHandover = Utils.findRequiredViewAsType(source, R.id.tv_today_handover, "field 'tvTodayHandover'", TextView.class);
    target.tvHandover = Utils.findRequiredViewAsType(source, R.id.tv_handover, "field 'tvHandover'", TextView.class);
    target.tvTodaySendback = Utils.findRequiredViewAsType(source, R.id.tv_today_sendback, "field 'tvTodaySendback'", TextView.class);
    target.tvStayBack = Utils.findRequiredViewAsType(source, R.id.tv_stay_back, "field 'tvStayBack'", TextView.class);
  }

  /**
   * A binding can be released only once. The target is cleared first, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statisticalDetail = null;
    target.tvTodayHandover = null;
    target.tvHandover = null;
    target.tvTodaySendback = null;
    target.tvStayBack = null;
  }
}
