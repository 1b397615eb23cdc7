/*
 * Binds the fourteen view fields of PutInView by id, each through findRequiredViewAsType, which
 * checks that the view exists and has the declared type. The fields cover the batch action
 * buttons, the search box, the list, the select-all and sum labels, the empty hint, the bottom
 * container, the tip layout and the content and confirm views. No click listeners are attached
 * here, so unbind only nulls the fields after a check that allows one call.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class PutInView_ViewBinding implements Unbinder {
  private PutInView target;

  public PutInView_ViewBinding(PutInView target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails during construction, quoting the field name, so the
    // layout must contain all fourteen ids before PutInView can bind.
    target.btnBatchAssign = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign, "field 'btnBatchAssign'", TextView.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    target.selectorButton = Utils.findRequiredViewAsType(source, R.id.selector_button, "field 'selectorButton'", ImageView.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    // The field name and the id differ here. The lookup uses the id, and the quoted text only
    // names the field in the error message.
    target.mTakingTip = Utils.findRequiredViewAsType(source, R.id.ll_layout_taking_Tip, "field 'mTakingTip'", LinearLayout.class);
    target.btnBatchDisplace = Utils.findRequiredViewAsType(source, R.id.btn_batch_displace, "field 'btnBatchDisplace'", TextView.class);
    target.btnBatchAssignOffline = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign_offline, "field 'btnBatchAssignOffline'", TextView.class);
    target.btnBatchOutOfStock = Utils.findRequiredViewAsType(source, R.id.btn_batch_out_of_stock, "field 'btnBatchOutOfStock'", TextView.class);
  }

  @Override
  public void unbind() {
    PutInView target = this.target;
    // Throws if unbind has already run, since the first call nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the host drop its view references once unbound; any field added in
    // the constructor needs a matching line here.
    target.btnBatchAssign = null;
    target.tvEmptyHint = null;
    target.selectorButton = null;
    target.llBottomContainer = null;
    target.etSearch = null;
    target.tvIsallCheck = null;
    target.tvSumPrice = null;
    target.zRecyList = null;
    target.tvContent = null;
    target.tvOk = null;
    target.mTakingTip = null;
    target.btnBatchDisplace = null;
    target.btnBatchAssignOffline = null;
    target.btnBatchOutOfStock = null;
  }
}
