/*
 * Binds seven clickable layouts from VoiceSetListActivity's view tree to that activity, and
 * unbinds them later. The constructor finds each layout by id and stores two of them in the
 * activity's rlSorting and rlUnmannedCar fields. It keeps all seven here and gives each a
 * debouncing listener that forwards to target.onViewClicked, so that method must tell the layouts
 * apart by the clicked view's id. unbind may run once, after the constructor. It clears the two
 * activity fields and removes every listener, so the views no longer point back at the activity.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class VoiceSetListActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the fields and clicks; unbind sets this to null, which is how a second
   * unbind is detected.
   */
  private VoiceSetListActivity target;

  /**
   * Each view field here keeps a layout only so unbind can remove its click listener; five of them
   * are held nowhere else.
   */
  private View viewRlSorting;

  private View viewRlHomeDeliveryServiceStock;

  private View viewRlUnmannedCar;

  private View viewRlNoPurchaseIntoStorage;

  private View viewRlPutinOutofStorage;

  private View viewRlTallyingGoodsInStorage;

  private View viewRlStore;

  public VoiceSetListActivity_ViewBinding(final VoiceSetListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that quotes this description text if the id is absent,
    // so a layout missing any of these ids stops binding here.
    view = Utils.findRequiredView(source, R.id.rl_sorting, "field 'rlSorting' and method 'onViewClicked'");
    target.rlSorting = Utils.castView(view, R.id.rl_sorting, "field 'rlSorting'", RelativeLayout.class);
    viewRlSorting = view;
    // The debouncing listener drops repeat clicks that arrive before it has re-armed, so one quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unmanned_car, "field 'rlUnmannedCar' and method 'onViewClicked'");
    target.rlUnmannedCar = Utils.castView(view, R.id.rl_unmanned_car, "field 'rlUnmannedCar'", RelativeLayout.class);
    viewRlUnmannedCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the layouts are only wired to onViewClicked; the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.rl_home_delivery_service_stock, "method 'onViewClicked'");
    viewRlHomeDeliveryServiceStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no_purchase_into_storage, "method 'onViewClicked'");
    viewRlNoPurchaseIntoStorage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_putin_outof_storage, "method 'onViewClicked'");
    viewRlPutinOutofStorage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tallying_goods_in_storage, "method 'onViewClicked'");
    viewRlTallyingGoodsInStorage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store, "method 'onViewClicked'");
    viewRlStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceSetListActivity target = this.target;
    // target is set to null just below, so a repeated unbind finds null here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSorting = null;
    target.rlUnmannedCar = null;

    // Removing each listener detaches the anonymous listener object, which captures the activity,
    // from its view.
    viewRlSorting.setOnClickListener(null);
    viewRlSorting = null;
    viewRlUnmannedCar.setOnClickListener(null);
    viewRlUnmannedCar = null;
    viewRlHomeDeliveryServiceStock.setOnClickListener(null);
    viewRlHomeDeliveryServiceStock = null;
    viewRlNoPurchaseIntoStorage.setOnClickListener(null);
    viewRlNoPurchaseIntoStorage = null;
    viewRlPutinOutofStorage.setOnClickListener(null);
    viewRlPutinOutofStorage = null;
    viewRlTallyingGoodsInStorage.setOnClickListener(null);
    viewRlTallyingGoodsInStorage = null;
    viewRlStore.setOnClickListener(null);
    viewRlStore = null;
  }
}
