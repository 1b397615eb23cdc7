/*
 * Binds the views of EXExternalReturnActivity through ButterKnife. The constructor finds the
 * put-in view, the exit image and the title bar in the source view and stores them in the
 * activity's fields. Clicks on the exit and settings images are routed to the activity's
 * onViewClicked. unbind reverses this once, clearing the fields and both click listeners; a second
 * call throws IllegalStateException because target is already null.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.externalreturn.putinview.ExExternalReturnPutInView;

public class EXExternalReturnActivity_ViewBinding implements Unbinder {
  private EXExternalReturnActivity target;

  private View viewIvOut;

  private View viewIvSet;

  public EXExternalReturnActivity_ViewBinding(final EXExternalReturnActivity target, View source) {
    this.target = target;

    View view;
    target.exExternalReturnView = Utils.findRequiredViewAsType(source, R.id.ex_external_return_view, "field 'exExternalReturnView'", ExExternalReturnPutInView.class);
    view = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut' and method 'onViewClicked'");
    target.ivOut = Utils.castView(view, R.id.iv_out, "field 'ivOut'", ImageView.class);
    viewIvOut = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    // iv_set is looked up only to attach its click handler, because the activity has no field for
    // it; viewIvSet is its only reference.
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onViewClicked'");
    viewIvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EXExternalReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a later unbind call fails at the check above instead
    // of clearing the views a second time.
    this.target = null;

    target.exExternalReturnView = null;
    target.ivOut = null;
    target.titleBar = null;

    viewIvOut.setOnClickListener(null);
    viewIvOut = null;
    viewIvSet.setOnClickListener(null);
    viewIvSet = null;
  }
}
