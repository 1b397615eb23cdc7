/*
 * Looks up the required seek bar in the given view and assigns it to the VoiceView's field. unbind
 * clears that field and throws IllegalStateException if called a second time.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class VoiceView_ViewBinding implements Unbinder {
  private VoiceView target;

  public VoiceView_ViewBinding(VoiceView target, View source) {
    this.target = target;

    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    VoiceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
  }
}
