/*
 * Links SellerConfirmListActivity's annotated fields and click handler to views found under
 * source, and removes those links again. The constructor looks up the two labels and two list
 * views by id and type. It then attaches a listener to the phone and copy views that passes each
 * click to onViewClicked. Both views are kept so that unbind can detach the listeners. unbind may
 * run only once: it sets target to null first, so a second call throws.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.SellerConfirmListView;
import com.pririvel.omsapp.view.salesreturn.PurchaseConfirmListView;

public class SellerConfirmListActivity_ViewBinding implements Unbinder {
  private SellerConfirmListActivity target;

  private View ivPhoneView;
  private View copyView;

  public SellerConfirmListActivity_ViewBinding(final SellerConfirmListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is of another type, so the
    // layout must provide all four.
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'tvStoreAddress'", TextView.class);
    target.purchaseConfirmList = Utils.findRequiredViewAsType(source, R.id.purchase_confirm_list, "field 'purchaseConfirmList'", PurchaseConfirmListView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.sellerConfirmList = Utils.findRequiredViewAsType(source, R.id.seller_confirm_list, "field 'sellerConfirmList'", SellerConfirmListView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
    ivPhoneView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap dials or copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellerConfirmListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreAddress = null;
    target.purchaseConfirmList = null;
    target.tvShopName = null;
    target.sellerConfirmList = null;

    // Detaching the listeners drops their references to the old target before the saved views are
    // cleared.
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
