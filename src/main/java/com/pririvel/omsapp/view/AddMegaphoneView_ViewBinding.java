/*
 * Looks up the AddMegaphoneView's child views by id, stores them in its fields and routes
 * tv_how_add clicks to onViewClicked; unbind reverses all of this.
 */
package com.pririvel.omsapp.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class AddMegaphoneView_ViewBinding implements Unbinder {
  private AddMegaphoneView target;

  private View tvHowAddView;

  public AddMegaphoneView_ViewBinding(final AddMegaphoneView target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing or has the wrong type, naming the field in
    // the message.
    target.etSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'etSn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_how_add, "field 'tvHowAdd' and method 'onViewClicked'");
    target.tvHowAdd = Utils.castView(view, R.id.tv_how_add, "field 'tvHowAdd'", TextView.class);
    tvHowAddView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddMegaphoneView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSn = null;
    target.tvHowAdd = null;

    tvHowAddView.setOnClickListener(null);
    tvHowAddView = null;
  }
}
