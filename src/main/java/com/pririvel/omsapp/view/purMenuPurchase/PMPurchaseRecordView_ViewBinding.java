/*
 * Assigns PMPurchaseRecordView's record list field from the layout's record_list view and clears
 * it on unbind. A missing or mistyped view throws, and a second unbind throws because target is
 * already null.
 */
package com.pririvel.omsapp.view.purMenuPurchase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class PMPurchaseRecordView_ViewBinding implements Unbinder {
  private PMPurchaseRecordView target;

  public PMPurchaseRecordView_ViewBinding(PMPurchaseRecordView target, View source) {
    this.target = target;

    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'recordListView'", PMPRecordListView.class);
  }

  @Override
  public void unbind() {
    PMPurchaseRecordView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordListView = null;
  }
}
