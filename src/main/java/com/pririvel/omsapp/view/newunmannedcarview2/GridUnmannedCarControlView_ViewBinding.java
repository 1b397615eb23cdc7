/*
 * ButterKnife view binding for GridUnmannedCarControlView. The constructor resolves five views by
 * id under source and writes them into the view's package-visible fields. unbind clears them
 * again, and it may be called only once per binding.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.textile.common.ui.SimpleGridView;

public class GridUnmannedCarControlView_ViewBinding implements Unbinder {
  private GridUnmannedCarControlView target;

  public GridUnmannedCarControlView_ViewBinding(GridUnmannedCarControlView target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description when the id is missing or the
    // view has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.viewGrid = Utils.findRequiredViewAsType(source, R.id.view_grid, "field 'viewGrid'", SimpleGridView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GridUnmannedCarControlView target = this.target;
    // target is set to null just below, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSubTitle = null;
    target.titleLayout = null;
    target.viewGrid = null;
    target.llContent = null;
  }
}
