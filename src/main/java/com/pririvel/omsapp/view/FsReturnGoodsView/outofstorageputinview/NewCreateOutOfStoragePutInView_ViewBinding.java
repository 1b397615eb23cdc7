/*
 * Wires a NewCreateOutOfStoragePutInView to its inflated layout. The constructor finds sixteen
 * views by id and stores each one in the matching field of the target. Ten of them also get a
 * debounced click listener, and every one of those listeners forwards to the target's single
 * onViewClicked handler. The ten clickable views are kept in this object's own fields so that
 * unbind can detach their listeners later. Each step done here is undone exactly once by unbind.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView.outofstorageputinview;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class NewCreateOutOfStoragePutInView_ViewBinding implements Unbinder {
  /**
   * The bound instance. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private NewCreateOutOfStoragePutInView target;

  /**
   * Untyped references to the clickable views, kept only so unbind can remove their click
   * listeners; the typed copies live in the target's fields.
   */
  private View ivScanView;

  private View ivAddGoodsView;

  private View tvOutOfStorageView;

  private View tvReturnClerkView;

  private View butResetView;

  private View butSaveView;

  private View butSaveAndAuditView;

  private View tvContentView;

  private View tvOkView;

  private View llLayoutTakingTipView;

  /**
   * Every lookup below is required. A source missing any of these ids fails here with an
   * IllegalStateException that names the field, rather than leaving a null field to be hit later.
   */
  public NewCreateOutOfStoragePutInView_ViewBinding(NewCreateOutOfStoragePutInView target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView is used here instead of findRequiredViewAsType because the untyped view is
    // needed twice: once cast for the field and once to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    // castView checks the view against ImageView and throws if the layout puts a different widget
    // type at this id.
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once. The clicked view is passed on,
    // and the single handler tells the ten controls apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.iv_add_goods, "field 'ivAddGoods' and method 'onViewClicked'");
    target.ivAddGoods = Utils.castView(view, R.id.iv_add_goods, "field 'ivAddGoods'", ImageView.class);
    ivAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_of_storage, "field 'tvOutOfStorage' and method 'onViewClicked'");
    target.tvOutOfStorage = Utils.castView(view, R.id.tv_out_of_storage, "field 'tvOutOfStorage'", TextView.class);
    tvOutOfStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_clerk, "field 'tvReturnClerk' and method 'onViewClicked'");
    target.tvReturnClerk = Utils.castView(view, R.id.tv_return_clerk, "field 'tvReturnClerk'", TextView.class);
    tvReturnClerkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views with no click handling are looked up and cast in one call.
    target.zRecyclerView = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyclerView'", ZRecyclerView.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_reset, "field 'butReset' and method 'onViewClicked'");
    target.butReset = Utils.castView(view, R.id.but_reset, "field 'butReset'", Button.class);
    butResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_save, "field 'butSave' and method 'onViewClicked'");
    target.butSave = Utils.castView(view, R.id.but_save, "field 'butSave'", Button.class);
    butSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_save_and_audit, "field 'butSaveAndAudit' and method 'onViewClicked'");
    target.butSaveAndAudit = Utils.castView(view, R.id.but_save_and_audit, "field 'butSaveAndAudit'", Button.class);
    butSaveAndAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_taking_Tip, "field 'llLayoutTakingTip' and method 'onViewClicked'");
    target.llLayoutTakingTip = Utils.castView(view, R.id.ll_layout_taking_Tip, "field 'llLayoutTakingTip'", LinearLayout.class);
    llLayoutTakingTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Valid only once after construction. The target reference is cleared first, so any second call
   * throws instead of repeating the teardown.
   */
  @Override
  public void unbind() {
    NewCreateOutOfStoragePutInView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops the target from reaching the views of the layout after
    // unbinding.
    target.tvTitle = null;
    target.ivScan = null;
    target.etSearch = null;
    target.ivAddGoods = null;
    target.tvOutOfStorage = null;
    target.tvReturnClerk = null;
    target.zRecyclerView = null;
    target.tvIsallCheck = null;
    target.tvSumPrice = null;
    target.butReset = null;
    target.butSave = null;
    target.butSaveAndAudit = null;
    target.content = null;
    target.tvContent = null;
    target.tvOk = null;
    target.llLayoutTakingTip = null;

    // Removing each listener matters because the anonymous listeners capture the target. Without
    // this step the views would keep the target reachable through their click handlers.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivAddGoodsView.setOnClickListener(null);
    ivAddGoodsView = null;
    tvOutOfStorageView.setOnClickListener(null);
    tvOutOfStorageView = null;
    tvReturnClerkView.setOnClickListener(null);
    tvReturnClerkView = null;
    butResetView.setOnClickListener(null);
    butResetView = null;
    butSaveView.setOnClickListener(null);
    butSaveView = null;
    butSaveAndAuditView.setOnClickListener(null);
    butSaveAndAuditView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    llLayoutTakingTipView.setOnClickListener(null);
    llLayoutTakingTipView = null;
  }
}
