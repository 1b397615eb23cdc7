/*
 * Wires SellerMemoEditView's text field and its two options to the inflated layout. Clicks on both
 * options go through debouncing listeners to onViewClicked, which applies the mutual exclusion.
 * unbind clears the fields and detaches the listeners.
 */
package com.pririvel.omsapp.view.aftersalescan;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class SellerMemoEditView_ViewBinding implements Unbinder {
  private SellerMemoEditView target;

  /**
   * The clickable option views are retained only so that unbind can remove their listeners.
   */
  private View viewCtYes;

  private View viewCtNo;

  public SellerMemoEditView_ViewBinding(final SellerMemoEditView target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ct_yes, "field 'ctYes' and method 'onViewClicked'");
    target.ctYes = Utils.castView(view, R.id.ct_yes, "field 'ctYes'", CheckedTextView.class);
    viewCtYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_no, "field 'ctNo' and method 'onViewClicked'");
    target.ctNo = Utils.castView(view, R.id.ct_no, "field 'ctNo'", CheckedTextView.class);
    viewCtNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SellerMemoEditView target = this.target;
    // Calling unbind a second time throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.ctYes = null;
    target.ctNo = null;

    // Removing the listeners ends the click path into the target view.
    viewCtYes.setOnClickListener(null);
    viewCtYes = null;
    viewCtNo.setOnClickListener(null);
    viewCtNo = null;
  }
}
