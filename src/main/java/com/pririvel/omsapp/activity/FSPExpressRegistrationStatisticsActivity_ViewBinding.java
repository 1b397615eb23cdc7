/*
 * Fills the statistics activity's two view fields by looking up their ids in a source view tree.
 * unbind sets both fields back to null. There are no click listeners to detach, so unbind only
 * clears fields and guards against being called twice.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.FSPExpressRegistrationStatisticsView;

public class FSPExpressRegistrationStatisticsActivity_ViewBinding implements Unbinder {
  private FSPExpressRegistrationStatisticsActivity target;

  public FSPExpressRegistrationStatisticsActivity_ViewBinding(
      FSPExpressRegistrationStatisticsActivity target, View source) {
    this.target = target;

    // A required lookup fails when the id is missing or the view is of the wrong type, and the
    // description names the field involved.
    target.tvStatisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_statistics_num, "field 'tvStatisticsNum'", TextView.class);
    target.expressRegistrationView = Utils.findRequiredViewAsType(source, R.id.express_registration_view, "field 'expressRegistrationView'", FSPExpressRegistrationStatisticsView.class);
  }

  @Override
  public void unbind() {
    FSPExpressRegistrationStatisticsActivity target = this.target;
    // A second unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatisticsNum = null;
    target.expressRegistrationView = null;
  }
}
