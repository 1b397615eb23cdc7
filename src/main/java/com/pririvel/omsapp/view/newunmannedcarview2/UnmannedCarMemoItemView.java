/*
 * Renders one memo row: an icon, the memo text, a rotating loading image and a link. setData
 * chooses icon, link text and spinner visibility by memo type. startLoading and stopLoading drive
 * the spinner. A click on the link opens the list screen for that type.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.CenterWarehouseDepartListActivity;
import com.pririvel.omsapp.activity.ChargingListActivity;
import com.pririvel.omsapp.model.UnmannedCarMemoViewModel;

public class UnmannedCarMemoItemView extends LinearLayout {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_check_info)
    TextView tvCheckInfo;

    /**
     * Null until setData runs, and the click handler ignores clicks while it is null.
     */
    UnmannedCarMemoViewModel memo;
    /**
     * At most one spinner animation. startLoading replaces it, and stopLoading cancels it and
     * clears it.
     */
    private ObjectAnimator rotateAnimator;


    public UnmannedCarMemoItemView(Context context) {
        this(context, null);
    }

    public UnmannedCarMemoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnmannedCarMemoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_unmanned_car_memo, this);
        ButterKnife.bind(this);
    }


    public void startLoading() {
        // Animates only while the spinner is visible. setData shows it for type 1 alone, so
        // setData must run first, and type 2 rows never spin.
        if (ivLoading.getVisibility() != View.VISIBLE) {
            return;
        }
        // Cancels any running animation first, so repeated calls don't stack animators.
        stopLoading();
        // One full turn every 1000 ms at constant speed, repeating until cancelled.
        rotateAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 360f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    public void stopLoading() {
        if (ivLoading.getVisibility() != View.VISIBLE) {
            return;
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        // Leaves the image at rest upright instead of at the angle where it stopped.
        ivLoading.setRotation(0f);
    }


    @OnClick(R.id.tv_check_info)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_check_info) {
            if (memo == null) {
                return;
            }
            // Type 1 opens the warehouse departure list, type 2 opens the charging list with the
            // memo's remindBattery. Any other type does nothing.
            if (memo.type == 1) {//中心仓发车列表
                getContext().startActivity(CenterWarehouseDepartListActivity.getStartIntent(getContext()));
            } else if (memo.type == 2) {//充电列表
                getContext().startActivity(ChargingListActivity.createIntent(getContext(), memo.remindBattery));
            }
        }
    }

    public void setData(UnmannedCarMemoViewModel memo) {
        this.memo = memo;
        if (memo != null) {
            // For a type other than 1 or 2, the icon, spinner and link text keep their previous
            // values, and only the memo text changes.
            if (memo.type == 1) {
                ivIcon.setImageResource(R.mipmap.icon_center_whourse_car);
                ivLoading.setVisibility(VISIBLE);
                tvCheckInfo.setText("立即查看");
            } else if (memo.type == 2) {
                ivIcon.setImageResource(R.mipmap.icon_sd);
                ivLoading.setVisibility(GONE);
                tvCheckInfo.setText("查看明细");
            }
            tvMemo.setText(memo.content);
        }
    }


}
