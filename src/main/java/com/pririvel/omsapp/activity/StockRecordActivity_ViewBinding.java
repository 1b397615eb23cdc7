/*
 * Binds StockRecordActivity's three fields and attaches click handlers to the date label and the
 * back icon, both of which call onViewClicked. The two clickable views are kept in fields of this
 * binding so unbind can detach their listeners. This matters for the back icon, which has no field
 * on the activity.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.stocklist.StockRecordView;

public class StockRecordActivity_ViewBinding implements Unbinder {
  private StockRecordActivity target;

  private View viewFilterDate;

  private View viewOut;

  public StockRecordActivity_ViewBinding(final StockRecordActivity target, View source) {
    this.target = target;

    View view;
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    // tv_filter_date is first fetched as a plain view. The same reference can then be cast into
    // the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_filter_date, "field 'tvFilterDate' and method 'onViewClicked'");
    target.tvFilterDate = Utils.castView(view, R.id.tv_filter_date, "field 'tvFilterDate'", TextView.class);
    viewFilterDate = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled its
    // posted re-enable, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stockRecordView = Utils.findRequiredViewAsType(source, R.id.stock_record_view, "field 'stockRecordView'", StockRecordView.class);
    // The back icon is bound only for its click, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_out, "method 'onViewClicked'");
    viewOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    StockRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStoreName = null;
    target.tvFilterDate = null;
    target.stockRecordView = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the released activity.
    viewFilterDate.setOnClickListener(null);
    viewFilterDate = null;
    viewOut.setOnClickListener(null);
    viewOut = null;
  }
}
