/*
 * Wires a ToPurchaseDainaSubmitView to the views in its layout. The constructor looks up fourteen
 * child views by id and stores each in the target's field. Clicks on six of them (goods image,
 * checkbox, minus, add, add-image and delete) go to the target's single onViewClicked method. Each
 * clickable view is also kept in a private field here so unbind can detach its listener later.
 * Unbind may run at most once after construction; a second call throws IllegalStateException.
 */
package com.pririvel.omsapp.view.takeview;

import android.view.View;
import android.widget.CheckBox;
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

public class ToPurchaseDainaSubmitView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
     */
    private ToPurchaseDainaSubmitView target;

    /**
     * Clickable views are held separately from the target's fields so their listeners can still be
     * removed in unbind after those fields are cleared.
     */
    private View zimgGoodsImgView;
    private View checkboxView;
    private View ivMinusView;
    private View ivAddView;
    private View ivAddImageView;
    private View ivDeleteView;

    public ToPurchaseDainaSubmitView_ViewBinding(final ToPurchaseDainaSubmitView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from source or the view has the wrong class, so a layout change that drops or
        // retypes a view fails here rather than later with a null field.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        View view;
        // For clickable views the lookup is split: findRequiredView fetches the raw View once,
        // castView types it for the field, and that same View gets the listener, so the field and
        // the listener host are one object.
        view = Utils.findRequiredView(source, R.id.zimg_goods_img, "field 'zimgGoodsImg' and method 'onViewClicked'");
        target.zimgGoodsImg = Utils.castView(view, R.id.zimg_goods_img, "field 'zimgGoodsImg'", ZImageView.class);
        zimgGoodsImgView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // handled. doClick passes the clicked view on, so onViewClicked must tell the six sources
        // apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
        target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        checkboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onViewClicked'");
        target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
        ivMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etCount, like the other views without a listener, is only assigned, so unbind just
        // clears its field.
        target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.llPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_layout, "field 'llPriceLayout'", LinearLayout.class);
        target.llBalanceLayout = Utils.findRequiredViewAsType(source, R.id.ll_balance_layout, "field 'llBalanceLayout'", LinearLayout.class);
        target.tvXing = Utils.findRequiredViewAsType(source, R.id.tv_xing, "field 'tvXing'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'onViewClicked'");
        target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
        ivAddImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ToPurchaseDainaSubmitView target = this.target;
        // Guards against a second unbind: target is nulled on the first call, so repeating it
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's fields means code in the target that touches them after unbind
        // sees null rather than a detached view.
        target.tvNum = null;
        target.tvPrice = null;
        target.zimgGoodsImg = null;
        target.rlLayout = null;
        target.checkbox = null;
        target.ivMinus = null;
        target.etCount = null;
        target.ivAdd = null;
        target.tvBalance = null;
        target.llPriceLayout = null;
        target.llBalanceLayout = null;
        target.tvXing = null;
        target.ivAddImage = null;
        target.ivDelete = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listener captures target and would otherwise keep it reachable from the view.
        zimgGoodsImgView.setOnClickListener(null);
        zimgGoodsImgView = null;
        checkboxView.setOnClickListener(null);
        checkboxView = null;
        ivMinusView.setOnClickListener(null);
        ivMinusView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        ivAddImageView.setOnClickListener(null);
        ivAddImageView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
    }
}
