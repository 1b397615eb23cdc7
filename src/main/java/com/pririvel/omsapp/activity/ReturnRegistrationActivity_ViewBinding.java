/*
 * Binds ten views of ReturnRegistrationActivity from a source view into the activity's fields, and
 * clears them again on unbind. The constructor fills every field in one pass, so the activity can
 * use them once it returns. After unbind, the fields are null, and a second unbind call throws.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

/**
 * Holds the activity while it is bound. unbind sets this to null, which is how a repeated unbind
 * is detected.
 */
public class ReturnRegistrationActivity_ViewBinding implements Unbinder {
  private ReturnRegistrationActivity target;

  /**
   * Each lookup fails with an exception carrying the quoted field description if the id is missing
   * or the view has another type. So a layout without any one of these ids stops binding at that
   * field.
   */
  public ReturnRegistrationActivity_ViewBinding(ReturnRegistrationActivity target, View source) {
    this.target = target;

    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditTextWithDelete.class);
    target.rbSalesReturn = Utils.findRequiredViewAsType(source, R.id.rb_sales_return, "field 'rbSalesReturn'", RadioButton.class);
    target.rbStorage = Utils.findRequiredViewAsType(source, R.id.rb_storage, "field 'rbStorage'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.tvRegisterEntrance = Utils.findRequiredViewAsType(source, R.id.tv_register_entrance, "field 'tvRegisterEntrance'", TextView.class);
    target.tvStorageEntrance = Utils.findRequiredViewAsType(source, R.id.tv_storage_entrance, "field 'tvStorageEntrance'", TextView.class);
    target.tvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
    target.zRecyExpress = Utils.findRequiredViewAsType(source, R.id.zRecy_express, "field 'zRecyExpress'", ZRecyclerView.class);
    target.zRecyWarehouse = Utils.findRequiredViewAsType(source, R.id.zRecy_warehouse, "field 'zRecyWarehouse'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReturnRegistrationActivity target = this.target;
    // Guards against a second unbind. Without it, the field writes below would hit a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer refers to the activity.
    this.target = null;

    target.etPosition = null;
    target.rbSalesReturn = null;
    target.rbStorage = null;
    target.radioGroup = null;
    target.rlLayout = null;
    target.tvRegisterEntrance = null;
    target.tvStorageEntrance = null;
    target.tvSelectName = null;
    target.zRecyExpress = null;
    target.zRecyWarehouse = null;
  }
}
