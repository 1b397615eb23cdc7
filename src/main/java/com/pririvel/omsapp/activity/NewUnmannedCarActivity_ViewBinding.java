/*
 * Connects NewUnmannedCarActivity to its inflated layout. The constructor looks up thirty-three
 * views by id, checks each against its declared widget class and stores it in the activity's
 * matching field. Thirteen of those views also get a debounced click listener that forwards to the
 * activity's single onViewClicked(View) handler. Each clickable view is kept in this object's own
 * view fields so that unbind can still reach it and detach its listener. unbind undoes the whole
 * setup and can run only once; after it the activity's view fields are null and no listener from
 * here calls back into it.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.widget.SwitchView;

/**
 * Holds the link between one activity instance and one view tree; a new instance is needed for
 * each bind.
 */
public class NewUnmannedCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It is set to null in unbind, and that null is how a repeated unbind
   * is detected.
   */
  private NewUnmannedCarActivity target;

  /**
   * Each view* field keeps a clickable view independently of the activity's field. unbind nulls
   * the activity's fields first and then still needs these references to remove the listeners.
   */
  private View viewIvBack;

  private View viewLlOpenLayout;

  private View viewLlCloseLayout;

  private View viewLlDepartLayout;

  private View viewLlReturnGoodsCloseBoxAndDepart;

  private View viewLlReturnGoodsDepart;

  private View viewLlCancelTask;

  private View viewSwitchview;

  private View viewLlStartChargLayout;

  private View viewLlOpenLayout2;

  private View viewTvLookList;

  private View viewTvLookListXh;

  private View viewTvPackingReturnRecord;

  /**
   * source is the root searched for every id below. Any id missing from it makes findRequiredView
   * throw IllegalStateException with the quoted description, for example "field 'ivBack' and
   * method 'onViewClicked'". The layout must therefore contain all thirty-three ids before this
   * runs, and when several are missing only the first one looked up is reported.
   */
  public NewUnmannedCarActivity_ViewBinding(final NewUnmannedCarActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a field, a cached copy and a listener.
    View view;
    // Clickable views are fetched untyped first so the one reference can be cast into the
    // activity's field, cached here and given a listener. castView throws IllegalStateException if
    // the view is not an ImageView or a subclass.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable runs on
    // the main thread. The enabled flag is shared by every such listener, so a fast tap on back
    // and then on the open layout delivers only the back click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same method, so the activity has to tell the
        // clicks apart by v.getId().
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so unbind only has to
    // null their fields in the activity.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", LinearLayout.class);
    target.tvOpenBoxTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_open_box_title2, "field 'tvOpenBoxTitle2'", TextView.class);
    // ll_open_layout here and ll_open_layout2 further down are distinct views with their own
    // listeners. They reach the shared handler with different ids.
    view = Utils.findRequiredView(source, R.id.ll_open_layout, "field 'llOpenLayout' and method 'onViewClicked'");
    target.llOpenLayout = Utils.castView(view, R.id.ll_open_layout, "field 'llOpenLayout'", LinearLayout.class);
    viewLlOpenLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDepartTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_depart_title1, "field 'tvDepartTitle1'", TextView.class);
    target.tvDepartTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_depart_title2, "field 'tvDepartTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_close_layout, "field 'llCloseLayout' and method 'onViewClicked'");
    target.llCloseLayout = Utils.castView(view, R.id.ll_close_layout, "field 'llCloseLayout'", LinearLayout.class);
    viewLlCloseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_depart_layout, "field 'llDepartLayout' and method 'onViewClicked'");
    target.llDepartLayout = Utils.castView(view, R.id.ll_depart_layout, "field 'llDepartLayout'", LinearLayout.class);
    viewLlDepartLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llParent2 = Utils.findRequiredViewAsType(source, R.id.ll_parent2, "field 'llParent2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_return_goods_close_box_and_depart, "field 'llReturnGoodsCloseBoxAndDepart' and method 'onViewClicked'");
    target.llReturnGoodsCloseBoxAndDepart = Utils.castView(view, R.id.ll_return_goods_close_box_and_depart, "field 'llReturnGoodsCloseBoxAndDepart'", LinearLayout.class);
    viewLlReturnGoodsCloseBoxAndDepart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return_goods_depart, "field 'llReturnGoodsDepart' and method 'onViewClicked'");
    target.llReturnGoodsDepart = Utils.castView(view, R.id.ll_return_goods_depart, "field 'llReturnGoodsDepart'", LinearLayout.class);
    viewLlReturnGoodsDepart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llReturnGoodsLayout = Utils.findRequiredViewAsType(source, R.id.ll_return_goods_layout, "field 'llReturnGoodsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel_task, "field 'llCancelTask' and method 'onViewClicked'");
    target.llCancelTask = Utils.castView(view, R.id.ll_cancel_task, "field 'llCancelTask'", LinearLayout.class);
    viewLlCancelTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The SwitchView is wired like the clickable layouts: its taps go through onViewClicked, and
    // castView requires the view under this id to be a SwitchView.
    view = Utils.findRequiredView(source, R.id.switchview, "field 'switchview' and method 'onViewClicked'");
    target.switchview = Utils.castView(view, R.id.switchview, "field 'switchview'", SwitchView.class);
    viewSwitchview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next run of views (checkbox layout, the four image views and the title) is display-only.
    // Any change to them in the activity happens through these fields and not through clicks.
    target.llCheckboxLayout = Utils.findRequiredViewAsType(source, R.id.ll_checkbox_layout, "field 'llCheckboxLayout'", LinearLayout.class);
    target.ivCloseBoxDepartCarXhNoGoods = Utils.findRequiredViewAsType(source, R.id.iv_close_box_depart_car_xh_no_goods, "field 'ivCloseBoxDepartCarXhNoGoods'", ImageView.class);
    target.ivDepartCarXhNoGoods = Utils.findRequiredViewAsType(source, R.id.iv_depart_car_xh_no_goods, "field 'ivDepartCarXhNoGoods'", ImageView.class);
    target.ivCloseBoxDepartCarXhHasGoods = Utils.findRequiredViewAsType(source, R.id.iv_close_box_depart_car_xh_has_goods, "field 'ivCloseBoxDepartCarXhHasGoods'", ImageView.class);
    target.ivDepartCarXhHasGoods = Utils.findRequiredViewAsType(source, R.id.iv_depart_car_xh_has_goods, "field 'ivDepartCarXhHasGoods'", ImageView.class);
    target.tvDepartTitleHasGoods = Utils.findRequiredViewAsType(source, R.id.tv_depart_title_has_goods, "field 'tvDepartTitleHasGoods'", TextView.class);
    target.rlOpenBox = Utils.findRequiredViewAsType(source, R.id.rl_open_box, "field 'rlOpenBox'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_start_charg_layout, "field 'llStartChargLayout' and method 'onViewClicked'");
    target.llStartChargLayout = Utils.castView(view, R.id.ll_start_charg_layout, "field 'llStartChargLayout'", LinearLayout.class);
    viewLlStartChargLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_layout2, "field 'llOpenLayout2' and method 'onViewClicked'");
    target.llOpenLayout2 = Utils.castView(view, R.id.ll_open_layout2, "field 'llOpenLayout2'", LinearLayout.class);
    viewLlOpenLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBoxLayout = Utils.findRequiredViewAsType(source, R.id.ll_box_layout, "field 'llBoxLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_look_list, "field 'tvLookList' and method 'onViewClicked'");
    target.tvLookList = Utils.castView(view, R.id.tv_look_list, "field 'tvLookList'", TextView.class);
    viewTvLookList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_list_xh, "field 'tvLookListXh' and method 'onViewClicked'");
    target.tvLookListXh = Utils.castView(view, R.id.tv_look_list_xh, "field 'tvLookListXh'", TextView.class);
    viewTvLookListXh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMemoLayout = Utils.findRequiredViewAsType(source, R.id.ll_memo_layout, "field 'llMemoLayout'", LinearLayout.class);
    target.llXhLayout = Utils.findRequiredViewAsType(source, R.id.ll_xh_layout, "field 'llXhLayout'", LinearLayout.class);
    // A ViewFlipper is only stored here. Its child views are not looked up or bound by this class.
    target.vfList = Utils.findRequiredViewAsType(source, R.id.vf_list, "field 'vfList'", ViewFlipper.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.tv_xh = Utils.findRequiredViewAsType(source, R.id.tv_xh, "field 'tv_xh'", TextView.class);
    // The last clickable view. It is bound in the same three steps as the others: cast into the
    // field, cache, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_packing_return_record, "field 'tvPackingReturnRecord' and method 'onViewClicked'");
    target.tvPackingReturnRecord = Utils.castView(view, R.id.tv_packing_return_record, "field 'tvPackingReturnRecord'", TextView.class);
    viewTvPackingReturnRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads target into a local and nulls the field before any other step. A second call therefore
   * fails fast with IllegalStateException instead of touching the views again.
   */
  @Override
  public void unbind() {
    NewUnmannedCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields removes the activity's references to the view tree. Activity code that
    // reads any of them after unbind gets null.
    target.ivBack = null;
    target.title = null;
    target.vgTitle = null;
    target.tvOpenBoxTitle2 = null;
    target.llOpenLayout = null;
    target.tvDepartTitle1 = null;
    target.tvDepartTitle2 = null;
    target.llCloseLayout = null;
    target.llDepartLayout = null;
    target.llParent2 = null;
    target.llReturnGoodsCloseBoxAndDepart = null;
    target.llReturnGoodsDepart = null;
    target.llReturnGoodsLayout = null;
    target.llCancelTask = null;
    target.switchview = null;
    target.llCheckboxLayout = null;
    target.ivCloseBoxDepartCarXhNoGoods = null;
    target.ivDepartCarXhNoGoods = null;
    target.ivCloseBoxDepartCarXhHasGoods = null;
    target.ivDepartCarXhHasGoods = null;
    target.tvDepartTitleHasGoods = null;
    target.rlOpenBox = null;
    target.llStartChargLayout = null;
    target.llOpenLayout2 = null;
    target.llBoxLayout = null;
    target.tvLookList = null;
    target.tvLookListXh = null;
    target.llMemoLayout = null;
    target.llXhLayout = null;
    target.vfList = null;
    target.tvMemo = null;
    target.tv_xh = null;
    target.tvPackingReturnRecord = null;

    // Listeners are removed through the cached views because the activity's copies were nulled
    // above. Each anonymous listener captures the activity, so clearing them stops later clicks
    // from calling onViewClicked on an unbound screen.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlOpenLayout.setOnClickListener(null);
    viewLlOpenLayout = null;
    viewLlCloseLayout.setOnClickListener(null);
    viewLlCloseLayout = null;
    viewLlDepartLayout.setOnClickListener(null);
    viewLlDepartLayout = null;
    viewLlReturnGoodsCloseBoxAndDepart.setOnClickListener(null);
    viewLlReturnGoodsCloseBoxAndDepart = null;
    viewLlReturnGoodsDepart.setOnClickListener(null);
    viewLlReturnGoodsDepart = null;
    viewLlCancelTask.setOnClickListener(null);
    viewLlCancelTask = null;
    viewSwitchview.setOnClickListener(null);
    viewSwitchview = null;
    viewLlStartChargLayout.setOnClickListener(null);
    viewLlStartChargLayout = null;
    viewLlOpenLayout2.setOnClickListener(null);
    viewLlOpenLayout2 = null;
    viewTvLookList.setOnClickListener(null);
    viewTvLookList = null;
    viewTvLookListXh.setOnClickListener(null);
    viewTvLookListXh = null;
    // The cache fields are nulled after their listeners are cleared, so this binding keeps no view
    // references once unbind returns.
    viewTvPackingReturnRecord.setOnClickListener(null);
    viewTvPackingReturnRecord = null;
  }
}
