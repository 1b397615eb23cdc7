/*
 * Looks up the statistics label and the RegisterEntranceView by id and stores them in
 * RegisterEntranceActivity's fields. unbind nulls both fields and throws on a second call.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.RegisterEntranceView;

public class RegisterEntranceActivity_ViewBinding implements Unbinder {
  private RegisterEntranceActivity target;

  public RegisterEntranceActivity_ViewBinding(RegisterEntranceActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, with the quoted field
    // name in the message.
    target.tvStatisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_statistics_num, "field 'tvStatisticsNum'", TextView.class);
    target.registerEntrance = Utils.findRequiredViewAsType(source, R.id.register_entrance, "field 'registerEntrance'", RegisterEntranceView.class);
  }

  @Override
  public void unbind() {
    RegisterEntranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatisticsNum = null;
    target.registerEntrance = null;
  }
}
