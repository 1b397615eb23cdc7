/*
 * Binds the sales-return screen's views into SalesReturnActivity's fields through ButterKnife. The
 * constructor looks up each view by id in the given root and casts it to its field's type.
 * unbind() clears the same fields so the activity no longer holds the views.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.SalesReturnView;

public class SalesReturnActivity_ViewBinding implements Unbinder {
  private SalesReturnActivity target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * has another type, so the layout must contain all nine ids.
   */
  public SalesReturnActivity_ViewBinding(SalesReturnActivity target, View source) {
    this.target = target;

    target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSalesreturnDetail = Utils.findRequiredViewAsType(source, R.id.tv_salesreturn_detail, "field 'tvSalesreturnDetail'", TextView.class);
    target.salesListView = Utils.findRequiredViewAsType(source, R.id.sales_list_view, "field 'salesListView'", SalesReturnView.class);
    target.tvSellerConfirm = Utils.findRequiredViewAsType(source, R.id.tv_seller_confirm, "field 'tvSellerConfirm'", TextView.class);
    target.tvQrCodeReturn = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_return, "field 'tvQrCodeReturn'", TextView.class);
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'btnScan'", ImageView.class);
  }

  @Override
  public void unbind() {
    SalesReturnActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call and a second call always
    // reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.etSearch = null;
    target.tvTitle = null;
    target.tvUserName = null;
    target.tvSalesreturnDetail = null;
    target.salesListView = null;
    target.tvSellerConfirm = null;
    target.tvQrCodeReturn = null;
    target.btnScan = null;
  }
}
