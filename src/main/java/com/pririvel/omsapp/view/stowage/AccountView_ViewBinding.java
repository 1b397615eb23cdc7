/*
 * Looks up the required TakeGoodSrecordView in the source hierarchy, stores it on the AccountView,
 * and clears that field on unbind.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.TakeGoodSrecordView;

public class AccountView_ViewBinding implements Unbinder {
  private AccountView target;

  public AccountView_ViewBinding(AccountView target, View source) {
    this.target = target;

    target.takeGoodSrecord = Utils.findRequiredViewAsType(source, R.id.take_good_srecord, "field 'takeGoodSrecord'", TakeGoodSrecordView.class);
  }

  @Override
  public void unbind() {
    AccountView target = this.target;
    // Unbind works only once: the target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takeGoodSrecord = null;
  }
}
