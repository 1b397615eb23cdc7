/*
 * Connects a DeductionView to its inflated layout. The constructor looks up each bound view in
 * source by id, stores it in the matching field of target, and attaches click listeners that
 * forward to the two onViewClicked overloads. unbind reverses this once, nulling the fields and
 * detaching the three listeners, and fails if called again.
 */
package com.pririvel.omsapp.view;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.image.ZImageView;

public class DeductionView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null the bindings count as cleared.
   */
  private DeductionView target;

  /**
   * The clickable views are kept apart from the target so that unbind can still remove their
   * listeners after nulling the target's fields.
   */
  private View ctDeductionView;

  private View zimgGoodsView;

  private View tvUploadView;

  public DeductionView_ViewBinding(final DeductionView target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // findRequiredView throws with this description when the id is missing, so the layout must
    // contain every id used here.
    view = Utils.findRequiredView(source, R.id.ct_deduction, "field 'ctDeduction' and method 'onViewClicked'");
    target.ctDeduction = Utils.castView(view, R.id.ct_deduction, "field 'ctDeduction'", CheckedTextView.class);
    ctDeductionView = view;
    // The checkbox goes to the no-argument onViewClicked, which toggles it, while the image and
    // upload views go to onViewClicked(View), which branches on the id. DebouncingOnClickListener
    // drops repeat clicks that come too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeductionView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ctDeduction = null;
    target.tvDeductionAmount = null;
    target.etDeductionAmount = null;
    target.llDeductionAmount = null;
    target.tvDeductionAmountTip = null;
    target.zimgGoodsImg = null;
    target.tvUpload = null;
    target.rlLayout = null;

    // Listeners are removed so these views no longer reach the unbound target.
    ctDeductionView.setOnClickListener(null);
    ctDeductionView = null;
    zimgGoodsView.setOnClickListener(null);
    zimgGoodsView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
  }
}
