/*
 * Binds MyReservationActivity's back icon, reservation list and booking button, and sends both
 * clickable views to onViewClicked. The constructor requires all three ids under source. unbind
 * nulls the activity fields and detaches the two listeners, and it fails if called twice.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.newunmannedcarview2.MyReservationListView;

public class MyReservationActivity_ViewBinding implements Unbinder {
  private MyReservationActivity target;

  /**
   * Kept so that unbind can detach the listeners after the activity's fields are cleared.
   */
  private View viewIvOut;

  private View viewReservationCar;

  public MyReservationActivity_ViewBinding(final MyReservationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut' and method 'onViewClicked'");
    target.ivOut = Utils.castView(view, R.id.iv_out, "field 'ivOut'", ImageView.class);
    viewIvOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list view is bound without a listener, so only iv_out and tv_resercation_car reach
    // onViewClicked.
    target.myreservationlistview = Utils.findRequiredViewAsType(source, R.id.myreservationlistview, "field 'myreservationlistview'", MyReservationListView.class);
    view = Utils.findRequiredView(source, R.id.tv_resercation_car, "field 'tvResercationCar' and method 'onViewClicked'");
    target.tvResercationCar = Utils.castView(view, R.id.tv_resercation_car, "field 'tvResercationCar'", TextView.class);
    viewReservationCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyReservationActivity target = this.target;
    // target is nulled on the first call, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.myreservationlistview = null;
    target.tvResercationCar = null;

    viewIvOut.setOnClickListener(null);
    viewIvOut = null;
    viewReservationCar.setOnClickListener(null);
    viewReservationCar = null;
  }
}
