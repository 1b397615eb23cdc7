/*
 * A page view for the pending side of the flow: a collapsible StatisticsNumView with counts, the
 * PickUpOuterView list in non-execution mode, and buttons that open an activity for the first
 * checked row. At construction it requests the home menu from OMSMiners and, when the reply
 * arrives, styles the infinite-handover button from a matching menu entry. Showing and hiding the
 * page are passed on to statisticsNum, and showing also reloads the list. statisticsExpanded
 * records whether the counts panel is open and picks which arrow animation runs on each toggle.
 */
package com.pririvel.omsapp.view.PickUpOutView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.InfiniteDoverActivity;
import com.pririvel.omsapp.activity.PickUpActivity;
import com.pririvel.omsapp.activity.ReturnCountActivity;
import com.pririvel.omsapp.activity.StatisticsActivity;
import com.pririvel.omsapp.model.HomeMenuModel;
import com.pririvel.omsapp.model.PickUpOuterModel;
import com.pririvel.omsapp.model.TotalModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.view.PickUpOuterView;
import com.pririvel.omsapp.view.StatisticsNumView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.ArrayList;

public class PendingView extends LinearLayout implements Page, View.OnClickListener {
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    @BindView(R.id.but_pickup)
    Button butPickup;
    @BindView(R.id.but_infinite_dover)
    Button butInfiniteDover;
    @BindView(R.id.statistics_num)
    StatisticsNumView statisticsNum;
    @BindView(R.id.pick_up_view)
    PickUpOuterView pickUpView;
    @BindView(R.id.but_product)
    Button butProduct;
    @BindView(R.id.iv_arrow1)
    ImageView ivArrow1;
    @BindView(R.id.layout_gone)
    LinearLayout layoutGone;
    /**
     * Replaced on each pickup or product click; only index 0 is used.
     */
    private ArrayList<PickUpOuterModel.DataBaseX> selectedUsers;
    /**
     * Starts true, so the first tap on layoutGone collapses the panel; every tap flips it.
     */
    boolean statisticsExpanded = true;

    public PendingView(Context context) {
        this(context, null);
    }

    public PendingView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PendingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.pending_view, this, true);
        ButterKnife.bind(this);
        tvStatistics.setOnClickListener(this);
        layoutGone.setOnClickListener(this);
        butPickup.setOnClickListener(this);
        butProduct.setOnClickListener(this);
        // The menu request is asynchronous, so until its reply arrives this code sets no click
        // listener on the handover button; if the request fails, none is ever set here.
        loadInfiniteDoverButton();
        pickUpView.setExecution(false);
    }


    // Greys out the infinite handover button when the menu entry's type is "0", otherwise makes it open InfiniteDoverActivity.
    private void loadInfiniteDoverButton() {
        ZData.createMiner(OMSMiners.class).getHomeMenu(null, new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {

                ArrayList<HomeMenuModel> homeMenuModel = ((OMSMiners.HomeMenuEntity) dataMiner.getResponse()).getData();
                // Each entry whose name equals the literal schedules its own styling task, so
                // duplicate names would style the button more than once, and the last task posted
                // wins.
                for (int i = 0; i < homeMenuModel.size(); i++) {
                    if (homeMenuModel.get(i).getName().equals("\u4ea4\u63a5\u53d6\u4ef6")) {
                        final ArrayList<HomeMenuModel.DataBaseX> children = homeMenuModel.get(i).getChildren();
                        // children is final so the anonymous Runnable can capture it; the view
                        // changes run in the posted task, not inside the data callback itself.
                        TaskUtil.post(new Runnable() {

                            @Override
                            public void run() {
                                // Only the first child's type decides the style; other children
                                // are never read.
                                if (StringUtil.equalsNullSafe(children.get(0).getType(), "0")) {
                                    // This branch attaches no click listener, so the button only
                                    // looks disabled and does nothing on tap.
                                    butInfiniteDover.setBackgroundResource((R.drawable.bg_rect_gary2));
                                    butInfiniteDover.setTextColor(getResources().getColor(R.color.common_8));
                                } else {
                                    butInfiniteDover.setBackgroundResource((R.drawable.bg_rect_radius_blue));
                                    butInfiniteDover.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getContext().startActivity(new Intent(getContext(), InfiniteDoverActivity.class));
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // The error is not handled here; the button keeps the look given by the layout.
                return false;
            }
        })
                .execute();
    }

    public void rotateArrowUp() {
        // Always starts at 180 degrees, so two calls in a row make the arrow jump back before
        // turning again; the turn lasts 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivArrow1, "rotationX", 180f, 0f).setDuration(500);
        animator.start();
    }

    public void rotateArrowDown() {
        // The reverse of rotateArrowUp, from 0 to 180 degrees; onClick pairs it with collapsing
        // the panel.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivArrow1, "rotationX", 0f, 180f).setDuration(500);
        animator.start();
    }

    @Override
    public void onPageShow() {
        // The counts poll while the page shows; the list loads each time it is shown.
        statisticsNum.onPageShow();
        pickUpView.loadData();
    }

    /**
     * Unlike onPageShow, this reloads the counts through loadData and does not call
     * statisticsNum's page-show hook.
     */
    public void onRefresh() {
        statisticsNum.loadData();
        pickUpView.loadData();
    }

    @Override
    public void onPageHide() {
        // Only the counts view is told; the list keeps its loaded rows.
        statisticsNum.onPageHide();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_pickup:
                // Same rule as in the other page: with nothing checked a toast appears, otherwise
                // only the first checked row reaches the activity.
                selectedUsers = pickUpView.getAdapter().getCheckedItems();
                if (ListUtil.isEmptyList(selectedUsers)) {
                    ToastUtil.showToastAsync(getContext(), "\u8bf7\u9009\u62e9\u9700\u8981\u4ea4\u63a5\u7684\u7528\u6237");
                    return;
                }
                getContext().startActivity(PickUpActivity.createIntent(getContext(), selectedUsers.get(0)));
                break;
            case R.id.but_product:
                selectedUsers = pickUpView.getAdapter().getCheckedItems();
                if (ListUtil.isEmptyList(selectedUsers)) {
                    ToastUtil.showToastAsync(getContext(), "\u8bf7\u9009\u62e9\u9700\u8981\u9000\u4ef6\u7684\u7528\u6237");
                    return;
                } else {
                    getContext().startActivity(ReturnCountActivity.createIntent(getContext(), selectedUsers.get(0)));
                }
                break;
            case R.id.layout_gone:
                if (statisticsExpanded) {
                    // GONE, not INVISIBLE, so the collapsed panel takes no layout space.
                    statisticsNum.setVisibility(View.GONE);
                    rotateArrowDown();
                    statisticsExpanded = false;
                } else {
                    statisticsNum.setVisibility(View.VISIBLE);
                    rotateArrowUp();
                    statisticsExpanded = true;
                }
                break;
            case R.id.tv_statistics:
                // getData can return null, for example before the counts have loaded; the tap then
                // does nothing.
                TotalModel totalModel = statisticsNum.getData();
                if (totalModel != null) {
                    getContext().startActivity(StatisticsActivity.createIntent(getContext(), totalModel));
                }
                break;
        }
    }
}
