/*
 * Binds the single field rcvScan of NoOrderReturnScanView to its recycler view by id and type, and
 * nulls it on unbind. A second unbind throws.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class NoOrderReturnScanView_ViewBinding implements Unbinder {
  private NoOrderReturnScanView target;

  public NoOrderReturnScanView_ViewBinding(NoOrderReturnScanView target, View source) {
    this.target = target;

    target.rcvScan = Utils.findRequiredViewAsType(source, R.id.rcv_scan, "field 'rcvScan'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    NoOrderReturnScanView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the view no longer holds the recycler view.
    target.rcvScan = null;
  }
}
