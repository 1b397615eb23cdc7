/*
 * Wires QrCodeReturnActivity's views. The constructor finds each view in source, assigns it to the
 * activity's field, and sends clicks on the close icon and the history label to onViewClicked. The
 * two clickable views are also kept here so that unbind can detach their listeners. unbind clears
 * the activity's fields as well and may succeed only once.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.QrCodeReturnView;

public class QrCodeReturnActivity_ViewBinding implements Unbinder {
  private QrCodeReturnActivity target;

  private View ivOutView;

  private View tvHistoricalRecordView;

  public QrCodeReturnActivity_ViewBinding(final QrCodeReturnActivity target, View source) {
    this.target = target;

    View view;
    target.viewQrCodeReturn = Utils.findRequiredViewAsType(source, R.id.view_qr_code_return, "field 'viewQrCodeReturn'", QrCodeReturnView.class);
    // findRequiredView fails when the layout lacks the id; the description string names the field
    // and method for that failure message.
    view = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut' and method 'onViewClicked'");
    target.ivOut = Utils.castView(view, R.id.iv_out, "field 'ivOut'", ImageView.class);
    ivOutView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot finish the
    // activity or start the history screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_historical_record, "field 'tvHistoricalRecord' and method 'onViewClicked'");
    target.tvHistoricalRecord = Utils.castView(view, R.id.tv_historical_record, "field 'tvHistoricalRecord'", TextView.class);
    tvHistoricalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeReturnActivity target = this.target;
    // The first call cleared target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewQrCodeReturn = null;
    target.ivOut = null;
    target.tvHistoricalRecord = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    ivOutView.setOnClickListener(null);
    ivOutView = null;
    tvHistoricalRecordView.setOnClickListener(null);
    tvHistoricalRecordView = null;
  }
}
