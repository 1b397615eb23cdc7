/*
 * A ButterKnife view binder for StockListHomeView, built when ButterKnife.bind is called on that
 * view. The constructor finds each annotated child by id in source and writes it into the target's
 * package-visible fields. It also wires the iv_stock_history click to onViewClicked. unbind
 * reverses this once, clearing those fields and the click listener.
 */
package com.pririvel.omsapp.view.stocklist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class StockListHomeView_ViewBinding implements Unbinder {
  private StockListHomeView target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View viewStockHistory;

  public StockListHomeView_ViewBinding(final StockListHomeView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the quoted text names the field in that error.
    target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", LinearLayout.class);
    target.stockListView = Utils.findRequiredViewAsType(source, R.id.stock_list_view, "field 'stockListView'", StockStoreListView.class);
    view = Utils.findRequiredView(source, R.id.iv_stock_history, "method 'onViewClicked'");
    viewStockHistory = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, so a fast
    // double tap opens the history screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StockListHomeView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.etSearch = null;
    target.tvTitle = null;
    target.tvUserName = null;
    target.storeName = null;
    target.vgTitle = null;
    target.stockListView = null;

    viewStockHistory.setOnClickListener(null);
    viewStockHistory = null;
  }
}
