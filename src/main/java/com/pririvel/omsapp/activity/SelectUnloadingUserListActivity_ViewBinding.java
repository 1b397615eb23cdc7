/*
 * Binds SelectUnloadingUserListActivity to its layout by finding the recycler view and the search
 * box and assigning them to the activity's fields. It connects tv_sure to onViewClicked through a
 * debouncing listener that drops repeated taps close together. unbind reverses both steps exactly
 * once. A second call throws IllegalStateException, because target has already been cleared.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectUnloadingUserListActivity_ViewBinding implements Unbinder {
  private SelectUnloadingUserListActivity target;

  private View sureView;

  public SelectUnloadingUserListActivity_ViewBinding(final SelectUnloadingUserListActivity target,
      View source) {
    this.target = target;

    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Required lookup: a layout without tv_sure fails here, with a message naming onViewClicked.
    sureView = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectUnloadingUserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the cleanup is what makes a repeated unbind fail fast.
    this.target = null;

    target.recyclerViewPop = null;
    target.etSearch = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
