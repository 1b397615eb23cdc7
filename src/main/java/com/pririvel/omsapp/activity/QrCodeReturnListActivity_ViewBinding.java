/*
 * Binds QrCodeReturnListActivity's views. Seven activity fields are assigned from the layout. The
 * select-all icon, the collection button, the phone icon and the copy view get debounced listeners
 * that call onViewClicked. The phone and copy views have no activity field and are held only here,
 * so that unbind can remove their listeners. unbind nulls the seven fields and the four listeners,
 * and a second call throws.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.QrCodeReturnListView;

public class QrCodeReturnListActivity_ViewBinding implements Unbinder {
  private QrCodeReturnListActivity target;

  private View checkboxSelectAllGoodsView;

  private View ivPhoneView;

  private View btnQrCodeCollectionView;

  private View copyView;

  public QrCodeReturnListActivity_ViewBinding(final QrCodeReturnListActivity target, View source) {
    this.target = target;

    View view;
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'tvStoreAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods' and method 'onViewClicked'");
    target.checkboxSelectAllGoods = Utils.castView(view, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods'", ImageView.class);
    checkboxSelectAllGoodsView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap on the collection button
    // cannot request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_qr_code_collection, "field 'btnQrCodeCollection' and method 'onViewClicked'");
    target.btnQrCodeCollection = Utils.castView(view, R.id.btn_qr_code_collection, "field 'btnQrCodeCollection'", Button.class);
    btnQrCodeCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.qrCodeReturnList = Utils.findRequiredViewAsType(source, R.id.qr_code_return_list, "field 'qrCodeReturnList'", QrCodeReturnListView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // Found only for its click binding; the description therefore names just the method.
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeReturnListActivity target = this.target;
    // The first call cleared target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreAddress = null;
    target.checkboxSelectAllGoods = null;
    target.tvIsallCheck = null;
    target.tvTotalPrice = null;
    target.btnQrCodeCollection = null;
    target.qrCodeReturnList = null;
    target.tvShopName = null;

    // Clearing the listeners drops the anonymous listeners, which capture the activity.
    checkboxSelectAllGoodsView.setOnClickListener(null);
    checkboxSelectAllGoodsView = null;
    btnQrCodeCollectionView.setOnClickListener(null);
    btnQrCodeCollectionView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
