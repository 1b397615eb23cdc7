package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.fspInventory.InventoryRecordListView;

/**
 * Connects InventoryRecordListActivity's view fields to its layout and routes clicks on the date
 * row to onViewClicked. The constructor fetches each id as a required view of the stated type.
 * unbind nulls those fields and the target, and detaches the row's click listener; a second call
 * throws IllegalStateException.
 */
public class InventoryRecordListActivity_ViewBinding implements Unbinder {
  private InventoryRecordListActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view after the activity's llLayout
   * field has been cleared.
   */
  private View llLayoutView;

  public InventoryRecordListActivity_ViewBinding(final InventoryRecordListActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvTimeScreen = Utils.findRequiredViewAsType(source, R.id.tv_time_screen, "field 'tvTimeScreen'", TextView.class);
    // This one view serves as both the llLayout field and the click source, so it is looked up
    // once and then cast.
    View view = Utils.findRequiredView(source, R.id.ll_layout, "field 'llLayout' and method 'onViewClicked'");
    target.llLayout = Utils.castView(view, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    llLayoutView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", InventoryRecordListView.class);
  }

  @Override
  public void unbind() {
    InventoryRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llSearch = null;
    target.tvTimeScreen = null;
    target.llLayout = null;
    target.rlFilter = null;
    target.listView = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    llLayoutView.setOnClickListener(null);
    llLayoutView = null;
  }
}
