/*
 * Binds the activity's stockListHomeView field to the view with id stock_list_home_view, and
 * clears it again on unbind. The constructor fills the field and unbind empties it. Calling unbind
 * a second time throws.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.stocklist.StockListHomeView;

public class StockStoreListActivity_ViewBinding implements Unbinder {
  private StockStoreListActivity target;

  public StockStoreListActivity_ViewBinding(StockStoreListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the layout has no view with this id or the view has
    // another type, so the layout and the field type must stay in step.
    target.stockListHomeView = Utils.findRequiredViewAsType(source, R.id.stock_list_home_view, "field 'stockListHomeView'", StockListHomeView.class);
  }

  @Override
  public void unbind() {
    StockStoreListActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockListHomeView = null;
  }
}
