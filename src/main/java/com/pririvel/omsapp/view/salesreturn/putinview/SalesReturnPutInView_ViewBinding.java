/*
 * Wires a SalesReturnPutInView to the views inside a given root view, and later releases them. The
 * constructor looks up each required view by id and stores it on the target's fields. For six
 * clickable views it installs a debouncing listener that forwards to target.onViewClicked, and it
 * keeps its own reference to each of those views so unbind can detach the listener. unbind may run
 * only once: it clears the target reference first, so a second call throws.
 */
package com.pririvel.omsapp.view.salesreturn.putinview;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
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

public class SalesReturnPutInView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings have already been
   * released.
   */
  private SalesReturnPutInView target;

  /**
   * Kept only so unbind can remove this view's click listener; the other five View fields below
   * serve the same purpose for their views.
   */
  private View viewCopy;

  private View viewCtAll;

  private View viewSalesReturn;

  private View viewRejectReturn;

  private View viewOfflineReturn;

  private View viewPhone;

  public SalesReturnPutInView_ViewBinding(final SalesReturnPutInView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.imgBuck = Utils.findRequiredViewAsType(source, R.id.img_buck, "field 'imgBuck'", ImageView.class);
    target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
    target.imgSite = Utils.findRequiredViewAsType(source, R.id.img_site, "field 'imgSite'", ImageView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    // For clickable views the lookup and the cast are split: the raw View is kept for listener
    // removal, while the cast result goes to the target field.
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    viewCopy = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views share this one handler, which must tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.zRecyclerView = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyclerView'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ct_all, "field 'ctAll' and method 'onViewClicked'");
    target.ctAll = Utils.castView(view, R.id.ct_all, "field 'ctAll'", CheckedTextView.class);
    viewCtAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.tvBociType = Utils.findRequiredViewAsType(source, R.id.tv_boci_type, "field 'tvBociType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_sales_return, "field 'butSalesReturn' and method 'onViewClicked'");
    target.butSalesReturn = Utils.castView(view, R.id.but_sales_return, "field 'butSalesReturn'", Button.class);
    viewSalesReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject_return, "field 'btnRejectReturn' and method 'onViewClicked'");
    target.btnRejectReturn = Utils.castView(view, R.id.btn_reject_return, "field 'btnRejectReturn'", Button.class);
    viewRejectReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_offline_return, "field 'butOfflineReturn' and method 'onViewClicked'");
    target.butOfflineReturn = Utils.castView(view, R.id.but_offline_return, "field 'butOfflineReturn'", Button.class);
    viewOfflineReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.llLayoutTakingTip = Utils.findRequiredViewAsType(source, R.id.ll_layout_taking_Tip, "field 'llLayoutTakingTip'", LinearLayout.class);
    target.llStoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_store_info, "field 'llStoreInfo'", LinearLayout.class);
    // The phone icon gets a click handler but no target field, so viewPhone is the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SalesReturnPutInView target = this.target;
    // Guards against a second unbind, since the reference checked here is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other reset, so the guard above trips even if a later step throws.
    this.target = null;

    // Nulling the fields lets the target drop its references to the view tree after unbinding.
    target.etSearch = null;
    target.imgBuck = null;
    target.nameOfShop = null;
    target.imgSite = null;
    target.storeAddress = null;
    target.copy = null;
    target.zRecyclerView = null;
    target.ctAll = null;
    target.tvIsallCheck = null;
    target.tvBociType = null;
    target.butSalesReturn = null;
    target.btnRejectReturn = null;
    target.butOfflineReturn = null;
    target.llBottomContainer = null;
    target.content = null;
    target.tvContent = null;
    target.tvOk = null;
    target.llLayoutTakingTip = null;
    target.llStoreInfo = null;

    // Removing each listener drops the anonymous listener's captured reference to target, so the
    // view tree no longer keeps the target reachable.
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewCtAll.setOnClickListener(null);
    viewCtAll = null;
    viewSalesReturn.setOnClickListener(null);
    viewSalesReturn = null;
    viewRejectReturn.setOnClickListener(null);
    viewRejectReturn = null;
    viewOfflineReturn.setOnClickListener(null);
    viewOfflineReturn = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
