/*
 * Binds the view fields of a ReservationCallCarViewNormalCallCar to the views found in a source
 * tree, and sends clicks from five of them to the target's single onViewClicked handler. The
 * constructor looks up each id with Utils.findRequiredView or findRequiredViewAsType, which throw
 * when an id is absent or the view has another type, so the layout must hold every id used here.
 * Clicks pass through DebouncingOnClickListener, so a repeat tap that comes before the debounce
 * resets is dropped. Call unbind at most once: it nulls the target fields and detaches the five
 * listeners, and a second call throws IllegalStateException.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class ReservationCallCarViewNormalCallCar_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null marks the bindings as cleared, and unbind checks
   * exactly that.
   */
  private ReservationCallCarViewNormalCallCar target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener after the
   * target's fields are already nulled.
   */
  private View tvNowView;

  private View tvReservationView;

  private View tvReservationTimeView;

  private View tvSelectSendUserView;

  private View tvCallCarView;

  public ReservationCallCarViewNormalCallCar_ViewBinding(ReservationCallCarViewNormalCallCar target,
      View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'tvNow' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a layout change of widget type fails
    // here at bind time and not later.
    target.tvNow = Utils.castView(view, R.id.tv_now, "field 'tvNow'", TextView.class);
    tvNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five clickable views share this handler, so the target must branch on the clicked
        // view's id; adding a clickable view means adding a case there.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reservation, "field 'tvReservation' and method 'onViewClicked'");
    target.tvReservation = Utils.castView(view, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    tvReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The memo view takes no clicks, so it is looked up and cast in one step and no listener
    // reference is kept.
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reservation_time, "field 'tvReservationTime' and method 'onViewClicked'");
    target.tvReservationTime = Utils.castView(view, R.id.tv_reservation_time, "field 'tvReservationTime'", TextView.class);
    tvReservationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llReservationLayout = Utils.findRequiredViewAsType(source, R.id.ll_reservation_layout, "field 'llReservationLayout'", LinearLayout.class);
    target.ivOk1 = Utils.findRequiredViewAsType(source, R.id.iv_ok1, "field 'ivOk1'", ImageView.class);
    target.ivOk2 = Utils.findRequiredViewAsType(source, R.id.iv_ok2, "field 'ivOk2'", ImageView.class);
    target.llLayoutBtn = Utils.findRequiredViewAsType(source, R.id.ll_layout_btn, "field 'llLayoutBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_send_user, "field 'tvSelectSendUser' and method 'onViewClicked'");
    target.tvSelectSendUser = Utils.castView(view, R.id.tv_select_send_user, "field 'tvSelectSendUser'", TextView.class);
    tvSelectSendUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerSendUser = Utils.findRequiredViewAsType(source, R.id.recycler_send_user, "field 'recyclerSendUser'", ZRecyclerView.class);
    target.llSendUserLayout = Utils.findRequiredViewAsType(source, R.id.ll_send_user_layout, "field 'llSendUserLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_call_car, "field 'tvCallCar' and method 'onViewClicked'");
    target.tvCallCar = Utils.castView(view, R.id.tv_call_car, "field 'tvCallCar'", TextView.class);
    tvCallCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerCallCar = Utils.findRequiredViewAsType(source, R.id.recycler_call_car, "field 'recyclerCallCar'", ZRecyclerView.class);
    target.llCallCarLayout = Utils.findRequiredViewAsType(source, R.id.ll_call_car_layout, "field 'llCallCarLayout'", LinearLayout.class);
    // The center tip view is required too: a layout without tv_center_tip makes this constructor
    // throw.
    target.tv_center_tip=Utils.findRequiredViewAsType(source, R.id.tv_center_tip, "field 'tv_center_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    ReservationCallCarViewNormalCallCar target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding is marked spent even if a later
    // step throws.
    this.target = null;

    target.tvNow = null;
    target.tvReservation = null;
    target.tvMemo = null;
    target.tvReservationTime = null;
    target.llReservationLayout = null;
    target.ivOk1 = null;
    target.ivOk2 = null;
    target.llLayoutBtn = null;
    target.tvSelectSendUser = null;
    target.recyclerSendUser = null;
    target.llSendUserLayout = null;
    target.tvCallCar = null;
    target.recyclerCallCar = null;
    target.llCallCarLayout = null;
    target.tv_center_tip=null;

    // Listeners are removed through the saved views, because the target fields that held these
    // views were nulled just above.
    tvNowView.setOnClickListener(null);
    tvNowView = null;
    tvReservationView.setOnClickListener(null);
    tvReservationView = null;
    tvReservationTimeView.setOnClickListener(null);
    tvReservationTimeView = null;
    tvSelectSendUserView.setOnClickListener(null);
    tvSelectSendUserView = null;
    tvCallCarView.setOnClickListener(null);
    tvCallCarView = null;
  }
}
