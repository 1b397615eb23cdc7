/*
 * Connects an IouDeductionView to the views inside a given root view. The constructor finds each
 * required child by resource id, casts it to the field's type and stores it on the target. It also
 * attaches debounced click handlers to six of those views. The views that got a handler are kept
 * in this object's own fields, so unbind can detach those listeners later. unbind is meant to run
 * once after the constructor: it clears the target's fields and listeners, and a second call
 * throws.
 */
package com.pririvel.omsapp.view;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.image.ZImageView;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class IouDeductionView_ViewBinding implements Unbinder {
  private IouDeductionView target;

  /**
   * Each of these six fields keeps the exact view that was given a click listener, so unbind can
   * remove it without looking the view up again.
   */
  private View ctDeductionView;

  private View zimgGoodsView;

  private View tvUploadView;

  private View ivWenhaoView;

  private View ctPriceNoErrorView;

  private View ctPriceErrorView;

  public IouDeductionView_ViewBinding(IouDeductionView target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of a different class, makes the lookup throw with the quoted field
    // description in the message, so the layout must contain every id used below.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Found as a plain View first because the same reference is needed both for the cast field and
    // for the listener.
    view = Utils.findRequiredView(source, R.id.ct_deduction, "field 'ctDeduction' and method 'onViewClicked'");
    target.ctDeduction = Utils.castView(view, R.id.ct_deduction, "field 'ctDeduction'", CheckedTextView.class);
    ctDeductionView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a fast double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler calls the no-argument overload, while the other five pass the clicked view
        // so the target can tell them apart.
        target.onViewClicked();
      }
    });
    target.tvDeductionAmount = Utils.findRequiredViewAsType(source, R.id.tv_deduction_amount, "field 'tvDeductionAmount'", TextView.class);
    target.etDeductionAmount = Utils.findRequiredViewAsType(source, R.id.et_deduction_amount, "field 'etDeductionAmount'", EditText.class);
    target.llDeductionAmount = Utils.findRequiredViewAsType(source, R.id.ll_deduction_amount, "field 'llDeductionAmount'", LinearLayout.class);
    target.tvDeductionAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_deduction_amount_tip, "field 'tvDeductionAmountTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zimg_goods_img, "field 'zimgGoodsImg' and method 'onViewClicked'");
    target.zimgGoodsImg = Utils.castView(view, R.id.zimg_goods_img, "field 'zimgGoodsImg'", ZImageView.class);
    zimgGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wenhao, "field 'ivWenhao' and method 'onViewClicked'");
    target.ivWenhao = Utils.castView(view, R.id.iv_wenhao, "field 'ivWenhao'", ImageView.class);
    ivWenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_price_no_error, "field 'ctPriceNoError' and method 'onViewClicked'");
    target.ctPriceNoError = Utils.castView(view, R.id.ct_price_no_error, "field 'ctPriceNoError'", CheckedTextView.class);
    ctPriceNoErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_price_error, "field 'ctPriceError' and method 'onViewClicked'");
    target.ctPriceError = Utils.castView(view, R.id.ct_price_error, "field 'ctPriceError'", CheckedTextView.class);
    ctPriceErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_layout, "field 'llPriceLayout'", LinearLayout.class);
    target.llMemoLayout = Utils.findRequiredViewAsType(source, R.id.ll_memo_layout, "field 'llMemoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before anything else, so a second call sees null and throws
    // instead of touching the fields twice.
    IouDeductionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the view objects be released even if the IouDeductionView
    // itself stays alive.
    target.tvContent = null;
    target.ctDeduction = null;
    target.tvDeductionAmount = null;
    target.etDeductionAmount = null;
    target.llDeductionAmount = null;
    target.tvDeductionAmountTip = null;
    target.zimgGoodsImg = null;
    target.tvUpload = null;
    target.rlLayout = null;
    target.tvPrice = null;
    target.ivWenhao = null;
    target.ctPriceNoError = null;
    target.ctPriceError = null;
    target.editText = null;
    target.tvNum = null;
    target.llPriceLayout = null;
    target.llMemoLayout = null;

    // Each anonymous listener captured the target, so removing the listeners stops views that
    // outlive this binding from keeping the target reachable.
    ctDeductionView.setOnClickListener(null);
    ctDeductionView = null;
    zimgGoodsView.setOnClickListener(null);
    zimgGoodsView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    ivWenhaoView.setOnClickListener(null);
    ivWenhaoView = null;
    ctPriceNoErrorView.setOnClickListener(null);
    ctPriceNoErrorView = null;
    ctPriceErrorView.setOnClickListener(null);
    ctPriceErrorView = null;
  }
}
