/*
 * Finds the task list and the "more record" label in the inflated layout and assigns them to the
 * activity. Debounced clicks on the label are routed to onViewClicked along with the clicked view.
 * unbind sets both fields to null, removes the listener and throws if it is called twice.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.unmannedcarview.TaskingList;

public class TaskingListActivity_ViewBinding implements Unbinder {
  private TaskingListActivity target;

  private View moreRecordView;

  public TaskingListActivity_ViewBinding(final TaskingListActivity target, View source) {
    this.target = target;

    View view;
    target.takeGoodsCarList = Utils.findRequiredViewAsType(source, R.id.take_goods_car_list, "field 'takeGoodsCarList'", TaskingList.class);
    view = Utils.findRequiredView(source, R.id.tv_more_record, "field 'tvMoreRecord' and method 'onViewClicked'");
    target.tvMoreRecord = Utils.castView(view, R.id.tv_more_record, "field 'tvMoreRecord'", TextView.class);
    moreRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so the handler can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TaskingListActivity target = this.target;
    // Because target is set to null on the first unbind, a second call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takeGoodsCarList = null;
    target.tvMoreRecord = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    moreRecordView.setOnClickListener(null);
    moreRecordView = null;
  }
}
