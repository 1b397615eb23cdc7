/*
 * Connects SelectDestinationView to its inflated layout. The constructor finds each required child
 * by id in source, casts it and stores it in the target's fields, and routes clicks on the three
 * action fields to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.pririvel.omsapp.view.unmannedcarview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectDestinationView_ViewBinding implements Unbinder {
  private SelectDestinationView target;

  private View viewSelectDestination;

  private View viewCopy;

  private View viewUpdateDeparturePoint;

  /**
   * Each lookup throws with the quoted field description if the id is absent or the view has the
   * wrong type, so the layout must contain every id used here.
   */
  public SelectDestinationView_ViewBinding(final SelectDestinationView target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Every such view is also kept in its own field so
    // unbind can still remove its listener after the target's fields are nulled.
    View view;
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_destination, "field 'tvSelectDestination' and method 'onViewClicked'");
    target.tvSelectDestination = Utils.castView(view, R.id.tv_select_destination, "field 'tvSelectDestination'", TextView.class);
    viewSelectDestination = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not start two destination loads or open two departure dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    target.tvDeparturePoint = Utils.findRequiredViewAsType(source, R.id.tv_departure_point, "field 'tvDeparturePoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_departure_point, "field 'tvUpdateDeparturePoint' and method 'onViewClicked'");
    target.tvUpdateDeparturePoint = Utils.castView(view, R.id.tv_update_departure_point, "field 'tvUpdateDeparturePoint'", TextView.class);
    viewUpdateDeparturePoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDeparturePointLayout = Utils.findRequiredViewAsType(source, R.id.ll_departure_point_layout, "field 'llDeparturePointLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectDestinationView target = this.target;
    // Clearing this.target before anything else makes a second unbind throw instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPop = null;
    target.tvTitle = null;
    target.tvSelectDestination = null;
    target.tvPhone = null;
    target.tvCopy = null;
    target.tvBattery = null;
    target.tvDeparturePoint = null;
    target.tvUpdateDeparturePoint = null;
    target.llDeparturePointLayout = null;

    // Listeners are detached through the saved views because the target's own fields were already
    // nulled above.
    viewSelectDestination.setOnClickListener(null);
    viewSelectDestination = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewUpdateDeparturePoint.setOnClickListener(null);
    viewUpdateDeparturePoint = null;
  }
}
