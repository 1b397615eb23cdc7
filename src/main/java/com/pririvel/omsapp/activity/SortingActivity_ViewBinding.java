/*
 * Wires a SortingActivity's view fields to the widgets in an inflated layout and later releases
 * them. The constructor looks up each id under the given root view and stores the widget on the
 * target, and unbind sets the same fields back to null so the activity stops holding the widgets.
 * Every field set in the constructor is cleared in unbind, so a field added to one list has to be
 * added to the other too.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class SortingActivity_ViewBinding implements Unbinder {
  private SortingActivity target;

  /**
   * Each lookup is required. If an id is missing under source, or the widget there is not of the
   * named class, ButterKnife throws an exception whose message includes the quoted field text. A
   * layout change therefore fails at bind time instead of leaving a null field to fail later.
   */
  public SortingActivity_ViewBinding(SortingActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ZImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvBociType = Utils.findRequiredViewAsType(source, R.id.tv_boci_type, "field 'tvBociType'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.boci = Utils.findRequiredViewAsType(source, R.id.boci, "field 'boci'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // Divider is looked up without a type check and stored as a plain View, so a widget of any
    // class with this id satisfies the binding.
    target.Divider = Utils.findRequiredView(source, R.id.Divider, "field 'Divider'");
    target.tvGoodsNo = Utils.findRequiredViewAsType(source, R.id.tv_goods_no, "field 'tvGoodsNo'", TextView.class);
    target.tvGoodStyleCode = Utils.findRequiredViewAsType(source, R.id.tv_good_style_code, "field 'tvGoodStyleCode'", TextView.class);
    target.tvDainaName = Utils.findRequiredViewAsType(source, R.id.tv_daina_name, "field 'tvDainaName'", TextView.class);
    target.tvOutOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_out_order_sn, "field 'tvOutOrderSn'", TextView.class);
    target.tvGoodsTag = Utils.findRequiredViewAsType(source, R.id.tv_goods_tag, "field 'tvGoodsTag'", TextView.class);
    target.tv_temu_tag = Utils.findRequiredViewAsType(source, R.id.tv_temu_tag, "field 'tv_temu_tag'", TextView.class);
    target.flGoodsTag = Utils.findRequiredViewAsType(source, R.id.fl_goods_tag, "field 'flGoodsTag'", FrameLayout.class);
  }

  /**
   * A binding can be released only once. A second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    SortingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, marking it released. The local copy is then
    // used to null out each of the activity's fields.
    this.target = null;

    target.ivBack = null;
    target.tvRecord = null;
    target.tvSoldOut = null;
    target.imgIcon = null;
    target.tvCommodityName = null;
    target.tvBociType = null;
    target.tvOrderNum = null;
    target.tvProductNum = null;
    target.boci = null;
    target.etSearch = null;
    target.tvStockNum = null;
    target.tvGoodsCount = null;
    target.rlLayout = null;
    target.llLayout = null;
    target.Divider = null;
    target.tvGoodsNo = null;
    target.tvGoodStyleCode = null;
    target.tvDainaName = null;
    target.tvOutOrderSn = null;
    target.tvGoodsTag = null;
    target.tv_temu_tag = null;
    target.flGoodsTag = null;
  }
}
