/*
 * Connects a SelectReturnClerkView to its layout by finding the search box and the list by id and
 * storing them in the view's fields. Both views are required, so a missing id or a wrong widget
 * type fails during construction with an IllegalStateException.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView.outofstorageputinview;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectReturnClerkView_ViewBinding implements Unbinder {
  private SelectReturnClerkView target;

  public SelectReturnClerkView_ViewBinding(SelectReturnClerkView target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectReturnClerkView target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerViewPop = null;
  }
}
