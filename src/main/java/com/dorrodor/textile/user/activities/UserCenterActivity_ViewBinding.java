/*
 * Connects UserCenterActivity to its layout. The constructor looks up required views in the source
 * view, fills the activity's four view fields and attaches a debouncing click listener to ten
 * views, each forwarding to onViewClicked. Every clickable view is kept in a field so unbind can
 * detach its listener. unbind works once: it clears the target first, and a second call throws.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.ui.widget.SwitchView;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings as already cleared.
   */
  private UserCenterActivity target;

  /**
   * These ten fields hold the clicked views in constructor order: switchview, log_switchview,
   * switchview_msg, then the update-password, logout, check-update, customer-service, log-off,
   * save-log and location rows.
   */
  private View viewSource;
  private View viewSource1;
  private View viewSource2;
  private View viewSource3;
  private View viewSource4;
  private View viewSource5;
  private View viewSource6;
  private View viewSource7;
  private View viewSource8;
  private View viewSource9;

  /**
   * findRequiredView and findRequiredViewAsType fail, with the given description in the message,
   * when an id is missing from source or has the wrong type. Every view listed here must therefore
   * exist in the layout.
   */
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // tvArrangement is bound as a field only; its clicks are handled by the spans set in the
    // activity.
    target.tvArrangement = Utils.findRequiredViewAsType(source, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switchview, "field 'switchview' and method 'onViewClicked'");
    target.switchview = Utils.castView(view, R.id.switchview, "field 'switchview'", SwitchView.class);
    viewSource = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so quick double taps do not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_switchview, "field 'log_switchview' and method 'onViewClicked'");
    target.log_switchview = Utils.castView(view, R.id.log_switchview, "field 'log_switchview'", SwitchView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchview_msg, "field 'switchview_msg' and method 'onViewClicked'");
    target.switchview_msg = Utils.castView(view, R.id.switchview_msg, "field 'switchview_msg'", SwitchView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining rows have no field in the activity; they are looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_update_password, "method 'onViewClicked'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'onViewClicked'");
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_the_customer_service, "method 'onViewClicked'");
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_log_off, "method 'onViewClicked'");
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_save_log, "method 'onViewClicked'");
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location_layout, "method 'onViewClicked'");
    viewSource9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * The target is nulled before anything else so a repeated call fails fast. Then the activity's
   * view fields are cleared and every stored view's listener is removed.
   */
  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArrangement = null;
    target.switchview = null;
    target.log_switchview = null;
    target.switchview_msg = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
    viewSource9.setOnClickListener(null);
    viewSource9 = null;
  }
}
