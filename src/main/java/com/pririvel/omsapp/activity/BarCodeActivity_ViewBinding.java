/*
 * Copies the views from an inflated BarCodeActivity layout into the activity's fields, and can
 * later set those fields back to null. The constructor looks up each view by its resource ID and
 * writes it straight into the activity. unbind() undoes this, and it may be called only once per
 * binding.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class BarCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is cleared in unbind(), and a null value marks the
   * binding as already released.
   */
  private BarCodeActivity target;

  /**
   * Each view is looked up under source, so source must be the root that holds every listed ID.
   * The quoted field name is used only to describe a failed lookup, so a missing or wrongly typed
   * view stops construction.
   */
  public BarCodeActivity_ViewBinding(BarCodeActivity target, View source) {
    this.target = target;

    target.butSoldOut = Utils.findRequiredViewAsType(source, R.id.but_sold_out, "field 'butSoldOut'", Button.class);
    target.zimgPicture = Utils.findRequiredViewAsType(source, R.id.zimg_picture, "field 'zimgPicture'", ZImageView.class);
    target.tvBarcodeName = Utils.findRequiredViewAsType(source, R.id.tv_barcode_name, "field 'tvBarcodeName'", TextView.class);
    target.tvBarcodeNum = Utils.findRequiredViewAsType(source, R.id.tv_barcode_num, "field 'tvBarcodeNum'", TextView.class);
    target.tvBarcodeSerial = Utils.findRequiredViewAsType(source, R.id.tv_barcode_serial, "field 'tvBarcodeSerial'", TextView.class);
    target.tvBarcodePrice = Utils.findRequiredViewAsType(source, R.id.tv_barcode_price, "field 'tvBarcodePrice'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.tvGoodsNo = Utils.findRequiredViewAsType(source, R.id.tv_goods_no, "field 'tvGoodsNo'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.tvWphIcon = Utils.findRequiredViewAsType(source, R.id.tv_wph_icon, "field 'tvWphIcon'", TextView.class);
    target.ivJd = Utils.findRequiredViewAsType(source, R.id.iv_jd, "field 'ivJd'", ImageView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BarCodeActivity target = this.target;
    // A second unbind() call throws here instead of quietly nulling fields that may have been
    // rebound since.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from keeping references to views after their layout
    // is gone.
    target.butSoldOut = null;
    target.zimgPicture = null;
    target.tvBarcodeName = null;
    target.tvBarcodeNum = null;
    target.tvBarcodeSerial = null;
    target.tvBarcodePrice = null;
    target.etSearch = null;
    target.tvGoodsNo = null;
    target.rlLayout = null;
    target.tvWphIcon = null;
    target.ivJd = null;
    target.llLayout = null;
  }
}
