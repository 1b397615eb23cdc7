/*
 * Binds NewTakeGoodsCarMyTaskRecordView's annotated fields to views in its inflated layout and
 * routes taps on the filter button to onViewClicked through a debouncing click listener. unbind
 * clears those fields and the listener, and a second call throws IllegalStateException.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class NewTakeGoodsCarMyTaskRecordView_ViewBinding implements Unbinder {
  private NewTakeGoodsCarMyTaskRecordView target;

  private View tvScreenView;

  public NewTakeGoodsCarMyTaskRecordView_ViewBinding(final NewTakeGoodsCarMyTaskRecordView target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or holds a view of another type, naming the field in the
    // message.
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.myTaskRecordListView = Utils.findRequiredViewAsType(source, R.id.my_task_record_list_view, "field 'myTaskRecordListView'", NewTakeGoodsCarMyTaskRecordList.class);
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    // Kept here so unbind can still remove the click listener after the target's field has been
    // cleared.
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewTakeGoodsCarMyTaskRecordView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemo = null;
    target.myTaskRecordListView = null;
    target.tvScreen = null;

    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
  }
}
