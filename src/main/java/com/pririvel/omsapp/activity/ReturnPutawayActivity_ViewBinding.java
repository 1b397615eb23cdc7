/*
 * Looks up seven views of ReturnPutawayActivity by id in the given view and assigns them to its
 * fields; unbind nulls the same fields and drops the activity reference.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class ReturnPutawayActivity_ViewBinding implements Unbinder {
  private ReturnPutawayActivity target;

  /**
   * Every lookup is required: if a view id is missing from the layout or has a different type,
   * binding throws instead of leaving the field null.
   */
  public ReturnPutawayActivity_ViewBinding(ReturnPutawayActivity target, View source) {
    this.target = target;

    target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
    target.etLocationCode = Utils.findRequiredViewAsType(source, R.id.et_location_code, "field 'etLocationCode'", EditTextWithDelete.class);
    target.editOnlyCode = Utils.findRequiredViewAsType(source, R.id.edit_only_code, "field 'editOnlyCode'", EditTextWithDelete.class);
    target.tvPutaway = Utils.findRequiredViewAsType(source, R.id.tv_putaway, "field 'tvPutaway'", TextView.class);
    target.llLinear = Utils.findRequiredViewAsType(source, R.id.ll_linear, "field 'llLinear'", LinearLayout.class);
    target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
    target.tvPutawayRecord = Utils.findRequiredViewAsType(source, R.id.tv_putaway_record, "field 'tvPutawayRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnPutawayActivity target = this.target;
    // Unbinding can run only once; a later call throws because the target reference is cleared
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a failure while nulling them cannot let
    // unbind run again.
    this.target = null;

    target.ivOut = null;
    target.etLocationCode = null;
    target.editOnlyCode = null;
    target.tvPutaway = null;
    target.llLinear = null;
    target.zRecyList = null;
    target.tvPutawayRecord = null;
  }
}
