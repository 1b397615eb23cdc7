/*
 * Binds the single history view of QrCodeReturnHistoricalRecordActivity from the layout and clears
 * it again on unbind. No click listeners are set, so unbinding only nulls that field. A second
 * unbind throws because the target reference is already gone.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.QrCodeReturnHistoricalRecordView;

public class QrCodeReturnHistoricalRecordActivity_ViewBinding implements Unbinder {
  private QrCodeReturnHistoricalRecordActivity target;

  public QrCodeReturnHistoricalRecordActivity_ViewBinding(
      QrCodeReturnHistoricalRecordActivity target, View source) {
    this.target = target;

    target.tvHistoricalRecord = Utils.findRequiredViewAsType(source, R.id.tv_historical_record, "field 'tvHistoricalRecord'", QrCodeReturnHistoricalRecordView.class);
  }

  @Override
  public void unbind() {
    QrCodeReturnHistoricalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHistoricalRecord = null;
  }
}
