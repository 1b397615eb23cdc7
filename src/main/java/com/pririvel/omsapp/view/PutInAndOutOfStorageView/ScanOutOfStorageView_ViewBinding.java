/*
 * Connects ScanOutOfStorageView's annotated fields and its onViewClicked handler to views found in
 * a source view. The constructor looks up each required id and assigns the field. For the three
 * clickable views it installs a debouncing listener that forwards to onViewClicked and keeps the
 * view so unbind can detach it later. unbind clears the fields and the listeners and may run only
 * once per binding.
 */
package com.pririvel.omsapp.view.PutInAndOutOfStorageView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.ScanOutOfStorageListView;

public class ScanOutOfStorageView_ViewBinding implements Unbinder {
  private ScanOutOfStorageView target;

  /**
   * The record, confirm and scan views are kept only so that unbind can remove their listeners.
   */
  private View recordView;

  private View confirmView;

  private View scanCodeView;

  public ScanOutOfStorageView_ViewBinding(final ScanOutOfStorageView target, View source) {
    this.target = target;

    View view;
    // The "field ..." text is the description used in the error raised when a required view is
    // missing or has the wrong type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    recordView = view;
    // DebouncingOnClickListener drops clicks that follow another too quickly, so a double tap does
    // not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scanOutofStorageListview = Utils.findRequiredViewAsType(source, R.id.scan_outof_storage_listview, "field 'scanOutofStorageListview'", ScanOutOfStorageListView.class);
    // The confirm view is bound like the record view; all three click targets share the single
    // onViewClicked method, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "field 'ivScanCode' and method 'onViewClicked'");
    target.ivScanCode = Utils.castView(view, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanOutOfStorageView target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvRecord = null;
    target.scanOutofStorageListview = null;
    target.tvConfirm = null;
    target.ivScanCode = null;

    // The listeners are removed through the saved view references, because the target's fields
    // were already set to null above.
    recordView.setOnClickListener(null);
    recordView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
  }
}
