/*
 * Wires PutInAndOutOfStorageActivity to its layout. The constructor finds each bound view in the
 * source view, assigns it to the matching activity field, and loads the tab name array from
 * resources. Five clickable views (back, reset and the three tab rows) are also kept in private
 * fields. Each gets a debouncing listener that forwards to onViewClicked, so rapid repeat taps are
 * ignored. unbind reverses this: it nulls the activity's view fields, removes the five listeners
 * and drops its own references.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class PutInAndOutOfStorageActivity_ViewBinding implements Unbinder {
  private PutInAndOutOfStorageActivity target;

  /**
   * These view references are kept only so that unbind can detach the click listener from each
   * clickable view.
   */
  private View backView;

  private View resetView;

  private View putInTabView;

  private View outOfTabView;

  private View putInCollateTabView;

  public PutInAndOutOfStorageActivity_ViewBinding(final PutInAndOutOfStorageActivity target,
      View source) {
    this.target = target;

    View view;
    // A clickable view is first looked up untyped, because it is needed both as a plain View for
    // the listener and in typed form for the field. castView checks that type, and the description
    // string names the field and method in the failure message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The clicked view is passed on, so onViewClicked can tell the sources apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reset, "field 'ivReset' and method 'onViewClicked'");
    target.ivReset = Utils.castView(view, R.id.iv_reset, "field 'ivReset'", ImageView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", ZTabLayout.class);
    target.tvTabPutin = Utils.findRequiredViewAsType(source, R.id.tv_tab_putin, "field 'tvTabPutin'", TextView.class);
    target.ivTabPutin = Utils.findRequiredViewAsType(source, R.id.iv_tab_putin, "field 'ivTabPutin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_putin, "field 'llTabPutin' and method 'onViewClicked'");
    target.llTabPutin = Utils.castView(view, R.id.ll_tab_putin, "field 'llTabPutin'", LinearLayout.class);
    putInTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTabOutof = Utils.findRequiredViewAsType(source, R.id.tv_tab_outof, "field 'tvTabOutof'", TextView.class);
    target.ivTabOutof = Utils.findRequiredViewAsType(source, R.id.iv_tab_outof, "field 'ivTabOutof'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_outof, "field 'llTabOutof' and method 'onViewClicked'");
    target.llTabOutof = Utils.castView(view, R.id.ll_tab_outof, "field 'llTabOutof'", LinearLayout.class);
    outOfTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTabPutinCollate = Utils.findRequiredViewAsType(source, R.id.tv_tab_putin_collate, "field 'tvTabPutinCollate'", TextView.class);
    target.ivTabPutinCollate = Utils.findRequiredViewAsType(source, R.id.iv_tab_putin_collate, "field 'ivTabPutinCollate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_putin_collate, "field 'llTabPutinCollate' and method 'onViewClicked'");
    target.llTabPutinCollate = Utils.castView(view, R.id.ll_tab_putin_collate, "field 'llTabPutinCollate'", LinearLayout.class);
    putInCollateTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // The tab names are read from the source view's resources at bind time. initViewPager runs
    // after binding and may replace them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.listTabNames = res.getStringArray(R.array.scan_putin_outof_storage_tabs);
  }

  @Override
  public void unbind() {
    PutInAndOutOfStorageActivity target = this.target;
    // Target is set to null on the first call, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; listTabNames is left as it is.
    target.ivBack = null;
    target.title = null;
    target.ivReset = null;
    target.vgTitle = null;
    target.viewPager = null;
    target.tabView = null;
    target.tvTabPutin = null;
    target.ivTabPutin = null;
    target.llTabPutin = null;
    target.tvTabOutof = null;
    target.ivTabOutof = null;
    target.llTabOutof = null;
    target.tvTabPutinCollate = null;
    target.ivTabPutinCollate = null;
    target.llTabPutinCollate = null;

    // Removing each listener drops that view's hold on the anonymous listener, and with it the
    // listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    putInTabView.setOnClickListener(null);
    putInTabView = null;
    outOfTabView.setOnClickListener(null);
    outOfTabView = null;
    putInCollateTabView.setOnClickListener(null);
    putInCollateTabView = null;
  }
}
