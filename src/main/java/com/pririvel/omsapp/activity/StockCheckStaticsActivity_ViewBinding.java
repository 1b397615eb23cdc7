/*
 * Binds the one StockCheckStaticsView field of StockCheckStaticsActivity from the inflated layout
 * and nulls it in unbind. A missing or mistyped view makes the constructor throw. Calling unbind a
 * second time throws IllegalStateException because the target is already cleared.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.StockCheckStaticsView;

public class StockCheckStaticsActivity_ViewBinding implements Unbinder {
  private StockCheckStaticsActivity target;

  public StockCheckStaticsActivity_ViewBinding(StockCheckStaticsActivity target, View source) {
    this.target = target;

    target.stockCheckStaticsView = Utils.findRequiredViewAsType(source, R.id.stock_check_statics_view, "field 'stockCheckStaticsView'", StockCheckStaticsView.class);
  }

  @Override
  public void unbind() {
    StockCheckStaticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockCheckStaticsView = null;
  }
}
