/*
 * Shows memos as a vertical marquee. Each memo becomes one row view inside a ViewFlipper, which
 * moves to the next row every 3000 ms when there are at least two. setVfData rebuilds the rows,
 * and items keeps them in order so the loading calls can reach every row's spinner.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.UnmannedCarMemoViewModel;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class UnmannedCarMemoView extends LinearLayout {
    private final int flipIntervalMs = 3000;
    private final int animDuration = 3000;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    /**
     * Rows in the same order as the flipper's children. Rebuilt together with the flipper in
     * setVfData.
     */
    List<UnmannedCarMemoItemView> items = new ArrayList<>();


    public UnmannedCarMemoView(Context context) {
        this(context, null);
    }

    public UnmannedCarMemoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnmannedCarMemoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initFlipper() {
        // Sets the time between flips and the marquee in and out animations.
        viewFlipper.setFlipInterval(flipIntervalMs);
        Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.anim_marquee_in);
        viewFlipper.setInAnimation(in);
        Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.anim_marquee_out);
        viewFlipper.setOutAnimation(out);
    }

    private void initLayout() {
        inflate(getContext(), R.layout.layout_unmanned_car_memo_view, this);
        ButterKnife.bind(this);
        // Runs after binding, because viewFlipper is only assigned by ButterKnife.bind.
        initFlipper();
    }

    public void stopAllLoading() {
        // Stops every row's spinner and resets its rotation. Rows whose spinner is hidden are
        // skipped inside stopLoading.
        for (UnmannedCarMemoItemView item : items) {
            if (item != null) {
                item.stopLoading();
            }
        }
    }

    public void resetAllLoading() {
        // Same per-row stopLoading as stopAllLoading.
        for (UnmannedCarMemoItemView item : items) {
            if (item != null) {
                item.stopLoading();
            }
        }
    }

    public void startAllLoading() {
        // Rows whose spinner is hidden ignore the call, so only type 1 rows animate.
        for (UnmannedCarMemoItemView item : items) {
            if (item != null) {
                item.startLoading();
            }
        }
    }

    public void setVfData(List<UnmannedCarMemoViewModel> datas) {
        // A null or empty list returns at once, leaving the current rows and flipping as they
        // were.
        if (ListUtil.isEmptyList(datas)) {
            return;
        }
        // Stops the old spinners before the old rows are removed and forgotten.
        stopAllLoading();
        viewFlipper.removeAllViews();
        items.clear();
        for (UnmannedCarMemoViewModel memo : datas) {
            if (memo != null) {
                UnmannedCarMemoItemView view = new UnmannedCarMemoItemView(getContext());
                view.setData(memo);
                // Called after setData, because startLoading depends on the spinner visibility
                // that setData sets.
                view.startLoading();
                items.add(view);
                // Full width and content height inside the flipper.
                viewFlipper.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        // Counts the item views actually added, so null entries are not counted. For example,
        // [memo, null] does not start flipping.
        if (items.size() > 1) {
            viewFlipper.startFlipping();
        } else {
            viewFlipper.stopFlipping();
        }

    }
}
