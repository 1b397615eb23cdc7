/*
 * Connects the activity's annotated view fields and its single click handler to the views in the
 * inflated layout. The constructor looks up each view by id, checks its type, and assigns it to
 * the target activity. Eight clickable views share one DebouncingOnClickListener pattern that
 * forwards to onViewClicked, and each of those views is kept in a field of its own. unbind then
 * clears every target field, removes those listeners, and drops the kept views; it may run only
 * once.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.FsReturnGoodsView.FSPReturnGoodsListView;

public class FSPReturnGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second call is detected.
   */
  private FSPReturnGoodsListActivity target;

  /**
   * Each clickable view is held separately from the target's field so unbind can detach its
   * listener even after the target field has been cleared.
   */
  private View viewCopy;

  private View viewCtAll;

  private View viewLlFilterType;

  private View viewButReturn;

  private View viewButChangePrice;

  private View viewButQrCodeReturn;

  private View viewBtnRejectReturn;

  private View viewIvCall;

  /**
   * Each required lookup throws IllegalStateException if the id is missing from source or the view
   * has the wrong type. The quoted text names the field, and the method when there is one, for
   * that error message.
   */
  public FSPReturnGoodsListActivity_ViewBinding(final FSPReturnGoodsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgBuck = Utils.findRequiredViewAsType(source, R.id.img_buck, "field 'imgBuck'", ImageView.class);
    target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
    target.imgSite = Utils.findRequiredViewAsType(source, R.id.img_site, "field 'imgSite'", ImageView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    // Clickable views are found untyped first so the same reference can be both cast into the
    // target field and given a listener.
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    viewCopy = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled. The reject, QR-return and direct-return buttons also check
    // ClickUtils.isFastClick inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list view is only bound, with no listener; its behavior is configured by the activity in
    // onCreate.
    target.fspReturnGoodsListview = Utils.findRequiredViewAsType(source, R.id.fsp_return_goods_listview, "field 'fspReturnGoodsListview'", FSPReturnGoodsListView.class);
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
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_change_price, "field 'butChangePrice' and method 'onViewClicked'");
    target.butChangePrice = Utils.castView(view, R.id.but_change_price, "field 'butChangePrice'", Button.class);
    viewButChangePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_qr_code_return, "field 'butQrCodeReturn' and method 'onViewClicked'");
    target.butQrCodeReturn = Utils.castView(view, R.id.but_qr_code_return, "field 'butQrCodeReturn'", Button.class);
    viewButQrCodeReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject_return, "field 'btnRejectReturn' and method 'onViewClicked'");
    target.btnRejectReturn = Utils.castView(view, R.id.btn_reject_return, "field 'btnRejectReturn'", Button.class);
    viewBtnRejectReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for the activity, but no click handler is attached to it.
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    viewIvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_return, "field 'butReturn' and method 'onViewClicked'");
    target.butReturn = Utils.castView(view, R.id.but_return, "field 'butReturn'", Button.class);
    viewButReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_type, "field 'llFilterType' and method 'onViewClicked'");
    target.llFilterType = Utils.castView(view, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
    viewLlFilterType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit field gets no listener here; the activity adds its editor-action and text listeners
    // in onCreate.
    target.etFilter = Utils.findRequiredViewAsType(source, R.id.et_filter, "field 'etFilter'", EditText.class);
  }

  /**
   * Releases every view reference held by the activity and this binding, so they can be
   * garbage-collected after the activity is destroyed.
   */
  @Override
  public void unbind() {
    FSPReturnGoodsListActivity target = this.target;
    // A second call, after the target has been cleared, fails at once with IllegalStateException
    // rather than doing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so even if a later step throws, the binding still
    // counts as unbound.
    this.target = null;

    target.imgBuck = null;
    target.nameOfShop = null;
    target.imgSite = null;
    target.storeAddress = null;
    target.copy = null;
    target.fspReturnGoodsListview = null;
    target.ctAll = null;
    target.tvIsallCheck = null;
    target.tvTotalAmount = null;
    target.butChangePrice = null;
    target.butQrCodeReturn = null;
    target.btnRejectReturn = null;
    target.llBottomContainer = null;
    target.ivCall = null;
    target.butReturn = null;
    target.tvFilter = null;
    target.llFilterType = null;
    target.etFilter = null;

    // Listeners are removed before each view reference is dropped, so a late click cannot reach an
    // activity whose fields are already null.
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewCtAll.setOnClickListener(null);
    viewCtAll = null;
    viewButChangePrice.setOnClickListener(null);
    viewButChangePrice = null;
    viewButQrCodeReturn.setOnClickListener(null);
    viewButQrCodeReturn = null;
    viewBtnRejectReturn.setOnClickListener(null);
    viewBtnRejectReturn = null;
    viewIvCall.setOnClickListener(null);
    viewIvCall = null;
    viewButReturn.setOnClickListener(null);
    viewButReturn = null;
    viewLlFilterType.setOnClickListener(null);
    viewLlFilterType = null;
  }
}
