/*
 * Wires the inspection fragment's fields to views found in source, and sends clicks on the port
 * filter, source filter and scan rows to target.onViewClicked. The constructor needs the inflated
 * layout, because every lookup is required. unbind undoes all of it exactly once, clearing the
 * target's fields and removing the three click listeners.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.newunmannedcarview2.VehicleInspectionList;

/**
 * Binds the inspection list, the two filters, the summary and the scan button; the filters and the
 * scan button go to onViewClicked.
 */
public class VehicleInspectionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private VehicleInspectionFragment target;

  /**
   * Kept so unbind can remove the click listener after the matching field on the target is
   * cleared.
   */
  private View portFilterView;

  private View sourceFilterView;

  private View scanInspectionView;

  public VehicleInspectionFragment_ViewBinding(final VehicleInspectionFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is of another type; the quoted
    // text names the field in that error.
    target.inspectionList = Utils.findRequiredViewAsType(source, R.id.inspection_list, "field 'inspectionList'", VehicleInspectionList.class);
    view = Utils.findRequiredView(source, R.id.ll_port_filter, "field 'llPortFilter' and method 'onViewClicked'");
    target.llPortFilter = Utils.castView(view, R.id.ll_port_filter, "field 'llPortFilter'", LinearLayout.class);
    portFilterView = view;
    // The debouncing listener drops a second tap that comes before the first has been handled, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_source_filter, "field 'llSourceFilter' and method 'onViewClicked'");
    target.llSourceFilter = Utils.castView(view, R.id.ll_source_filter, "field 'llSourceFilter'", LinearLayout.class);
    sourceFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are plain fields with no click handling.
    target.tvPortFilter = Utils.findRequiredViewAsType(source, R.id.tv_port_filter, "field 'tvPortFilter'", TextView.class);
    target.tvSourceFilter = Utils.findRequiredViewAsType(source, R.id.tv_source_filter, "field 'tvSourceFilter'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_scan_inspection, "field 'llScanInspection' and method 'onViewClicked'");
    target.llScanInspection = Utils.castView(view, R.id.ll_scan_inspection, "field 'llScanInspection'", LinearLayout.class);
    scanInspectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleInspectionFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails at the check above.
    this.target = null;

    target.inspectionList = null;
    target.llPortFilter = null;
    target.llSourceFilter = null;
    target.tvPortFilter = null;
    target.tvSourceFilter = null;
    target.tvSummary = null;
    target.llScanInspection = null;

    // Removing each listener drops its reference to the fragment, so a view that outlives the
    // fragment does not hold on to it.
    portFilterView.setOnClickListener(null);
    portFilterView = null;
    sourceFilterView.setOnClickListener(null);
    sourceFilterView = null;
    scanInspectionView.setOnClickListener(null);
    scanInspectionView = null;
  }
}
