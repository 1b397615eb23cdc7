/*
 * Wires a NewCreateOutOfStorageAddGoodsView to its inflated layout. The constructor looks up the
 * scan icon, the search field and the goods list by id and stores them in the target's fields,
 * failing if any is missing or of the wrong type. Taps on the scan icon pass through a debouncing
 * listener to target.onViewClicked. unbind may run only once; it nulls the fields and removes the
 * click listener.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView.outofstorageputinview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class NewCreateOutOfStorageAddGoodsView_ViewBinding implements Unbinder {
  private NewCreateOutOfStorageAddGoodsView target;

  /**
   * Kept so that unbind can detach the scan icon's click listener after the target's own field has
   * been nulled.
   */
  private View ivScanView;

  public NewCreateOutOfStorageAddGoodsView_ViewBinding(final NewCreateOutOfStorageAddGoodsView target,
                                                       View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etCode'", EditTextWithDelete.class);
    target.goodsListView = Utils.findRequiredViewAsType(source, R.id.goods_list_view, "field 'goodsListView'", NewCreateOutOfStorageAddGoodsListView.class);
  }

  @Override
  public void unbind() {
    NewCreateOutOfStorageAddGoodsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScan = null;
    target.etCode = null;
    target.goodsListView = null;

    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
