/*
 * Binds the single StockCheckRecordView field of StockHistoryCheckActivity and nulls it in unbind.
 * The lookup is required and type-checked, so a missing or mistyped view throws at bind time. A
 * repeated unbind throws IllegalStateException.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.StockCheckRecordView;

public class StockHistoryCheckActivity_ViewBinding implements Unbinder {
  private StockHistoryCheckActivity target;

  public StockHistoryCheckActivity_ViewBinding(StockHistoryCheckActivity target, View source) {
    this.target = target;

    target.stockCheckRecordView = Utils.findRequiredViewAsType(source, R.id.stock_check_record_view, "field 'stockCheckRecordView'", StockCheckRecordView.class);
  }

  @Override
  public void unbind() {
    StockHistoryCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockCheckRecordView = null;
  }
}
