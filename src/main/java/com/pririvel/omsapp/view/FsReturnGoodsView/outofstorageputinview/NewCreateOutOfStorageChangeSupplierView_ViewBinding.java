/*
 * Binds the supplier picker's current-supplier label, search field and result list by id into
 * NewCreateOutOfStorageChangeSupplierView, failing when any of them is missing or of another type.
 * No listeners are set here, because the view adds its own after binding. unbind clears the three
 * fields and throws on a second call, since the first call nulls target.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView.outofstorageputinview;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class NewCreateOutOfStorageChangeSupplierView_ViewBinding implements Unbinder {
  private NewCreateOutOfStorageChangeSupplierView target;

  public NewCreateOutOfStorageChangeSupplierView_ViewBinding(NewCreateOutOfStorageChangeSupplierView target,
                                                             View source) {
    this.target = target;

    target.tvNowSupplier = Utils.findRequiredViewAsType(source, R.id.tv_now_supplier, "field 'tvNowSupplier'", TextView.class);
    target.etSelectSupplier = Utils.findRequiredViewAsType(source, R.id.et_select_supplier, "field 'etSelectSupplier'", EditText.class);
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewCreateOutOfStorageChangeSupplierView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNowSupplier = null;
    target.etSelectSupplier = null;
    target.recyclerViewPop = null;
  }
}
