/*
 * Binds sixteen child views of a CompleteView by id onto its fields, and sets them all back to
 * null on unbind. It registers no listeners, so unbinding only clears references.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class CompleteView_ViewBinding implements Unbinder {
  private CompleteView target;

  /**
   * Each lookup throws, naming the field, if the id is missing from the source hierarchy or the
   * view is of another type. The layout must therefore contain all sixteen ids with matching
   * widget types.
   */
  public CompleteView_ViewBinding(CompleteView target, View source) {
    this.target = target;

    // The quoted description is used only in the error message when a lookup fails.
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.imgSearchType = Utils.findRequiredViewAsType(source, R.id.img_search_type, "field 'imgSearchType'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTimeScreen = Utils.findRequiredViewAsType(source, R.id.tv_time_screen, "field 'tvTimeScreen'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.mainNavBar = Utils.findRequiredViewAsType(source, R.id.main_nav_bar, "field 'mainNavBar'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    target.llFilterType = Utils.findRequiredViewAsType(source, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.ivWarehouse = Utils.findRequiredViewAsType(source, R.id.iv_warehouse, "field 'ivWarehouse'", ImageView.class);
    target.llWarehouseType = Utils.findRequiredViewAsType(source, R.id.ll_warehouse_type, "field 'llWarehouseType'", LinearLayout.class);
    target.llLayoutTotleView = Utils.findRequiredViewAsType(source, R.id.ll_layout_totle_view, "field 'llLayoutTotleView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompleteView target = this.target;
    // The target is read into a local and then cleared, so a second unbind throws instead of
    // quietly clearing a released view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the view references, so the CompleteView no longer holds the
    // detached hierarchy; code that reads these fields after unbind gets null.
    target.tvSearchType = null;
    target.imgSearchType = null;
    target.etSearch = null;
    target.tvTimeScreen = null;
    target.llLayout = null;
    target.mainNavBar = null;
    target.mainContent = null;
    target.llFilterType = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvWarehouse = null;
    target.ivWarehouse = null;
    target.llWarehouseType = null;
    target.llLayoutTotleView = null;
  }
}
