/*
 * Binds a ContactServiceView's phone and copy TextViews from its inflated source and sends clicks
 * on both to the view's onViewClicked. unbind releases the view and its listeners. The source must
 * hold both ids. unbind works once, because a second call finds target null and throws.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class ContactServiceView_ViewBinding implements Unbinder {
  private ContactServiceView target;

  private View viewTvPhone;

  private View viewTvCopy;

  public ContactServiceView_ViewBinding(final ContactServiceView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    // The click is forwarded through a DebouncingOnClickListener. Both views share one handler,
    // which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContactServiceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvCopy = null;

    // Listeners are detached so the kept views no longer call into the released target.
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
