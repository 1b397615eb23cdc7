/*
 * Looks up the five required views of InWarehouseCheckActivity and stores them on its fields. Each
 * lookup throws if the layout lacks that id. No listeners are attached here because the activity
 * sets its own in onCreate. unbind nulls each field and throws if it runs a second time.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.InWarehouseCheckStoreListView;

public class InWarehouseCheckActivity_ViewBinding implements Unbinder {
  private InWarehouseCheckActivity target;

  public InWarehouseCheckActivity_ViewBinding(InWarehouseCheckActivity target, View source) {
    this.target = target;

    // Each lookup also casts the view to the field's type, so a layout whose view at this id has a
    // different type fails here rather than later.
    target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvWareHouse = Utils.findRequiredViewAsType(source, R.id.tv_ware_house, "field 'tvWareHouse'", TextView.class);
    target.inWarehouseCheckStoreListView = Utils.findRequiredViewAsType(source, R.id.in_warehouse_check_store_list_view, "field 'inWarehouseCheckStoreListView'", InWarehouseCheckStoreListView.class);
    target.ivWareHouse = Utils.findRequiredViewAsType(source, R.id.iv_ware_house, "field 'ivWareHouse'", ImageView.class);
  }

  @Override
  public void unbind() {
    InWarehouseCheckActivity target = this.target;
    // Guards against a repeated unbind after target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.etSearch = null;
    target.tvWareHouse = null;
    target.inWarehouseCheckStoreListView = null;
    target.ivWareHouse = null;
  }
}
