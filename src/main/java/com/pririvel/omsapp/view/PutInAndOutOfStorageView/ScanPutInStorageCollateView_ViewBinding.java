/*
 * Binds the collate view's search field and result list from its inflated layout by id, and fails
 * with an exception if either view is missing or has the wrong type. unbind clears both fields
 * again.
 */
package com.pririvel.omsapp.view.PutInAndOutOfStorageView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class ScanPutInStorageCollateView_ViewBinding implements Unbinder {
  private ScanPutInStorageCollateView target;

  public ScanPutInStorageCollateView_ViewBinding(ScanPutInStorageCollateView target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.zRecyScanPutin = Utils.findRequiredViewAsType(source, R.id.zRecy_scan_putin, "field 'zRecyScanPutin'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    ScanPutInStorageCollateView target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.zRecyScanPutin = null;
  }
}
