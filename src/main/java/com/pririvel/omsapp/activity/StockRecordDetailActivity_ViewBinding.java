/*
 * Binds StockRecordDetailActivity's single StockRecordDetailView field and nulls it in unbind. A
 * missing or mistyped view throws at bind time, and a second unbind throws IllegalStateException.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.StockRecordDetailView;

public class StockRecordDetailActivity_ViewBinding implements Unbinder {
  private StockRecordDetailActivity target;

  public StockRecordDetailActivity_ViewBinding(StockRecordDetailActivity target, View source) {
    this.target = target;

    target.stockRecordDetail = Utils.findRequiredViewAsType(source, R.id.stock_record_detail, "field 'stockRecordDetail'", StockRecordDetailView.class);
  }

  @Override
  public void unbind() {
    StockRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockRecordDetail = null;
  }
}
