/*
 * Fills ConnectBluetoothActivity's four view fields from a layout when constructed, and sets them
 * back to null on unbind.
 */
package com.jalrator.textile.common.printer;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrator.printer.view.bluetooth.NewDeviceListView;
import com.jalrator.printer.view.bluetooth.PairedDeviceListView;
import com.jalrator.textile.common.R;

/**
 * The view binding ButterKnife makes for ConnectBluetoothActivity's @BindView fields.
 */
public class ConnectBluetoothActivity_ViewBinding implements Unbinder {
  private ConnectBluetoothActivity target;

  public ConnectBluetoothActivity_ViewBinding(ConnectBluetoothActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.listPaired = Utils.findRequiredViewAsType(source, R.id.list_paired, "field 'listPaired'", PairedDeviceListView.class);
    target.listNew = Utils.findRequiredViewAsType(source, R.id.list_new, "field 'listNew'", NewDeviceListView.class);
    target.ctDefaultModel = Utils.findRequiredViewAsType(source, R.id.ct_default_model, "field 'ctDefaultModel'", CheckedTextView.class);
    target.ctCustomModel = Utils.findRequiredViewAsType(source, R.id.ct_custom_model, "field 'ctCustomModel'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    ConnectBluetoothActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPaired = null;
    target.listNew = null;
    target.ctDefaultModel = null;
    target.ctCustomModel = null;
  }
}
