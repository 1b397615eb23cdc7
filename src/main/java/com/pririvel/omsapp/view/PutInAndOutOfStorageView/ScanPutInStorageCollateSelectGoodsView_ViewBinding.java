/*
 * Wires a select-goods view to its layout. The constructor looks up the required text view and
 * recycler view in the source view, stores them in the target's fields and sends clicks on the
 * text view to onViewClicked. unbind reverses each of these steps.
 */
package com.pririvel.omsapp.view.PutInAndOutOfStorageView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class ScanPutInStorageCollateSelectGoodsView_ViewBinding implements Unbinder {
  private ScanPutInStorageCollateSelectGoodsView target;

  /**
   * Kept so that unbind can take the click listener off the same view after the target's field has
   * been cleared.
   */
  private View viewChangeShowInfo;

  public ScanPutInStorageCollateSelectGoodsView_ViewBinding(
      final ScanPutInStorageCollateSelectGoodsView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_change_show_info, "field 'tvChangeShowInfo' and method 'onViewClicked'");
    target.tvChangeShowInfo = Utils.castView(view, R.id.tv_change_show_info, "field 'tvChangeShowInfo'", TextView.class);
    viewChangeShowInfo = view;
    // The debouncing listener ignores repeat clicks until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    ScanPutInStorageCollateSelectGoodsView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeShowInfo = null;
    target.recyclerView = null;

    viewChangeShowInfo.setOnClickListener(null);
    viewChangeShowInfo = null;
  }
}
