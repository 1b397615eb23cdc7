/*
 * Fills eleven view fields on UnmannedCarVoiceActivity from the given root view and routes clicks
 * on seven of those views to the target's onViewClicked, each through a debouncing listener. The
 * binding keeps the target and the clicked views until unbind. unbind removes those listeners and
 * nulls every field the constructor set, and calling it a second time throws.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.widget.SwitchView;

/**
 * Binds the broadcast screen's views; the two scene checkboxes, the device switch, the megaphone
 * add/help/delete texts and the refresh icon all go to onViewClicked.
 */
public class UnmannedCarVoiceActivity_ViewBinding implements Unbinder {
  private UnmannedCarVoiceActivity target;

  /**
   * Kept so that unbind removes exactly the listeners the constructor attached.
   */
  private View[] clickViews;

  public UnmannedCarVoiceActivity_ViewBinding(final UnmannedCarVoiceActivity target, View source) {
    this.target = target;

    // Each lookup fails with the given description if the id is missing from source or the view is
    // not of the stated class, so a layout change that drops one of these ids breaks construction.
    target.checkboxArrivalOfGoods = Utils.findRequiredViewAsType(source, R.id.checkbox_arrival_of_goods, "field 'checkboxArrivalOfGoods' and method 'onViewClicked'", CheckBox.class);
    target.checkboxReturnOfGoods = Utils.findRequiredViewAsType(source, R.id.checkbox_return_of_goods, "field 'checkboxReturnOfGoods' and method 'onViewClicked'", CheckBox.class);
    target.switchview = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'switchview' and method 'onViewClicked'", SwitchView.class);
    target.tvAddMegaphone = Utils.findRequiredViewAsType(source, R.id.tv_add_megaphone, "field 'tvAddMegaphone' and method 'onViewClicked'", TextView.class);
    target.tvHowAdd = Utils.findRequiredViewAsType(source, R.id.tv_how_add, "field 'tvHowAdd' and method 'onViewClicked'", TextView.class);
    // The two layouts and the code and state texts are only bound and get no click listener.
    target.llMegaphoneLayout = Utils.findRequiredViewAsType(source, R.id.ll_megaphone_layout, "field 'llMegaphoneLayout'", LinearLayout.class);
    target.llMegaphoneMemo = Utils.findRequiredViewAsType(source, R.id.ll_megaphone_memo, "field 'llMegaphoneMemo'", LinearLayout.class);
    target.tvMegaphoneCode = Utils.findRequiredViewAsType(source, R.id.tv_megaphone_code, "field 'tvMegaphoneCode'", TextView.class);
    target.tvMegaphoneState = Utils.findRequiredViewAsType(source, R.id.tv_megaphone_state, "field 'tvMegaphoneState'", TextView.class);
    target.tvMegaphoneDelete = Utils.findRequiredViewAsType(source, R.id.tv_megaphone_delete, "field 'tvMegaphoneDelete' and method 'onViewClicked'", TextView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'", ImageView.class);

    clickViews = new View[]{target.tvAddMegaphone, target.tvHowAdd, target.tvMegaphoneDelete, target.switchview,
        target.ivRefresh, target.checkboxArrivalOfGoods, target.checkboxReturnOfGoods};
    for (View view : clickViews) {
      // Every listener calls the same onViewClicked with the clicked view, so the target tells the
      // views apart by the view it receives; rapid repeat clicks are dropped.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    UnmannedCarVoiceActivity target = this.target;
    // target also works as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    // Clearing these fields leaves the activity with no references to the views.
    target.checkboxArrivalOfGoods = null;
    target.checkboxReturnOfGoods = null;
    target.switchview = null;
    target.tvAddMegaphone = null;
    target.tvHowAdd = null;
    target.llMegaphoneLayout = null;
    target.llMegaphoneMemo = null;
    target.tvMegaphoneCode = null;
    target.tvMegaphoneState = null;
    target.tvMegaphoneDelete = null;
    target.ivRefresh = null;
  }
}
