/*
 * Looks up ReturnGoodsNumView's text and button views by id and assigns them to its public fields;
 * each lookup fails if its view is missing or has another type.
 */
package com.pririvel.omsapp.view.aftersalescan.aftersalescanadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class ReturnGoodsNumView_ViewBinding implements Unbinder {
  private ReturnGoodsNumView target;

  public ReturnGoodsNumView_ViewBinding(ReturnGoodsNumView target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnGoodsNumView target = this.target;
    // A second unbind throws, because the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvBtn = null;
  }
}
