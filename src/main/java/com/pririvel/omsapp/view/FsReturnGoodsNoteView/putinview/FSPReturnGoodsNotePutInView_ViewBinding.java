/*
 * Connects the put-in view's widgets and click handling to its target, and undoes that on unbind.
 * The constructor finds each required view by id in source, casts it and stores it in a target
 * field. The four clickable views (the selector, delete and two save buttons) all forward to
 * target.onViewClicked through debouncing listeners, and they are also kept here so unbind can
 * detach them. unbind clears every target field and listener, and a second call throws.
 */
package com.pririvel.omsapp.view.FsReturnGoodsNoteView.putinview;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class FSPReturnGoodsNotePutInView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private FSPReturnGoodsNotePutInView target;

  /**
   * This and the next three fields keep the clickable views so unbind can remove their listeners
   * after the target fields are cleared.
   */
  private View ctAllView;

  private View btnDeleteView;

  private View butSaveView;

  private View butSaveSureView;

  public FSPReturnGoodsNotePutInView_ViewBinding(FSPReturnGoodsNotePutInView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.zRecyclerView = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyclerView'", ZRecyclerView.class);
    View view;
    // The view is first found as a plain View and then cast, so the same reference can get the
    // listener and be saved for unbind.
    view = Utils.findRequiredView(source, R.id.selector_button, "field 'ctAll' and method 'onViewClicked'");
    target.ctAll = Utils.castView(view, R.id.selector_button, "field 'ctAll'", CheckedTextView.class);
    ctAllView = view;
    // The debouncing listener ignores a click that comes too soon after another, so one tap cannot
    // run onViewClicked twice. All four buttons share that method, which receives v to tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_save, "field 'butSave' and method 'onViewClicked'");
    target.butSave = Utils.castView(view, R.id.but_save, "field 'butSave'", Button.class);
    butSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_save_sure, "field 'butSaveSure' and method 'onViewClicked'");
    target.butSaveSure = Utils.castView(view, R.id.but_save_sure, "field 'butSaveSure'", Button.class);
    butSaveSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FSPReturnGoodsNotePutInView target = this.target;
    // Calling unbind twice, or after the target is gone, throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUserName = null;
    target.etSearch = null;
    target.zRecyclerView = null;
    target.ctAll = null;
    target.tvSumPrice = null;
    target.tvIsallCheck = null;
    target.btnDelete = null;
    target.butSave = null;
    target.butSaveSure = null;
    target.llBottomContainer = null;

    // Removing the listeners keeps the views from holding the anonymous listeners, each of which
    // refers to the target.
    ctAllView.setOnClickListener(null);
    ctAllView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    butSaveView.setOnClickListener(null);
    butSaveView = null;
    butSaveSureView.setOnClickListener(null);
    butSaveSureView = null;
  }
}
