/*
 * Connects each annotated field of FSPReturnGoodsHomeView to its view, looking it up by id in the
 * given source view, and unbind clears those fields again. Construction fills all seven fields at
 * once, and unbind may run only once per instance.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class FSPReturnGoodsHomeView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and set to null there, which marks this binding as cleared.
   */
  private FSPReturnGoodsHomeView target;

  public FSPReturnGoodsHomeView_ViewBinding(FSPReturnGoodsHomeView target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type, and
    // the quoted field name goes into that error message.
    target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", LinearLayout.class);
    target.storeAudit = Utils.findRequiredViewAsType(source, R.id.store_audit, "field 'storeAudit'", TextView.class);
    target.fspReturnGoodsStoreListView = Utils.findRequiredViewAsType(source, R.id.fsp_return_goods_store_list_view, "field 'fspReturnGoodsStoreListView'", FSPReturnGoodsStoreListView.class);
  }

  @Override
  public void unbind() {
    FSPReturnGoodsHomeView target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.etSearch = null;
    target.tvTitle = null;
    target.tvUserName = null;
    target.vgTitle = null;
    target.storeAudit = null;
    target.fspReturnGoodsStoreListView = null;
  }
}
