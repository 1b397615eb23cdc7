/*
 * Connects HMIntervalPickerView's two picker fields to the views with ids hourPicker and
 * minutePicker under the given source view, and requires each to exist as a NumberPicker. unbind
 * later sets those fields back to null.
 */
package com.pririvel.omsapp.view.timepickerview;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class HMIntervalPickerView_ViewBinding implements Unbinder {
  private HMIntervalPickerView target;

  public HMIntervalPickerView_ViewBinding(HMIntervalPickerView target, View source) {
    this.target = target;

    target.hourPicker = Utils.findRequiredViewAsType(source, R.id.hourPicker, "field 'hourPicker'", NumberPicker.class);
    target.minutePicker = Utils.findRequiredViewAsType(source, R.id.minutePicker, "field 'minutePicker'", NumberPicker.class);
  }

  @Override
  public void unbind() {
    HMIntervalPickerView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hourPicker = null;
    target.minutePicker = null;
  }
}
