/*
 * Binds MainActivity's home menu and header image to their views by id and clears them again on
 * unbind.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.HomeMenuView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.homeMenu = Utils.findRequiredViewAsType(source, R.id.home_menu, "field 'homeMenu'",HomeMenuView.class);
        target.ivUserHeader=Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws because target is nulled on the first call; the fields are
        // cleared so the activity no longer holds the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeMenu = null;
        target.ivUserHeader = null;

    }
}
