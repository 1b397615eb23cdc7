/*
 * Connects AdminUnmannedCarListScreenView to its inflated layout. The constructor finds each of
 * the eight TextViews under source by id and stores it in the target's field. It then attaches a
 * DebouncingOnClickListener that forwards the click to target.onViewClicked. ButterKnife.bind in
 * the view's constructor creates this object. unbind reverses the work by nulling the target's
 * fields and removing every click listener, and it can run only once.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class AdminUnmannedCarListScreenView_ViewBinding implements Unbinder {
  private AdminUnmannedCarListScreenView target;

  /**
   * These views are kept apart from the target's fields so that unbind can still reach each one
   * after it has nulled those fields.
   */
  private View allView;
  private View availableView;
  private View ingView;
  private View closeView;
  private View allPowerView;
  private View lowPowerView;
  private View resetView;
  private View sureView;

  public AdminUnmannedCarListScreenView_ViewBinding(AdminUnmannedCarListScreenView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this id, and the message names the field and
    // method that needed it. castView throws if the view is not a TextView. Dropping or retyping a
    // view in the layout therefore fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    allView = view;
    // The debouncing listener drops a click that arrives before the re-enable posted by the
    // previous click has run. It then passes the clicked view on, so onViewClicked can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each remaining view follows the same pattern with its own listener, so the order of these
    // blocks does not change behavior.
    view = Utils.findRequiredView(source, R.id.tv_available, "field 'tvAvailable' and method 'onViewClicked'");
    target.tvAvailable = Utils.castView(view, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    availableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ing, "field 'tvIng' and method 'onViewClicked'");
    target.tvIng = Utils.castView(view, R.id.tv_ing, "field 'tvIng'", TextView.class);
    ingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_power, "field 'tvAllPower' and method 'onViewClicked'");
    target.tvAllPower = Utils.castView(view, R.id.tv_all_power, "field 'tvAllPower'", TextView.class);
    allPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_low_power, "field 'tvLowPower' and method 'onViewClicked'");
    target.tvLowPower = Utils.castView(view, R.id.tv_low_power, "field 'tvLowPower'", TextView.class);
    lowPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after this.target is
    // nulled. A second call finds null and throws.
    AdminUnmannedCarListScreenView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view's TextView fields are null, and the listeners removed below stop any
    // further clicks from reaching onViewClicked.
    target.tvAll = null;
    target.tvAvailable = null;
    target.tvIng = null;
    target.tvClose = null;
    target.tvAllPower = null;
    target.tvLowPower = null;
    target.tvReset = null;
    target.tvSure = null;

    // Each listener captured the target when it was created, so removing it is what releases the
    // target from these views.
    allView.setOnClickListener(null);
    allView = null;
    availableView.setOnClickListener(null);
    availableView = null;
    ingView.setOnClickListener(null);
    ingView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    allPowerView.setOnClickListener(null);
    allPowerView = null;
    lowPowerView.setOnClickListener(null);
    lowPowerView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
