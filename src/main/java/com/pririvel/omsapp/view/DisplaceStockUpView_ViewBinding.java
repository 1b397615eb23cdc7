/*
 * Looks up the five views of a DisplaceStockUpView in source by id and stores them in its fields;
 * no click handlers are wired. unbind nulls those fields and may run only once.
 */
package com.pririvel.omsapp.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class DisplaceStockUpView_ViewBinding implements Unbinder {
  private DisplaceStockUpView target;

  public DisplaceStockUpView_ViewBinding(DisplaceStockUpView target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has a
    // different type.
    target.etInputDisplaceAmount = Utils.findRequiredViewAsType(source, R.id.et_input_displace_amount, "field 'etInputDisplaceAmount'", EditText.class);
    target.tvGoodsTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_amount, "field 'tvGoodsTotalAmount'", TextView.class);
    target.tvGoodsDisplaceTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_displace_total_amount, "field 'tvGoodsDisplaceTotalAmount'", TextView.class);
    target.tvGoodsOfflineAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_offline_amount, "field 'tvGoodsOfflineAmount'", TextView.class);
    target.tvOfflineTip = Utils.findRequiredViewAsType(source, R.id.tv_offline_tip, "field 'tvOfflineTip'", TextView.class);
  }

  @Override
  public void unbind() {
    DisplaceStockUpView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputDisplaceAmount = null;
    target.tvGoodsTotalAmount = null;
    target.tvGoodsDisplaceTotalAmount = null;
    target.tvGoodsOfflineAmount = null;
    target.tvOfflineTip = null;
  }
}
