/*
 * Binds SelectUnloadingUserListActivityNormalCallCar to its layout. The constructor finds the
 * recycler view and the search box by id and assigns them to the activity's fields. It also routes
 * clicks on tv_sure to onViewClicked through a debouncing listener. unbind clears those fields and
 * the listener. It works only once, because target is nulled first and a second call throws
 * IllegalStateException.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectUnloadingUserListActivityNormalCallCar_ViewBinding implements Unbinder {
  private SelectUnloadingUserListActivityNormalCallCar target;

  private View sureView;

  public SelectUnloadingUserListActivityNormalCallCar_ViewBinding(
      final SelectUnloadingUserListActivityNormalCallCar target, View source) {
    this.target = target;

    // If the view is missing or has another type, the lookup fails, and the quoted text names the
    // field in the error.
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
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
    SelectUnloadingUserListActivityNormalCallCar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPop = null;
    target.etSearch = null;

    // Detaching the listener drops its reference to the activity along with the stored view.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
