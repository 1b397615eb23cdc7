/*
 * Binding helper for AddGoodsView in ButterKnife's generated form. The constructor looks up each
 * annotated view in source, casts it to the field's type and stores it in target, and fails if an
 * id is absent or has the wrong type. The upload label also gets a click listener that forwards to
 * onViewClicked. unbind nulls the fields and removes that listener, and it can run only once.
 */
package com.pririvel.omsapp.view.externalreturn;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class AddGoodsView_ViewBinding implements Unbinder {
  private AddGoodsView target;

  private View tvUploadView;

  public AddGoodsView_ViewBinding(final AddGoodsView target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etSelectSupplier = Utils.findRequiredViewAsType(source, R.id.et_select_supplier, "field 'etSelectSupplier'", EditText.class);
    target.zimgGoodsImg = Utils.findRequiredViewAsType(source, R.id.zimg_goods_img, "field 'zimgGoodsImg'", ZImageView.class);
    // The upload label is first fetched as a plain view, so the same instance can be cast into the
    // field and also carry the click listener. It is kept in tvUploadView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    // A debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddGoodsView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPrice = null;
    target.etNum = null;
    target.etSelectSupplier = null;
    target.zimgGoodsImg = null;
    target.tvUpload = null;
    target.recyclerViewPop = null;

    // Removing the listener means the view no longer holds a reference back to target.
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
  }
}
