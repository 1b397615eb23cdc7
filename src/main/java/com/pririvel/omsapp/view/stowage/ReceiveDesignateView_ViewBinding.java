/*
 * Fills the two text-view fields of a ReceiveDesignateView from a source view, and clears them
 * again on unbind.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class ReceiveDesignateView_ViewBinding implements Unbinder {
  private ReceiveDesignateView target;

  public ReceiveDesignateView_ViewBinding(ReceiveDesignateView target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view of another type throws here instead of leaving a
    // null field.
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.tvLookDetaile = Utils.findRequiredViewAsType(source, R.id.tv_look_detaile, "field 'tvLookDetaile'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiveDesignateView target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectNum = null;
    target.tvLookDetaile = null;
  }
}
