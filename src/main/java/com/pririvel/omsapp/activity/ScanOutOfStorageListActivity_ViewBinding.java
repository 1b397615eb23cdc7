/*
 * Connects the view fields of ScanOutOfStorageListActivity to views under a layout root. It also
 * wires three of them, the back, reset and out-of-storage views, to the activity's single
 * onViewClicked handler. Each required lookup throws if its id is absent or its view has the wrong
 * type. The three clickable views are kept in fields of this binder so that unbind can detach
 * their listeners after the activity's fields are nulled.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class ScanOutOfStorageListActivity_ViewBinding implements Unbinder {
  private ScanOutOfStorageListActivity target;

  private View ivBackView;

  private View ivResetView;

  private View btnOutOfStorageView;

  public ScanOutOfStorageListActivity_ViewBinding(final ScanOutOfStorageListActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast are split here, unlike for the plain fields, because the same view also has
    // to receive a click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession. Each
    // click passes the clicked view to onViewClicked, which must tell the three sources apart by
    // view or id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are lookup-only and get no listeners.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reset, "field 'ivReset' and method 'onViewClicked'");
    target.ivReset = Utils.castView(view, R.id.iv_reset, "field 'ivReset'", ImageView.class);
    ivResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", LinearLayout.class);
    target.tvNameShort = Utils.findRequiredViewAsType(source, R.id.tv_name_short, "field 'tvNameShort'", TextView.class);
    target.editOnlyCode = Utils.findRequiredViewAsType(source, R.id.edit_only_code, "field 'editOnlyCode'", EditTextWithDelete.class);
    target.editCageCode = Utils.findRequiredViewAsType(source, R.id.edit_cage_code, "field 'editCageCode'", EditTextWithDelete.class);
    target.tvCageCode = Utils.findRequiredViewAsType(source, R.id.tv_cage_code, "field 'tvCageCode'", TextView.class);
    target.llLinear = Utils.findRequiredViewAsType(source, R.id.ll_linear, "field 'llLinear'", LinearLayout.class);
    target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
    target.llSearchCage = Utils.findRequiredViewAsType(source, R.id.ll_search_cage, "field 'llSearchCage'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llLayoutView = Utils.findRequiredViewAsType(source, R.id.ll_layout_view, "field 'llLayoutView'", LinearLayout.class);
    // This follows the same pattern as the back view: the out-of-storage view is both a typed
    // field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_out_of_storage, "field 'btnOutOfStorage' and method 'onViewClicked'");
    target.btnOutOfStorage = Utils.castView(view, R.id.btn_out_of_storage, "field 'btnOutOfStorage'", TextView.class);
    btnOutOfStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanOutOfStorageListActivity target = this.target;
    // Calling unbind twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.ivReset = null;
    target.vgTitle = null;
    target.tvNameShort = null;
    target.editOnlyCode = null;
    target.editCageCode = null;
    target.tvCageCode = null;
    target.llLinear = null;
    target.zRecyList = null;
    target.llSearchCage = null;
    target.llSearch = null;
    target.llLayoutView = null;
    target.btnOutOfStorage = null;

    // Listeners are removed from the stored views so they no longer reference the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivResetView.setOnClickListener(null);
    ivResetView = null;
    btnOutOfStorageView.setOnClickListener(null);
    btnOutOfStorageView = null;
  }
}
