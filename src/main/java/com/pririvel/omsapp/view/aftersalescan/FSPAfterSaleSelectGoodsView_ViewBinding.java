/*
 * Connects FSPAfterSaleSelectGoodsView's fields to the children of its inflated layout and routes
 * clicks on the filter area and the confirm button to onViewClicked. unbind reverses this by
 * nulling the fields and removing both click listeners, and it may be called only once.
 */
package com.pririvel.omsapp.view.aftersalescan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class FSPAfterSaleSelectGoodsView_ViewBinding implements Unbinder {
  private FSPAfterSaleSelectGoodsView target;

  private View viewLlFilterType;

  private View viewTvSure;

  public FSPAfterSaleSelectGoodsView_ViewBinding(final FSPAfterSaleSelectGoodsView target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field, if the id is missing or the view has the wrong
    // type.
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_type, "field 'llFilterType' and method 'onViewClicked'");
    target.llFilterType = Utils.castView(view, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
    // The clickable views are kept so that unbind can detach their listeners.
    viewLlFilterType = view;
    // Clicks go through a debouncing listener, so rapid repeat taps do not each invoke
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodsListView = Utils.findRequiredViewAsType(source, R.id.goods_list_view, "field 'goodsListView'", FSPAfterSaleSelectGoodsListView.class);
  }

  @Override
  public void unbind() {
    FSPAfterSaleSelectGoodsView target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilter = null;
    target.ivFilter = null;
    target.llFilterType = null;
    target.etCode = null;
    target.llInput = null;
    target.tvSure = null;
    target.goodsListView = null;

    // Removing the listeners stops the views from holding a reference back to the target.
    viewLlFilterType.setOnClickListener(null);
    viewLlFilterType = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
