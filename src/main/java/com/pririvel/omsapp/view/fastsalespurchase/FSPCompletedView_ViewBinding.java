/*
 * Binding class that ButterKnife.bind(FSPCompletedView) loads by name. The constructor looks up
 * each annotated view in source and assigns it to the target's fields, and unbind clears those
 * fields again.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class FSPCompletedView_ViewBinding implements Unbinder {
  private FSPCompletedView target;

  public FSPCompletedView_ViewBinding(FSPCompletedView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // mismatch surfaces as soon as the view is built.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTimeScreen = Utils.findRequiredViewAsType(source, R.id.tv_time_screen, "field 'tvTimeScreen'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.llFilterType = Utils.findRequiredViewAsType(source, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.fspCompletedListView = Utils.findRequiredViewAsType(source, R.id.fsp_completed_list_view, "field 'fspCompletedListView'", FSPCompletedListView.class);
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
  }

  @Override
  public void unbind() {
    FSPCompletedView target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call; the nulling below then releases the
    // view references held by the target.
    this.target = null;

    target.etSearch = null;
    target.tvTimeScreen = null;
    target.llLayout = null;
    target.llFilterType = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.fspCompletedListView = null;
    target.tvPrint = null;
  }
}
