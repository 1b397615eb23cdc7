/*
 * Connects AfterSaleAddGoodsView's annotated fields to the child views under a given root and
 * routes tv_upload clicks to onViewClicked; unbind reverses both. The constructor looks up every
 * view by id and type, so a layout lacking any of them fails when binding. unbind may run only
 * once and throws IllegalStateException on a second call.
 */
package com.pririvel.omsapp.view.aftersalescan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class AfterSaleAddGoodsView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private AfterSaleAddGoodsView target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View tvUploadView;

  public AfterSaleAddGoodsView_ViewBinding(final AfterSaleAddGoodsView target, View source) {
    this.target = target;

    View view;
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etSelectSupplier = Utils.findRequiredViewAsType(source, R.id.et_select_supplier, "field 'etSelectSupplier'", EditText.class);
    target.zimgGoodsImg = Utils.findRequiredViewAsType(source, R.id.zimg_goods_img, "field 'zimgGoodsImg'", ZImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.etGoodsCode = Utils.findRequiredViewAsType(source, R.id.et_goods_code, "field 'etGoodsCode'", EditText.class);
    target.etSpuCode = Utils.findRequiredViewAsType(source, R.id.et_spu_code, "field 'etSpuCode'", EditText.class);
    target.etColor = Utils.findRequiredViewAsType(source, R.id.et_color, "field 'etColor'", EditText.class);
    target.etSpec = Utils.findRequiredViewAsType(source, R.id.et_spec, "field 'etSpec'", EditText.class);
  }

  @Override
  public void unbind() {
    AfterSaleAddGoodsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNum = null;
    target.etSelectSupplier = null;
    target.zimgGoodsImg = null;
    target.tvUpload = null;
    target.recyclerViewPop = null;
    target.etGoodsName = null;
    target.etGoodsCode = null;
    target.etSpuCode = null;
    target.etColor = null;
    target.etSpec = null;

    // Removing the listener stops the view from calling back into the target after release.
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
  }
}
