/*
 * Connects the historical-orders screen to its layout, as the call-car variant does but with a
 * HistoricalOrdersList. The constructor binds the back image and the screen text, routing their
 * clicks through debounced listeners to onViewClicked, then binds the list view. unbind nulls the
 * activity's fields and both listeners, and throws if it runs a second time.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.newunmannedcarview2.HistoricalOrdersList;

public class HistoricalOrdersActivity_ViewBinding implements Unbinder {
  private HistoricalOrdersActivity target;

  /**
   * Held so unbind can remove the listener after target.ivOut has already been nulled.
   */
  private View viewIvOut;

  private View viewTvScreen;

  public HistoricalOrdersActivity_ViewBinding(final HistoricalOrdersActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks iv_out.
    view = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut' and method 'onViewClicked'");
    target.ivOut = Utils.castView(view, R.id.iv_out, "field 'ivOut'", ImageView.class);
    viewIvOut = view;
    // Both clickable views share one handler, so onViewClicked must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    viewTvScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.historicalorderslist = Utils.findRequiredViewAsType(source, R.id.historicalorderslist, "field 'historicalorderslist'", HistoricalOrdersList.class);
  }

  @Override
  public void unbind() {
    HistoricalOrdersActivity target = this.target;
    // A second call fails fast instead of writing null into an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.tvScreen = null;
    target.historicalorderslist = null;

    viewIvOut.setOnClickListener(null);
    viewIvOut = null;
    viewTvScreen.setOnClickListener(null);
    viewTvScreen = null;
  }
}
