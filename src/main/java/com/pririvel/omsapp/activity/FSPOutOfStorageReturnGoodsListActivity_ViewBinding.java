/*
 * Binds FSPOutOfStorageReturnGoodsListActivity's annotated fields to views in the given root and
 * later releases them. The constructor looks up each required id and casts it to the field's type.
 * For the five clickable ids, it also keeps the view and installs a debouncing listener that calls
 * the activity's onViewClicked. The unbind method clears every field and removes those listeners,
 * and it may be called only once.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.FsReturnGoodsView.FSPOutOfStorageReturnGoodsListView;

public class FSPOutOfStorageReturnGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FSPOutOfStorageReturnGoodsListActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View copyClickView;
  private View butQrCodeReturnClickView;
  private View btnRejectReturnClickView;
  private View ivCallClickView;
  private View butReturnClickView;

  /**
   * A missing id or a view of the wrong type makes the lookup fail. The quoted description names
   * the field or method it was needed for.
   */
  public FSPOutOfStorageReturnGoodsListActivity_ViewBinding(final FSPOutOfStorageReturnGoodsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgBuck = Utils.findRequiredViewAsType(source, R.id.img_buck, "field 'imgBuck'", ImageView.class);
    target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
    target.imgSite = Utils.findRequiredViewAsType(source, R.id.img_site, "field 'imgSite'", ImageView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    // The view is found once and reused for both the field and the listener. That is why the field
    // and the listener share one lookup.
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    copyClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list view is bound like the other fields. The activity must only use it after binding
    // and must not use it after unbind.
    target.fspOutOfStorageReturnGoodsListview = Utils.findRequiredViewAsType(source, R.id.fsp_out_of_storage_return_goods_listview, "field 'fspOutOfStorageReturnGoodsListview'", FSPOutOfStorageReturnGoodsListView.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_qr_code_return, "field 'butQrCodeReturn' and method 'onViewClicked'");
    target.butQrCodeReturn = Utils.castView(view, R.id.but_qr_code_return, "field 'butQrCodeReturn'", Button.class);
    butQrCodeReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject_return, "field 'btnRejectReturn' and method 'onViewClicked'");
    target.btnRejectReturn = Utils.castView(view, R.id.btn_reject_return, "field 'btnRejectReturn'", Button.class);
    btnRejectReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_return, "field 'butReturn' and method 'onViewClicked'");
    target.butReturn = Utils.castView(view, R.id.but_return, "field 'butReturn'", Button.class);
    butReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etTemp is bound last; the activity hands it to the list view in onCreate.
    target.etTemp = Utils.findRequiredViewAsType(source, R.id.et_temp, "field 'etTemp'", EditText.class);
  }

  @Override
  public void unbind() {
    FSPOutOfStorageReturnGoodsListActivity target = this.target;
    // A second call finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views. This is why code that runs
    // later, such as the store callback, checks for null.
    target.imgBuck = null;
    target.nameOfShop = null;
    target.imgSite = null;
    target.storeAddress = null;
    target.copy = null;
    target.fspOutOfStorageReturnGoodsListview = null;
    target.tvIsallCheck = null;
    target.tvTotalAmount = null;
    target.butQrCodeReturn = null;
    target.btnRejectReturn = null;
    target.llBottomContainer = null;
    target.ivCall = null;
    target.butReturn = null;
    target.etTemp = null;

    // Removing each listener stops later clicks from reaching the released activity.
    copyClickView.setOnClickListener(null);
    copyClickView = null;
    butQrCodeReturnClickView.setOnClickListener(null);
    butQrCodeReturnClickView = null;
    btnRejectReturnClickView.setOnClickListener(null);
    btnRejectReturnClickView = null;
    ivCallClickView.setOnClickListener(null);
    ivCallClickView = null;
    butReturnClickView.setOnClickListener(null);
    butReturnClickView = null;
  }
}
