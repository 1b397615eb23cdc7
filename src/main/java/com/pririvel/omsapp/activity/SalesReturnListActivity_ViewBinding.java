/*
 * Fills the view fields of SalesReturnListActivity from the given root view and clears them in
 * unbind. Each field gets the view with the matching resource id, cast to the field's type. If an
 * id is missing or its view has the wrong type, construction fails at once, so every field is
 * non-null while bound. The activity should not touch these fields after unbind, because they are
 * then null.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.SalesReturnListView;

public class SalesReturnListActivity_ViewBinding implements Unbinder {
  private SalesReturnListActivity target;

  public SalesReturnListActivity_ViewBinding(SalesReturnListActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source or its view cannot be cast to the
    // given class, ButterKnife throws, and the quoted field name appears in the error message.
    target.imgBuck = Utils.findRequiredViewAsType(source, R.id.img_buck, "field 'imgBuck'", ImageView.class);
    target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
    target.imgSite = Utils.findRequiredViewAsType(source, R.id.img_site, "field 'imgSite'", ImageView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.salesReturnList = Utils.findRequiredViewAsType(source, R.id.sales_return_list, "field 'salesReturnList'", SalesReturnListView.class);
    target.checkboxSelectAllGoods = Utils.findRequiredViewAsType(source, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods'", ImageView.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    // The tvNum field takes its view from the tv_boci_type id, so the layout must contain that id.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_boci_type, "field 'tvNum'", TextView.class);
    target.butPrint = Utils.findRequiredViewAsType(source, R.id.but_print, "field 'butPrint'", Button.class);
    target.btnBatchAssign = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign, "field 'btnBatchAssign'", Button.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SalesReturnListActivity target = this.target;
    // A second unbind throws, because the first call sets the stored target to null before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so views from the old
    // layout are not kept through these fields.
    target.imgBuck = null;
    target.nameOfShop = null;
    target.imgSite = null;
    target.storeAddress = null;
    target.copy = null;
    target.salesReturnList = null;
    target.checkboxSelectAllGoods = null;
    target.tvIsallCheck = null;
    target.tvNum = null;
    target.butPrint = null;
    target.btnBatchAssign = null;
    target.llBottomContainer = null;
  }
}
