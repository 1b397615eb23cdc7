/*
 * Wires eighteen child views of a source View into the matching fields of an FSPPutInView, and
 * later clears them. The constructor resolves each field by resource id through Butter Knife's
 * Utils.findRequiredViewAsType, which throws when the id is not found or the view is not of the
 * requested class; the quoted field name is what appears in that error. unbind runs once after the
 * constructor: it drops the target and nulls every bound field, and a second call throws.
 */
package com.pririvel.omsapp.view.fastsalespurchase.putinview;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class FSPPutInView_ViewBinding implements Unbinder {
  private FSPPutInView target;

  /**
   * The target is kept so that unbind can reach the same object later; source has to contain every
   * one of the eighteen ids, or the matching lookup throws.
   */
  public FSPPutInView_ViewBinding(FSPPutInView target, View source) {
    this.target = target;

    target.btnBatchAssign = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign, "field 'btnBatchAssign'", TextView.class);
    target.btnStockout = Utils.findRequiredViewAsType(source, R.id.btn_stockout, "field 'btnStockout'", TextView.class);
    target.btnReferenceReturn = Utils.findRequiredViewAsType(source, R.id.btn_reference_return, "field 'btnReferenceReturn'", TextView.class);
    // ctAll is resolved from R.id.selector_button, an id that does not follow the field's name, so
    // renaming that id in the layout breaks this lookup.
    target.ctAll = Utils.findRequiredViewAsType(source, R.id.selector_button, "field 'ctAll'", CheckedTextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    target.zRecyclerView = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyclerView'", ZRecyclerView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.btnBatchAlterPrice = Utils.findRequiredViewAsType(source, R.id.btn_batch_alter_price, "field 'btnBatchAlterPrice'", TextView.class);
    target.mTakingTip = Utils.findRequiredViewAsType(source, R.id.ll_layout_taking_Tip, "field 'mTakingTip'", LinearLayout.class);
    target.btnBatchAssignOffline = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign_offline, "field 'btnBatchAssignOffline'", TextView.class);
    target.imgZfb = Utils.findRequiredViewAsType(source, R.id.img_zfb, "field 'imgZfb'", ImageView.class);
    target.imgSite = Utils.findRequiredViewAsType(source, R.id.img_site, "field 'imgSite'", ImageView.class);
    target.dialing = Utils.findRequiredViewAsType(source, R.id.dialing, "field 'dialing'", ImageView.class);
    target.tvQianTiao = Utils.findRequiredViewAsType(source, R.id.tv_qian_tiao, "field 'tvQianTiao'", TextView.class);
    target.tvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
    target.tvZeroAmount = Utils.findRequiredViewAsType(source, R.id.tv_zero_amount, "field 'tvZeroAmount'", TextView.class);
    target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
  }

  @Override
  public void unbind() {
    FSPPutInView target = this.target;
    // A null target means unbind already ran, and the exception makes a repeated unbind visible
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so this instance can no longer
    // reach the view after the call.
    this.target = null;

    // Nulling each field lets the bound views be garbage-collected while the FSPPutInView itself
    // stays reachable.
    target.btnBatchAssign = null;
    target.btnStockout = null;
    target.btnReferenceReturn = null;
    target.ctAll = null;
    target.etSearch = null;
    target.tvSumPrice = null;
    target.zRecyclerView = null;
    target.tvOk = null;
    target.btnBatchAlterPrice = null;
    target.mTakingTip = null;
    target.btnBatchAssignOffline = null;
    target.imgZfb = null;
    target.imgSite = null;
    target.dialing = null;
    target.tvQianTiao = null;
    target.tvZero = null;
    target.tvZeroAmount = null;
    target.ivOut = null;
  }
}
