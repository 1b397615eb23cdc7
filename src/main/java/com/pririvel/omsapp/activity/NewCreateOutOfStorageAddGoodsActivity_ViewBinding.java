/*
 * Binds the single add-goods view of NewCreateOutOfStorageAddGoodsActivity by id, throwing if the
 * layout lacks it, and clears that field on unbind.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.FsReturnGoodsView.outofstorageputinview.NewCreateOutOfStorageAddGoodsView;

public class NewCreateOutOfStorageAddGoodsActivity_ViewBinding implements Unbinder {
  private NewCreateOutOfStorageAddGoodsActivity activity;

  public NewCreateOutOfStorageAddGoodsActivity_ViewBinding(NewCreateOutOfStorageAddGoodsActivity activity,
      View source) {
    this.activity = activity;

    activity.addGoodsView = Utils.findRequiredViewAsType(source, R.id.add_goods_view, "field 'addGoodsView'", NewCreateOutOfStorageAddGoodsView.class);
  }

  @Override
  public void unbind() {
    NewCreateOutOfStorageAddGoodsActivity activity = this.activity;
    // activity is nulled on the first unbind, so a second call throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.addGoodsView = null;
  }
}
