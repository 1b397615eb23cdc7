/*
 * Binds NewUnmannedCarDetailesActivity to its layout. The constructor resolves twenty-one views by
 * id, casts each one to its declared widget type and stores it in the activity. Six of those views
 * are wired to the activity's onViewClicked(View) through debounced click listeners. The six
 * clickable views are also cached here so unbind can detach their listeners after it has nulled
 * the activity's fields. unbind may run once, and a second call throws.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.pririvel.omsapp.R;

/**
 * One instance binds one activity to one view tree, and its state is cleared by unbind.
 */
public class NewUnmannedCarDetailesActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; it is null after unbind, which marks the binding as cleared.
   */
  private NewUnmannedCarDetailesActivity target;

  /**
   * The six view* fields keep references to the clickable views only, since those are the ones
   * whose listeners must be removed later.
   */
  private View viewLlBoxOperationLayout;

  private View viewLlTaskRecordLayout;

  private View viewLlOpenBoxLayout;

  private View viewLlDepartCarLayout;

  private View viewLlOpenOffLayout;

  private View viewLlVoiceLayout;

  /**
   * Every id must exist under source and match its declared class, or findRequiredView or castView
   * throws IllegalStateException that names the field from the description string.
   */
  public NewUnmannedCarDetailesActivity_ViewBinding(final NewUnmannedCarDetailesActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in the order written, so when several ids are missing, tv_electric_quantity is
    // reported before any later one.
    target.tvElectricQuantity = Utils.findRequiredViewAsType(source, R.id.tv_electric_quantity, "field 'tvElectricQuantity'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_box_operation_layout, "field 'llBoxOperationLayout' and method 'onViewClicked'");
    target.llBoxOperationLayout = Utils.castView(view, R.id.ll_box_operation_layout, "field 'llBoxOperationLayout'", LinearLayout.class);
    viewLlBoxOperationLayout = view;
    // All six listeners forward to the same handler, so the activity has to branch on v.getId().
    // Debouncing drops a second tap that arrives before the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOpenOff = Utils.findRequiredViewAsType(source, R.id.tv_open_off, "field 'tvOpenOff'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task_record_layout, "field 'llTaskRecordLayout' and method 'onViewClicked'");
    target.llTaskRecordLayout = Utils.castView(view, R.id.ll_task_record_layout, "field 'llTaskRecordLayout'", LinearLayout.class);
    viewLlTaskRecordLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCarLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'ivCarLogo'", ImageView.class);
    target.tvCarCode = Utils.findRequiredViewAsType(source, R.id.tv_car_code, "field 'tvCarCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_box_layout, "field 'llOpenBoxLayout' and method 'onViewClicked'");
    target.llOpenBoxLayout = Utils.castView(view, R.id.ll_open_box_layout, "field 'llOpenBoxLayout'", LinearLayout.class);
    viewLlOpenBoxLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_depart_car_layout, "field 'llDepartCarLayout' and method 'onViewClicked'");
    target.llDepartCarLayout = Utils.castView(view, R.id.ll_depart_car_layout, "field 'llDepartCarLayout'", LinearLayout.class);
    viewLlDepartCarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDepartCar = Utils.findRequiredViewAsType(source, R.id.tv_depart_car, "field 'tvDepartCar'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    target.ivOpenOff = Utils.findRequiredViewAsType(source, R.id.iv_open_off, "field 'ivOpenOff'", ImageView.class);
    // mapView is stored as an AMap TextureMapView. Binding only keeps the reference and forwards
    // none of the map view's lifecycle calls.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    // The bottom sheet must be a NestedScrollView and the coordinator a CoordinatorLayout.
    // castView throws on any other class, even if the ids exist.
    target.ar_bottom_sheet = Utils.findRequiredViewAsType(source, R.id.ar_bottom_sheet, "field 'ar_bottom_sheet'", NestedScrollView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_open_off_layout, "field 'llOpenOffLayout' and method 'onViewClicked'");
    target.llOpenOffLayout = Utils.castView(view, R.id.ll_open_off_layout, "field 'llOpenOffLayout'", LinearLayout.class);
    viewLlOpenOffLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice_layout, "field 'llVoiceLayout' and method 'onViewClicked'");
    // llVoiceLayout is cast to RelativeLayout, unlike the LinearLayout clickable views above, so
    // the layout has to declare it as a RelativeLayout.
    target.llVoiceLayout = Utils.castView(view, R.id.ll_voice_layout, "field 'llVoiceLayout'", RelativeLayout.class);
    viewLlVoiceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLowBattery = Utils.findRequiredViewAsType(source, R.id.tv_low_battery, "field 'tvLowBattery'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
  }

  /**
   * Captures target, then nulls the field before clearing anything. Because of this a repeated
   * call throws instead of nulling fields on an activity that is already unbound.
   */
  @Override
  public void unbind() {
    NewUnmannedCarDetailesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that still reads the view fields gets null.
    target.tvElectricQuantity = null;
    target.tvMileage = null;
    target.llBoxOperationLayout = null;
    target.tvOpenOff = null;
    target.llTaskRecordLayout = null;
    target.ivCarLogo = null;
    target.tvCarCode = null;
    target.llOpenBoxLayout = null;
    target.llDepartCarLayout = null;
    target.tvDepartCar = null;
    target.ivState = null;
    target.tv_refund = null;
    target.ivOpenOff = null;
    target.mapView = null;
    target.ar_bottom_sheet = null;
    target.coordinatorLayout = null;
    target.llLayout = null;
    target.llOpenOffLayout = null;
    target.llVoiceLayout = null;
    target.tvLowBattery = null;
    target.tvUserName = null;

    // The cached views are used here because the activity's fields are already null. Removing the
    // listeners drops the captured activity reference from each view.
    viewLlBoxOperationLayout.setOnClickListener(null);
    viewLlBoxOperationLayout = null;
    viewLlTaskRecordLayout.setOnClickListener(null);
    viewLlTaskRecordLayout = null;
    viewLlOpenBoxLayout.setOnClickListener(null);
    viewLlOpenBoxLayout = null;
    viewLlDepartCarLayout.setOnClickListener(null);
    viewLlDepartCarLayout = null;
    viewLlOpenOffLayout.setOnClickListener(null);
    viewLlOpenOffLayout = null;
    viewLlVoiceLayout.setOnClickListener(null);
    viewLlVoiceLayout = null;
  }
}
