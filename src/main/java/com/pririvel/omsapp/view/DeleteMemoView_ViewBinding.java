/*
 * Assigns the tv_content view from source to the target's tvContent field and clears it again on
 * unbind, which may run only once.
 */
package com.pririvel.omsapp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class DeleteMemoView_ViewBinding implements Unbinder {
  private DeleteMemoView target;

  public DeleteMemoView_ViewBinding(DeleteMemoView target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteMemoView target = this.target;
    // Throws on a second call, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
