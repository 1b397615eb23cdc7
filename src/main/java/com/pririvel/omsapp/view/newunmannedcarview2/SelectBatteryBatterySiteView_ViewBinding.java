/*
 * Butter Knife binding for SelectBatteryBatterySiteView. It assigns the label and the list to the
 * target's fields and routes debounced label clicks to the target's onViewClicked. unbind clears
 * both fields and the listener and can run only once.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectBatteryBatterySiteView_ViewBinding implements Unbinder {
  private SelectBatteryBatterySiteView target;

  /**
   * Kept only so that unbind can remove the click listener from the label.
   */
  private View selectView;

  public SelectBatteryBatterySiteView_ViewBinding(final SelectBatteryBatterySiteView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_battery_site, "field 'tvSelectBatterySite' and method 'onViewClicked'");
    target.tvSelectBatterySite = Utils.castView(view, R.id.tv_select_battery_site, "field 'tvSelectBatterySite'", TextView.class);
    selectView = view;
    // Butter Knife's debouncing listener filters out rapid repeated taps, so a double tap does not
    // toggle the list open and shut at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectBatteryBatterySiteView target = this.target;
    // A second unbind call throws, because the target reference was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectBatterySite = null;
    target.recyclerViewPop = null;

    // The anonymous listener captures the target, so it is detached to release that reference.
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
