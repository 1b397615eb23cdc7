/*
 * Binds the voice panel's single seek bar into its field, failing if the layout lacks that id;
 * unbind clears it, and a second unbind throws because target is already null.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class NewVoiceView_ViewBinding implements Unbinder {
  private NewVoiceView target;

  public NewVoiceView_ViewBinding(NewVoiceView target, View source) {
    this.target = target;

    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    NewVoiceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
  }
}
