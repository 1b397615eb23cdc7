/*
 * Binds each annotated view field of FSPPurchaseInStockOrderListActivity to its layout view by id
 * and clears those fields again on unbind. Each lookup requires the view to exist with the stated
 * type. The quoted field name is only used in the error message when a lookup fails, so ids and
 * field types here must match the layout and the activity's @BindView declarations.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.fspPurchaseInstock.FSPPurchaseInStockOrderListView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class FSPPurchaseInStockOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind. That null is how a second unbind is detected.
   */
  private FSPPurchaseInStockOrderListActivity target;

  public FSPPurchaseInStockOrderListActivity_ViewBinding(FSPPurchaseInStockOrderListActivity target,
      View source) {
    this.target = target;

    target.etSelectStore = Utils.findRequiredViewAsType(source, R.id.et_select_store, "field 'etSelectStore'", TextView.class);
    target.llSelectStore = Utils.findRequiredViewAsType(source, R.id.ll_select_store, "field 'llSelectStore'", LinearLayout.class);
    target.etSelectUser = Utils.findRequiredViewAsType(source, R.id.et_select_user, "field 'etSelectUser'", TextView.class);
    target.llSelectUser = Utils.findRequiredViewAsType(source, R.id.ll_select_user, "field 'llSelectUser'", LinearLayout.class);
    target.etTvPurchaseNo = Utils.findRequiredViewAsType(source, R.id.et_tv_purchase_no, "field 'etTvPurchaseNo'", EditTextWithDelete.class);
    target.ctvWaitInStockNumTip = Utils.findRequiredViewAsType(source, R.id.ctv_wait_in_stock_num_tip, "field 'ctvWaitInStockNumTip'", CheckedTextView.class);
    target.fspPurchaseInStockOrderListView = Utils.findRequiredViewAsType(source, R.id.fsp_purchase_in_stock_order_list_view, "field 'fspPurchaseInStockOrderListView'", FSPPurchaseInStockOrderListView.class);
    target.btnInStock = Utils.findRequiredViewAsType(source, R.id.btn_in_stock, "field 'btnInStock'", TextView.class);
    target.ivDeleteStore = Utils.findRequiredViewAsType(source, R.id.iv_delete_store, "field 'ivDeleteStore'", ImageView.class);
    target.ivDeleteUser = Utils.findRequiredViewAsType(source, R.id.iv_delete_user, "field 'ivDeleteUser'", ImageView.class);
  }

  @Override
  public void unbind() {
    FSPPurchaseInStockOrderListActivity target = this.target;
    // Unbinding twice is refused with an exception and is not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any use of them after
    // unbind fails.
    target.etSelectStore = null;
    target.llSelectStore = null;
    target.etSelectUser = null;
    target.llSelectUser = null;
    target.etTvPurchaseNo = null;
    target.ctvWaitInStockNumTip = null;
    target.fspPurchaseInStockOrderListView = null;
    target.btnInStock = null;
    target.ivDeleteStore = null;
    target.ivDeleteUser = null;
  }
}
