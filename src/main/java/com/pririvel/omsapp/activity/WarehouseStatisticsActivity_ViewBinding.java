/*
 * Finds the statistics text view and the WarehouseStatisticsView by id for
 * WarehouseStatisticsActivity, throwing if either is missing or has the wrong type. unbind may run
 * once and nulls both fields.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.WarehouseStatisticsView;

public class WarehouseStatisticsActivity_ViewBinding implements Unbinder {
  private WarehouseStatisticsActivity target;

  public WarehouseStatisticsActivity_ViewBinding(WarehouseStatisticsActivity target,
      View source) {
    this.target = target;

    target.tvStatisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_statistics_num, "field 'tvStatisticsNum'", TextView.class);
    target.registerEntrance = Utils.findRequiredViewAsType(source, R.id.register_entrance, "field 'registerEntrance'", WarehouseStatisticsView.class);
  }

  @Override
  public void unbind() {
    WarehouseStatisticsActivity target = this.target;
    // A null target marks a repeated unbind, which throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatisticsNum = null;
    target.registerEntrance = null;
  }
}
