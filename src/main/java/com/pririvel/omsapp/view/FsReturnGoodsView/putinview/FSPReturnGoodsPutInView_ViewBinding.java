/*
 * Fills a FSPReturnGoodsPutInView's widget fields with views found by resource id under a source
 * view, and clears them again, following Butterknife's Unbinder contract. The constructor must run
 * before the target touches these fields, and unbind() is the matching release.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView.putinview;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class FSPReturnGoodsPutInView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private FSPReturnGoodsPutInView target;

  /**
   * Each lookup is required: findRequiredViewAsType throws when the id is missing under source or
   * the view has the wrong type. The quoted field name is used in that error message.
   */
  public FSPReturnGoodsPutInView_ViewBinding(FSPReturnGoodsPutInView target, View source) {
    this.target = target;

    target.ctAll = Utils.findRequiredViewAsType(source, R.id.selector_button, "field 'ctAll'", CheckedTextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.tvSumNum = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvSumNum'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    target.zRecyclerView = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyclerView'", ZRecyclerView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.butReturn = Utils.findRequiredViewAsType(source, R.id.but_return, "field 'butReturn'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.butQrCodeReturn = Utils.findRequiredViewAsType(source, R.id.but_qr_code_return, "field 'butQrCodeReturn'", Button.class);
    target.btnRejectReturn = Utils.findRequiredViewAsType(source, R.id.btn_reject_return, "field 'btnRejectReturn'", Button.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llLayoutTakingTip = Utils.findRequiredViewAsType(source, R.id.ll_layout_taking_Tip, "field 'llLayoutTakingTip'", LinearLayout.class);
    target.butChangePrice = Utils.findRequiredViewAsType(source, R.id.but_change_price, "field 'butChangePrice'", Button.class);
  }

  @Override
  public void unbind() {
    FSPReturnGoodsPutInView target = this.target;
    // Calling unbind() a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field leaves the target holding no references to these views after
    // unbinding.
    target.ctAll = null;
    target.etSearch = null;
    target.tvSumNum = null;
    target.tvSumPrice = null;
    target.zRecyclerView = null;
    target.tvOk = null;
    target.butReturn = null;
    target.tvTitle = null;
    target.butQrCodeReturn = null;
    target.btnRejectReturn = null;
    target.content = null;
    target.tvContent = null;
    target.llLayoutTakingTip = null;
    target.butChangePrice = null;
  }
}
