/*
 * Connects a NewSelectDeparturePointView to its inflated children. It fills the search field,
 * label, both buttons and the embedded list, and sends debounced clicks on back and confirm to
 * onViewClicked. It keeps the two clicked views so unbind can detach their listeners after nulling
 * the target's fields. unbind works once; a second call throws IllegalStateException.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class NewSelectDeparturePointView_ViewBinding implements Unbinder {
  private NewSelectDeparturePointView target;

  private View viewTvBack;

  private View viewTvSure;

  public NewSelectDeparturePointView_ViewBinding(final NewSelectDeparturePointView target,
      View source) {
    this.target = target;

    View view;
    target.etSelectAddress = Utils.findRequiredViewAsType(source, R.id.et_select_address, "field 'etSelectAddress'", EditText.class);
    target.tvBatteryLife = Utils.findRequiredViewAsType(source, R.id.tv_battery_life, "field 'tvBatteryLife'", TextView.class);
    // Back and confirm are first found as plain views, so the same reference receives both the
    // cast field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The target's constructor calls loadData on this list right after binding, so a failed lookup
    // here stops construction before any load.
    target.selectDeparturePointList = Utils.findRequiredViewAsType(source, R.id.select_departure_point_list, "field 'selectDeparturePointList'", NewSelectDeparturePointList.class);
  }

  @Override
  public void unbind() {
    NewSelectDeparturePointView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSelectAddress = null;
    target.tvBatteryLife = null;
    target.tvBack = null;
    target.tvSure = null;
    target.selectDeparturePointList = null;

    // Listeners are removed so the kept views stop reaching the released target.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
