/*
 * Binds an EnergyBoardFragment's web view and progress bar by id from source into its fields.
 * unbind nulls both fields, and it may run only once.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.textile.common.ui.CommonWevView;

public class EnergyBoardFragment_ViewBinding implements Unbinder {
  private EnergyBoardFragment target;

  public EnergyBoardFragment_ViewBinding(EnergyBoardFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", CommonWevView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EnergyBoardFragment target = this.target;
    // Because target is nulled on the first call, any later unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
