/*
 * Binds the single list field of ChargingListView from the inflated layout and clears it again in
 * unbind.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class ChargingListView_ViewBinding implements Unbinder {
  private ChargingListView target;

  public ChargingListView_ViewBinding(ChargingListView target, View source) {
    this.target = target;

    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChargingListView target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPop = null;
  }
}
