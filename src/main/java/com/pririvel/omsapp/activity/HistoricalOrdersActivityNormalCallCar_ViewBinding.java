/*
 * Connects the normal call-car historical-orders screen to its layout. The constructor looks up
 * each required view in the source hierarchy, casts it, stores it on the activity's fields, and
 * sends clicks on the back image and the screen text to the activity's single onViewClicked
 * handler. unbind reverses this: it clears the fields and detaches both click listeners, and it
 * may be called only once.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist.HistoricalOrdersListNormalCallCar;

public class HistoricalOrdersActivityNormalCallCar_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can tell that the bindings are already cleared.
   */
  private HistoricalOrdersActivityNormalCallCar target;

  /**
   * Kept separately from target.ivOut because unbind nulls the activity's fields but still needs
   * this view to remove its click listener.
   */
  private View viewIvOut;

  private View viewTvScreen;

  public HistoricalOrdersActivityNormalCallCar_ViewBinding(final HistoricalOrdersActivityNormalCallCar target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut' and method 'onViewClicked'");
    target.ivOut = Utils.castView(view, R.id.iv_out, "field 'ivOut'", ImageView.class);
    viewIvOut = view;
    // ButterKnife's debouncing listener drops a second click fired before the first one has been
    // handled, so fast double taps call onViewClicked once.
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
    // The list needs only a lookup and cast, with no click handler, so it gets no saved view
    // reference.
    target.historicalorderslist = Utils.findRequiredViewAsType(source, R.id.historicalorderslist, "field 'historicalorderslist'", HistoricalOrdersListNormalCallCar.class);
  }

  @Override
  public void unbind() {
    HistoricalOrdersActivityNormalCallCar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.tvScreen = null;
    target.historicalorderslist = null;

    // Clearing the listeners stops the views from keeping references to the released activity.
    viewIvOut.setOnClickListener(null);
    viewIvOut = null;
    viewTvScreen.setOnClickListener(null);
    viewTvScreen = null;
  }
}
