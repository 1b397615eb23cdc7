/*
 * Butter Knife binding for ReturnGoodsSelectDestinationSecondView. It assigns five required child
 * views to the target's fields and sets no listeners. unbind nulls those fields and can run only
 * once.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class ReturnGoodsSelectDestinationSecondView_ViewBinding implements Unbinder {
  private ReturnGoodsSelectDestinationSecondView target;

  public ReturnGoodsSelectDestinationSecondView_ViewBinding(
      ReturnGoodsSelectDestinationSecondView target, View source) {
    this.target = target;

    // Each lookup fails with its description if the id is missing or the view has another type, so
    // a mismatched layout fails at bind time.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.imageRecycler = Utils.findRequiredViewAsType(source, R.id.image_recycler, "field 'imageRecycler'", ZRecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvPicTitle = Utils.findRequiredViewAsType(source, R.id.tv_pic_title, "field 'tvPicTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnGoodsSelectDestinationSecondView target = this.target;
    // A second unbind call throws, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvStore = null;
    target.imageRecycler = null;
    target.tvRemark = null;
    target.tvPicTitle = null;
  }
}
