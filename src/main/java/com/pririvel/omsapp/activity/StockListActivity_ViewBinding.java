/*
 * Binds StockListActivity's single ToStockView field from the inflated layout and nulls it in
 * unbind. A missing or mistyped view throws at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.stocklist.ToStockView;

public class StockListActivity_ViewBinding implements Unbinder {
  private StockListActivity target;

  public StockListActivity_ViewBinding(StockListActivity target, View source) {
    this.target = target;

    target.toStockView = Utils.findRequiredViewAsType(source, R.id.to_stock_view, "field 'toStockView'", ToStockView.class);
  }

  @Override
  public void unbind() {
    StockListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toStockView = null;
  }
}
