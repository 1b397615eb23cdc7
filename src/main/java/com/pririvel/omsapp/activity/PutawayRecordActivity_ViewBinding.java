/*
 * Binds PutawayRecordActivity. The record view and the count text view are looked up by id in the
 * source view and assigned to the activity; unbind nulls both, and a second call throws.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.PutawayRecordView;

public class PutawayRecordActivity_ViewBinding implements Unbinder {
  private PutawayRecordActivity target;

  public PutawayRecordActivity_ViewBinding(PutawayRecordActivity target, View source) {
    this.target = target;

    target.registerEntrance = Utils.findRequiredViewAsType(source, R.id.register_entrance, "field 'registerEntrance'", PutawayRecordView.class);
    // The field tvNum is bound to the tv_boci_type id, so the layout must be searched by that id
    // and not by the field name.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_boci_type, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    PutawayRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerEntrance = null;
    target.tvNum = null;
  }
}
