/*
 * Links the fields of an OldPutInView to views found under a given root view, and later clears
 * those links. The constructor looks up fourteen views by resource id and stores each in its
 * matching target field, typed as text, image, layout, search box or list views. unbind then sets
 * those same fields to null. The binding holds the target from construction until unbind, so
 * unbind must follow construction and may run only once.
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

public class OldPutInView_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind and then becomes null, which is how a repeated unbind is detected.
   */
  private OldPutInView target;

  /**
   * Call this only once the views exist under source, since every lookup here is required rather
   * than optional.
   */
  public OldPutInView_ViewBinding(OldPutInView target, View source) {
    this.target = target;

    // The quoted field name is only for the library's error message, so a failed lookup can say
    // which field it was meant for.
    target.btnBatchAssign = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign, "field 'btnBatchAssign'", TextView.class);
    target.tvLoadHistoryCode = Utils.findRequiredViewAsType(source, R.id.tv_load_history_code, "field 'tvLoadHistoryCode'", TextView.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    target.selectorButton = Utils.findRequiredViewAsType(source, R.id.selector_button, "field 'selectorButton'", ImageView.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.mTakingTip = Utils.findRequiredViewAsType(source, R.id.ll_layout_taking_Tip, "field 'mTakingTip'", LinearLayout.class);
    target.btnBatchDisplace = Utils.findRequiredViewAsType(source, R.id.btn_batch_displace, "field 'btnBatchDisplace'", TextView.class);
    target.btnBatchAssignOffline = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign_offline, "field 'btnBatchAssignOffline'", TextView.class);
  }

  @Override
  public void unbind() {
    OldPutInView target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first also drops the binding's own reference to the target.
    this.target = null;

    // Nulling each field stops the target from keeping the old views reachable after unbind.
    target.btnBatchAssign = null;
    target.tvLoadHistoryCode = null;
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
  }
}
