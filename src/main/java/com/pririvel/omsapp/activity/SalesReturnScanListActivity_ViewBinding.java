/*
 * Binds the scan-return screen's single put-in view into its activity's field by id and clears it
 * on unbind. It throws if the view is missing or if unbinding runs twice.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.salesreturn.putinview.SalesReturnPutInView;

public class SalesReturnScanListActivity_ViewBinding implements Unbinder {
  private SalesReturnScanListActivity target;

  public SalesReturnScanListActivity_ViewBinding(SalesReturnScanListActivity target, View source) {
    this.target = target;

    target.salesReturnPutInView = Utils.findRequiredViewAsType(source, R.id.sales_return_put_in_view, "field 'salesReturnPutInView'", SalesReturnPutInView.class);
  }

  @Override
  public void unbind() {
    SalesReturnScanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salesReturnPutInView = null;
  }
}
