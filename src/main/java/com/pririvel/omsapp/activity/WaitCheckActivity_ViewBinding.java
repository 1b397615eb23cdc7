/*
 * Looks up the seven views that WaitCheckActivity declares with @BindView and assigns them to its
 * fields. It throws an exception naming the field if any id is missing or has the wrong view type.
 * unbind may be called once: it nulls every field so the activity drops the views, and a second
 * call throws.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.WaitCheckListView;

public class WaitCheckActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check at the start of unbind relies on this.
   */
  private WaitCheckActivity target;

  public WaitCheckActivity_ViewBinding(WaitCheckActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts, so an id that points at another view type fails
    // here rather than at first use.
    target.waitCheckListView = Utils.findRequiredViewAsType(source, R.id.wait_check_list_view, "field 'waitCheckListView'", WaitCheckListView.class);
    target.tvHasPurchaseCount = Utils.findRequiredViewAsType(source, R.id.tv_has_purchase_count, "field 'tvHasPurchaseCount'", TextView.class);
    target.tvHasPurchaseAmount = Utils.findRequiredViewAsType(source, R.id.tv_has_purchase_amount, "field 'tvHasPurchaseAmount'", TextView.class);
    target.tvConfirmInWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_confirm_in_warehouse, "field 'tvConfirmInWarehouse'", TextView.class);
    target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waitCheckListView = null;
    target.tvHasPurchaseCount = null;
    target.tvHasPurchaseAmount = null;
    target.tvConfirmInWarehouse = null;
    target.ivOut = null;
    target.etSearch = null;
    target.tvTitle = null;
  }
}
