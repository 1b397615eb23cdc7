/*
 * Connects UploadReceiptView's annotated fields and click handler to the views of its inflated
 * layout. The constructor looks up each id in source, casts it and stores it on the target, and
 * gives the four clickable views listeners that forward to onViewClicked. It also keeps those four
 * views itself so that unbind can detach their listeners after clearing the target's fields.
 * ButterKnife.bind(this) in UploadReceiptView reaches this class by its name.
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

public class UploadReceiptView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UploadReceiptView target;

  private View zimgGoodsImgView;
  private View tvUploadView;
  private View ctPriceNoErrorView;
  private View ctPriceErrorView;

  public UploadReceiptView_ViewBinding(final UploadReceiptView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the id is absent or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.zimg_goods_img, "field 'zimgGoodsImg' and method 'onViewClicked'");
    target.zimgGoodsImg = Utils.castView(view, R.id.zimg_goods_img, "field 'zimgGoodsImg'", ZImageView.class);
    zimgGoodsImgView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been released on the main thread, so a fast double tap reaches onViewClicked once.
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
    target.llPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_layout, "field 'llPriceLayout'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llMemoLayout = Utils.findRequiredViewAsType(source, R.id.ll_memo_layout, "field 'llMemoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UploadReceiptView target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.zimgGoodsImg = null;
    target.tvUpload = null;
    target.rlLayout = null;
    target.ctPriceNoError = null;
    target.ctPriceError = null;
    target.llPriceLayout = null;
    target.editText = null;
    target.tvNum = null;
    target.llMemoLayout = null;

    // Listeners are detached through the views stored here, because the target's fields were
    // nulled just above.
    zimgGoodsImgView.setOnClickListener(null);
    zimgGoodsImgView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    ctPriceNoErrorView.setOnClickListener(null);
    ctPriceNoErrorView = null;
    ctPriceErrorView.setOnClickListener(null);
    ctPriceErrorView = null;
  }
}
