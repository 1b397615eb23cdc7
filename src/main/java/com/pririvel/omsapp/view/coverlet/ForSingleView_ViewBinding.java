/*
 * Connects a ForSingleView to its layout. It assigns the list view and the print text from the
 * source view and forwards print taps, through a debouncing listener, to onViewClicked. unbind
 * clears both fields and the listener, and throws if it is called a second time.
 */
package com.pririvel.omsapp.view.coverlet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class ForSingleView_ViewBinding implements Unbinder {
  private ForSingleView target;

  private View viewPrint;

  public ForSingleView_ViewBinding(final ForSingleView target, View source) {
    this.target = target;

    View view;
    // Both lookups throw IllegalStateException if the id is absent or the view has another type,
    // so a layout mismatch fails at bind time.
    target.forSingleList = Utils.findRequiredViewAsType(source, R.id.for_single_list, "field 'forSingleList'", ForSingleListView.class);
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    // Stored so that unbind can detach the listener.
    viewPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForSingleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forSingleList = null;
    target.tvPrint = null;

    viewPrint.setOnClickListener(null);
    viewPrint = null;
  }
}
