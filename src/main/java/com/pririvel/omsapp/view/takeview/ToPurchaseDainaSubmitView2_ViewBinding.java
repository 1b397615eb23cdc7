/*
 * Connects the view's layout to ToPurchaseDainaSubmitView2: the constructor finds each id in
 * source, checks its type and stores it in the target's fields. For the eleven clickable ids it
 * installs a DebouncingOnClickListener that forwards the click to target.onViewClicked. It keeps
 * its own reference to each clickable view, so that unbind can clear the target's fields and then
 * detach those listeners. unbind can succeed only once, because it nulls the target reference that
 * marks the bindings as live.
 */
package com.pririvel.omsapp.view.takeview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.image.ZImageView;

public class ToPurchaseDainaSubmitView2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the bindings are already gone.
   */
  private ToPurchaseDainaSubmitView2 target;

  /**
   * Kept only so that unbind can remove the click listeners set here; the target's own fields are
   * nulled separately.
   */
  private View ivMinusGoodsView;
  private View ivAddGoodsView;
  private View zimgGoodsImgView;
  private View checkboxView;
  private View ivMinusView;
  private View ivAddView;
  private View tvCancelSubmitView;
  private View tvTodayOkView;
  private View tvTodayNoOkView;
  private View ivDeleteView;
  private View ivAddImageView;

  /**
   * findRequiredView throws with the quoted field name when the id is missing from source, and
   * castView throws when the view has another type. A layout that lacks or changes any of these
   * ids therefore fails during construction instead of leaving a null field.
   */
  public ToPurchaseDainaSubmitView2_ViewBinding(ToPurchaseDainaSubmitView2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_minus_goods, "field 'ivMinusGoods' and method 'onViewClicked'");
    target.ivMinusGoods = Utils.castView(view, R.id.iv_minus_goods, "field 'ivMinusGoods'", ImageView.class);
    ivMinusGoodsView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call and get no listener.
    target.etCountGoods = Utils.findRequiredViewAsType(source, R.id.et_count_goods, "field 'etCountGoods'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_goods, "field 'ivAddGoods' and method 'onViewClicked'");
    target.ivAddGoods = Utils.castView(view, R.id.iv_add_goods, "field 'ivAddGoods'", ImageView.class);
    ivAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zimg_goods_img, "field 'zimgGoodsImg' and method 'onViewClicked'");
    target.zimgGoodsImg = Utils.castView(view, R.id.zimg_goods_img, "field 'zimgGoodsImg'", ZImageView.class);
    zimgGoodsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    // CheckBox toggles its state before calling its click listener, so onViewClicked reads the new
    // isChecked value.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onViewClicked'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_submit, "field 'tvCancelSubmit' and method 'onViewClicked'");
    target.tvCancelSubmit = Utils.castView(view, R.id.tv_cancel_submit, "field 'tvCancelSubmit'", TextView.class);
    tvCancelSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today_ok, "field 'tvTodayOk' and method 'onViewClicked'");
    target.tvTodayOk = Utils.castView(view, R.id.tv_today_ok, "field 'tvTodayOk'", TextView.class);
    tvTodayOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today_no_ok, "field 'tvTodayNoOk' and method 'onViewClicked'");
    target.tvTodayNoOk = Utils.castView(view, R.id.tv_today_no_ok, "field 'tvTodayNoOk'", TextView.class);
    tvTodayNoOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'onViewClicked'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    ivAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvXing has no click handler; once it is bound, setNeedReceipt can show or hide it.
    target.tvXing = Utils.findRequiredViewAsType(source, R.id.tv_xing, "field 'tvXing'", TextView.class);
  }

  /**
   * Throws when called a second time, because target is already null by then.
   */
  @Override
  public void unbind() {
    ToPurchaseDainaSubmitView2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the target's hold on its child views.
    target.ivMinusGoods = null;
    target.etCountGoods = null;
    target.ivAddGoods = null;
    target.etPrice = null;
    target.zimgGoodsImg = null;
    target.rlLayout = null;
    target.checkbox = null;
    target.ivMinus = null;
    target.etCount = null;
    target.ivAdd = null;
    target.tvCancelSubmit = null;
    target.tvTodayOk = null;
    target.tvTodayNoOk = null;
    target.ivDelete = null;
    target.ivAddImage = null;
    target.tvXing = null;

    // Removing each listener breaks the link from the views back to the target through the
    // forwarding listener.
    ivMinusGoodsView.setOnClickListener(null);
    ivMinusGoodsView = null;
    ivAddGoodsView.setOnClickListener(null);
    ivAddGoodsView = null;
    zimgGoodsImgView.setOnClickListener(null);
    zimgGoodsImgView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvCancelSubmitView.setOnClickListener(null);
    tvCancelSubmitView = null;
    tvTodayOkView.setOnClickListener(null);
    tvTodayOkView = null;
    tvTodayNoOkView.setOnClickListener(null);
    tvTodayNoOkView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivAddImageView.setOnClickListener(null);
    ivAddImageView = null;
  }
}
