/*
 * Connects ToStockView's annotated fields and click handler to its inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it to
 * the target; seven clickable views also get debounced listeners that all call the single
 * onViewClicked method. Those clickable views are kept in fields so unbind can detach their
 * listeners, null the target's fields and mark the binding cleared; a second unbind throws.
 */
package com.pririvel.omsapp.view.stocklist;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class ToStockView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, which is how a repeated unbind is detected.
   */
  private ToStockView target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View ctAllView;
  private View llFilterTypeView;
  private View dialingView;
  private View copyView;
  private View batchAssignView;
  private View batchPrintView;
  private View batchChangePriceView;

  public ToStockView_ViewBinding(final ToStockView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is missing or the view
    // has another type, so a layout mismatch fails at bind time.
    target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    target.toStockList = Utils.findRequiredViewAsType(source, R.id.to_stock_list, "field 'toStockList'", ToStockListView.class);
    target.tvCheckPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvCheckPrice'", TextView.class);
    // ct_all is both a field and a click target, so one lookup is cast for the field and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.ct_all, "field 'ctAll' and method 'onViewClicked'");
    target.ctAll = Utils.castView(view, R.id.ct_all, "field 'ctAll'", CheckedTextView.class);
    ctAllView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvCheckNum'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_type, "field 'llFilterType' and method 'onViewClicked'");
    target.llFilterType = Utils.castView(view, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
    llFilterTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFilter = Utils.findRequiredViewAsType(source, R.id.et_filter, "field 'etFilter'", EditText.class);
    // These four views have click handlers but no fields, so they are only looked up, never cast.
    view = Utils.findRequiredView(source, R.id.dialing, "method 'onViewClicked'");
    dialingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_batch_assign, "method 'onViewClicked'");
    batchAssignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_batch_print, "method 'onViewClicked'");
    batchPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_batch_change_price, "method 'onViewClicked'");
    batchChangePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToStockView target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding on to views after unbinding.
    target.nameOfShop = null;
    target.storeAddress = null;
    target.toStockList = null;
    target.tvCheckPrice = null;
    target.ctAll = null;
    target.tvCheckNum = null;
    target.tvProductNum = null;
    target.tvGoodsNum = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.llFilterType = null;
    target.etFilter = null;

    // Removing the listeners drops each view's reference to the target through its anonymous
    // listener.
    ctAllView.setOnClickListener(null);
    ctAllView = null;
    llFilterTypeView.setOnClickListener(null);
    llFilterTypeView = null;
    dialingView.setOnClickListener(null);
    dialingView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    batchAssignView.setOnClickListener(null);
    batchAssignView = null;
    batchPrintView.setOnClickListener(null);
    batchPrintView = null;
    batchChangePriceView.setOnClickListener(null);
    batchChangePriceView = null;
  }
}
