/*
 * Shows the transfer tasks designated to the current user, with one tab per user item plus a
 * leading 全部 tab, and lets the user accept or reject the batches selected on the visible tab.
 * loadData fetches the per-user totals, and on success setupPages builds parallel title and page
 * lists and wires them to the pager and tab strip. Accept and reject send the current page's batch
 * numbers, and once the request succeeds they call loadData again so tabs and counts are rebuilt.
 * Empty or failed loads show emptyLoading, which reloads when tapped.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.TransferTaskDetailModel;
import com.pririvel.omsapp.model.TransferTaskTotalModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.view.stowage.ReceiveDesignateTaskListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;
import java.util.List;

public class ReceiveDesignateTaskActivity extends TitleBarActivity {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ZViewPager viewpager;
    @BindView(R.id.empty_loading)
    DefaultLoadingView emptyLoading;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    /**
     * Parallel to pageViews: index i is both tab i's title and page i's view, because setupPages
     * fills both in the same loop. Both stay null until the first successful load, and
     * onViewClicked relies on that.
     */
    private ArrayList<String> tabTitles;
    private ArrayList<View> pageViews;

    /**
     * The intent carries no extras, and onParseIntent reads nothing from it.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ReceiveDesignateTaskActivity.class);
    }

    /**
     * Rebuilds both lists from scratch on each call, so a reload replaces every tab and page
     * rather than updating them in place.
     */
    private void setupPages(List<TransferTaskTotalModel.UserItemsBean> datas, int totalNum) {
        tabTitles = new ArrayList<String>();
        pageViews = new ArrayList<View>();
        //全部item
        TransferTaskTotalModel.UserItemsBean totalItem = new TransferTaskTotalModel.UserItemsBean();
        totalItem.setNum(totalNum);
        totalItem.setShortName("全部");
        // Inserts into the caller's list, so the summary tab is always at position 0 and every
        // other item shifts one place right; datas must therefore be mutable. The synthetic item
        // sets only a count and a name.
        datas.add(0, totalItem);

        for (TransferTaskTotalModel.UserItemsBean data : datas) {
            // The title is the name plus the count in brackets, e.g. the summary item with
            // totalNum 12 gives "全部(12)".
            tabTitles.add(data.getShortName() + "(" + data.getNum() + ")");
            String key = "";
            SimpleDataView<ArrayList<TransferTaskDetailModel>> pageView = new ReceiveDesignateTaskListView(
                    this, data.getUserId(), key);
            // Each page starts its own fetch as soon as it is built, before the pager shows it.
            pageView.loadData();
            pageViews.add(pageView);
        }

        // The anonymous adapter reads the fields when the pager asks, and each setupPages call
        // installs a new adapter alongside the new lists.
        viewpager.setAdapter(new BasePagerAdapter() {
            @Override
            protected View createView(Context context, int i) {
                // Returns the prebuilt view instead of inflating one, so the pager shows exactly
                // the instances stored in pageViews.
                return pageViews.get(i);
            }

            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });
        // Called after setAdapter so the tab strip takes its tabs and labels from getPageTitle.
        tabLayout.setupWithViewPager(viewpager);
        //预加载
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_designate_task);
        setTitle("任务详情");
        // Binding must come before loadData, because its callbacks use emptyLoading, and
        // setupPages uses viewpager and tabLayout.
        ButterKnife.bind(this);
        loadData();
    }

    /**
     * Nothing is saved; a recreated activity fetches everything again through onCreate.
     */
    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @OnClick({R.id.empty_loading, R.id.tv_reject, R.id.tv_accept})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty_loading:
                loadData();
                break;
            case R.id.tv_reject:
                // pageViews is non-null only after setupPages has run, and that always adds at
                // least the summary page, so the selected tab index points into it. The cast holds
                // because every page is built as a ReceiveDesignateTaskListView.
                if(tabLayout != null && pageViews != null) {
                    ReceiveDesignateTaskListView listView = (ReceiveDesignateTaskListView)pageViews.get(tabLayout.getSelectedTabPosition());
                    rejectTasks(listView.getBatchNos());
                }
                break;
            case R.id.tv_accept:
                if(tabLayout != null && pageViews != null) {
                    ReceiveDesignateTaskListView listView = (ReceiveDesignateTaskListView)pageViews.get(tabLayout.getSelectedTabPosition());
                    acceptTasks(listView.getBatchNos());
                }
                break;
        }
    }

    /**
     * Null or empty batch numbers send nothing. The error callback makes no UI change here. On
     * success the totals are reloaded on the UI thread, so tab counts reflect the accepted
     * batches.
     */
    public void acceptTasks(String batchNos) {
        if(TextUtils.isEmpty(batchNos)) {
            return;
        }

        ZData.createMiner(StowageMiners.class).batchAcceptTransfer(
                batchNos, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        });
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * Same flow as acceptTasks, but it calls batchRejectTransfer.
     */
    public void rejectTasks(String batchNos) {
        if(TextUtils.isEmpty(batchNos)) {
            return;
        }

        ZData.createMiner(StowageMiners.class).batchRejectTransfer(
                batchNos, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        });
                    }
                }).setShowLoading(false).execute();
    }

    public void loadData() {
        // Every view change in these callbacks runs inside TaskUtil.runOnUiThread.
        ZData.createMiner(StowageMiners.class).fetchTransferTaskTotal(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // No specific error is passed. Tapping the view then calls loadData again
                        // through onViewClicked.
                        emptyLoading.setErrorState(null);
                        emptyLoading.setVisibility(View.VISIBLE);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The response is cast to TransferTaskTotalEntity, the type this fetch is
                        // expected to return.
                        StowageMiners.TransferTaskTotalEntity entity = (StowageMiners.TransferTaskTotalEntity) miner.getResponse();
                        TransferTaskTotalModel model = entity.getData();
                        // A null model, or a model whose user item list is empty, shows the same
                        // error state as a failed request. Only a non-empty list hides
                        // emptyLoading and builds pages, with getTotalNum becoming the summary
                        // tab's count.
                        if (model != null) {
                            List<TransferTaskTotalModel.UserItemsBean> items = model.getUserItems();
                            if (ListUtil.isNotEmptyList(items)) {
                                emptyLoading.setVisibility(View.GONE);
                                setupPages(items, model.getTotalNum());
                            } else {
                                emptyLoading.setErrorState(null);
                                emptyLoading.setVisibility(View.VISIBLE);
                            }
                        } else {
                            emptyLoading.setErrorState(null);
                            emptyLoading.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }
}
