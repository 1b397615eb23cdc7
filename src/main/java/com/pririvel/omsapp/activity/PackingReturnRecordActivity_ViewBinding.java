/*
 * Connects the activity's annotated fields and its click handler to the views in the inflated
 * layout, and clears them again when unbind is called.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.unmannedcarview.PackingReturnRecordList;

public class PackingReturnRecordActivity_ViewBinding implements Unbinder {
  private PackingReturnRecordActivity target;

  private View tvFiltrateView;

  /**
   * Looks up the list and the summary text view by id and casts them to their types. The filter
   * view is found once and kept in tvFiltrateView, so unbind can remove its listener.
   */
  public PackingReturnRecordActivity_ViewBinding(final PackingReturnRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.takeGoodsCarList = Utils.findRequiredViewAsType(source, R.id.take_goods_car_list, "field 'takeGoodsCarList'", PackingReturnRecordList.class);
    target.tvCarTaskStatistics = Utils.findRequiredViewAsType(source, R.id.tv_car_task_statistics, "field 'tvCarTaskStatistics'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
    target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    tvFiltrateView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // opens the filter dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * May be called only once: a second call finds target already null and throws. The fields are
   * cleared and the click listener is removed, so the view no longer holds onto the activity.
   */
  @Override
  public void unbind() {
    PackingReturnRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takeGoodsCarList = null;
    target.tvCarTaskStatistics = null;
    target.tvFiltrate = null;

    tvFiltrateView.setOnClickListener(null);
    tvFiltrateView = null;
  }
}
