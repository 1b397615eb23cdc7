/*
 * Fills NewUnmannedCarSearchListActivity's search box and list fields from the layout and routes
 * debounced taps on tv_cancel to its onViewClicked. unbind nulls both fields and detaches the
 * cancel listener, and it can run only once.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.newunmannedcarview.NewTakeGoodsCarList;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class NewUnmannedCarSearchListActivity_ViewBinding implements Unbinder {
  private NewUnmannedCarSearchListActivity target;

  private View viewTvCancel;

  public NewUnmannedCarSearchListActivity_ViewBinding(final NewUnmannedCarSearchListActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.adminTakeGoodsCarList = Utils.findRequiredViewAsType(source, R.id.admin_take_goods_car_list, "field 'adminTakeGoodsCarList'", NewTakeGoodsCarList.class);
    // tv_cancel has no field in the activity, so viewTvCancel is the only reference to it. unbind
    // needs that reference to clear the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The second call throws because target has already been set to null.
   */
  @Override
  public void unbind() {
    NewUnmannedCarSearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.adminTakeGoodsCarList = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
