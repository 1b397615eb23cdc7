package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

/**
 * Connects InventoryNumListActivity's view fields to the views in its layout, and releases them
 * again. The constructor looks up each id in source as a required view of the stated type and
 * assigns it to the matching activity field. unbind nulls every one of those fields and its own
 * target reference, so a second call throws IllegalStateException instead of passing silently.
 */
public class InventoryNumListActivity_ViewBinding implements Unbinder {
  private InventoryNumListActivity target;

  public InventoryNumListActivity_ViewBinding(InventoryNumListActivity target, View source) {
    this.target = target;

    // Each description string names the field in the error that is raised when its view is missing
    // or of the wrong type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvTotleNum = Utils.findRequiredViewAsType(source, R.id.tv_totle_num, "field 'tvTotleNum'", TextView.class);
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ZRecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.llLayoutTakingTip = Utils.findRequiredViewAsType(source, R.id.ll_layout_taking_Tip, "field 'llLayoutTakingTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is nulled, so the views can still be cleared
    // below.
    InventoryNumListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llSearch = null;
    target.tvTotleNum = null;
    target.recyclerViewPop = null;
    target.recyclerView = null;
    target.content = null;
    target.tvContent = null;
    target.tvOk = null;
    target.llLayoutTakingTip = null;
  }
}
