/*
 * Connects PreSelectReturnSupplierView's fields to the views in its layout by id. findRequiredView
 * makes a missing id fail at bind time, with the field name in the message. The store header, copy
 * button and station header each get a DebouncingOnClickListener that forwards the clicked view to
 * the one onViewClicked method, which switches on its id. The three clickable views are also kept
 * in fields of their own so that unbind can detach their listeners.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class PreSelectReturnSupplierView_ViewBinding implements Unbinder {
  private PreSelectReturnSupplierView target;

  private View tvSelectStoreView;

  private View tvCopyView;

  private View tvSelectStationView;

  public PreSelectReturnSupplierView_ViewBinding(final PreSelectReturnSupplierView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_store, "field 'tvSelectStore' and method 'onViewClicked'");
    target.tvSelectStore = Utils.castView(view, R.id.tv_select_store, "field 'tvSelectStore'", TextView.class);
    tvSelectStoreView = view;
    // Passing v rather than a fixed id lets onViewClicked tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.storeRecyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'storeRecyclerViewPop'", ZRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stationRecyclerViewPop = Utils.findRequiredViewAsType(source, R.id.station_recycler_view_pop, "field 'stationRecyclerViewPop'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_station, "field 'tvSelectStation' and method 'onViewClicked'");
    target.tvSelectStation = Utils.castView(view, R.id.tv_select_station, "field 'tvSelectStation'", TextView.class);
    tvSelectStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PreSelectReturnSupplierView target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so methods of the view that touch them, such as
    // showStations or a late loadStores response, would throw NullPointerException.
    target.tvSelectStore = null;
    target.storeRecyclerViewPop = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.tvCopy = null;
    target.stationRecyclerViewPop = null;
    target.tvSelectStation = null;

    // Listeners are removed through the saved view fields, because the matching target fields were
    // nulled just above.
    tvSelectStoreView.setOnClickListener(null);
    tvSelectStoreView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvSelectStationView.setOnClickListener(null);
    tvSelectStationView = null;
  }
}
