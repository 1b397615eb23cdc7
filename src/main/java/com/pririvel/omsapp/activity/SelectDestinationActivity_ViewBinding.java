/*
 * Connects the activity's annotated view fields and its onViewClicked handler to the inflated
 * layout, and later disconnects them. The constructor looks up each view by id, casts it to the
 * field's type, and for the four clickable ids installs a debouncing listener that forwards the
 * click to target.onViewClicked. It keeps those four views so that unbind can clear their
 * listeners and drop every reference; unbind succeeds only once per binding.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectDestinationActivity_ViewBinding implements Unbinder {
  private SelectDestinationActivity target;

  /**
   * These four view fields exist only so unbind can remove the click listeners it installed.
   */
  private View viewUpdateDeparturePoint;

  private View viewCheckbox;

  private View viewSure;

  private View viewAddPassingPoints;

  public SelectDestinationActivity_ViewBinding(final SelectDestinationActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is missing from the layout, naming the field in
    // the message; castView throws when the view has the wrong type.
    target.tvDeparturePoint = Utils.findRequiredViewAsType(source, R.id.tv_departure_point, "field 'tvDeparturePoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_departure_point, "field 'tvUpdateDeparturePoint' and method 'onViewClicked'");
    target.tvUpdateDeparturePoint = Utils.castView(view, R.id.tv_update_departure_point, "field 'tvUpdateDeparturePoint'", TextView.class);
    viewUpdateDeparturePoint = view;
    // The debouncing listener drops a click that comes right after another one, then calls the
    // shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBatteryLife = Utils.findRequiredViewAsType(source, R.id.tv_battery_life, "field 'tvBatteryLife'", TextView.class);
    // The checkbox also forwards clicks, though the handler has no case for its id.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two lists are bound as fields only; they get no click listener here.
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_passing_points, "field 'tvAddPassingPoints' and method 'onViewClicked'");
    target.tvAddPassingPoints = Utils.castView(view, R.id.tv_add_passing_points, "field 'tvAddPassingPoints'", TextView.class);
    viewAddPassingPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDestinationActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails the check above.
    this.target = null;

    target.tvDeparturePoint = null;
    target.tvUpdateDeparturePoint = null;
    target.tvBatteryLife = null;
    target.checkbox = null;
    target.tvSure = null;
    target.recyclerViewPop = null;
    target.recyclerView = null;
    target.tvAddPassingPoints = null;

    // Removing the listeners releases the anonymous listeners that point back at the activity.
    viewUpdateDeparturePoint.setOnClickListener(null);
    viewUpdateDeparturePoint = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewAddPassingPoints.setOnClickListener(null);
    viewAddPassingPoints = null;
  }
}
