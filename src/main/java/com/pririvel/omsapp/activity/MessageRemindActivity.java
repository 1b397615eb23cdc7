/*
 * Shows a pull-to-refresh list of reminder loops fetched from a remote data miner, where each row
 * can be expanded to show its customers and their cage cells. loadData requests the list, and on
 * the UI thread setLoopList either fills a new adapter or refreshes the existing one. bindLoopItem
 * builds each row, while createCustomerView and bindCageCell build the nested customer and cage
 * views. The adapter field also acts as a first-load flag: while it is null, the full-screen
 * loading view covers the list; afterwards, reloads rely on the swipe spinner. The same loading
 * view also shows errors, handles retries and shows the empty state.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.RemindCageModel;
import com.pririvel.omsapp.model.RemindCustomerModel;
import com.pririvel.omsapp.model.RemindLoopModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.DataRetryHandler;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

/**
 * 消息提醒页面
 */
public class MessageRemindActivity extends TitleBarActivity {

    @BindView(R.id.recycler_view)
    ZRecyclerView recyclerView;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @BindView(R.id.empty_loading)
    DefaultLoadingView emptyLoading;

    /**
     * Created on the first successful load and reused after that; while it is still null, loadData
     * treats the screen as never having shown data.
     */
    private RecyclerViewBaseAdapter<RemindLoopModel, SimpleViewHolder> adapter;

    @Override
    protected void onParseIntent(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_remind);
        ButterKnife.bind(this);
        setTitle("消息提醒");
        // The first load starts before the refresh listener is attached; both paths call the same
        // loadData, so a swipe refresh reuses the adapter built by the first load.
        loadData();
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onSaveState(Bundle states) {
    }

    /**
     * Called from onCreate, from a swipe refresh and from the retry handler. Results arrive in
     * observer callbacks, which post all view work to the UI thread.
     */
    public void loadData() {
        // Only the very first load shows the full-screen loading state; later reloads leave the
        // current list visible under the swipe spinner.
        if (adapter == null) {
            emptyLoading.showLoading();
            emptyLoading.setVisibility(View.VISIBLE);
        }
        // The retry handler is set again on every call, and retrying simply starts another
        // loadData.
        emptyLoading.setRetryHandler(new DataRetryHandler() {
            @Override
            public void retry() {
                loadData();
            }
        });
        // setCache(false) asks the miner to skip its cache, so each refresh requests fresh data.
        ZData.createMiner(UnmannedCarMiners2.class).listRemind(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
                // The callback may arrive off the main thread, so view changes are posted to the
                // UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swiperefreshlayout.setRefreshing(false);
                        // The error state is shown over the list even when an earlier load already
                        // filled the adapter.
                        emptyLoading.setErrorState(error);
                        emptyLoading.setVisibility(View.VISIBLE);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                final DataMiner dataMiner = miner;
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swiperefreshlayout.setRefreshing(false);

                        // The cast assumes listRemind always answers with a RemindListEntity; any
                        // other response type would throw ClassCastException here.
                        UnmannedCarMiners2.RemindListEntity entity = (UnmannedCarMiners2.RemindListEntity) dataMiner.getResponse();
                        ArrayList<RemindLoopModel> list = entity.getData();
                        // A null data field is treated as an empty list, so the adapter is cleared
                        // and the empty state is shown instead of failing.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        setLoopList(list);

                        if (list.isEmpty()) {
                            // showEmpty switches the loading view to its empty layout, and
                            // showEmptyMessage then overwrites that layout's default text.
                            emptyLoading.showEmpty();
                            showEmptyMessage("暂无数据");
                            emptyLoading.setVisibility(View.VISIBLE);
                        } else {
                            emptyLoading.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }).setCache(false).execute();
    }

    /**
     * The first call creates the adapter, attaches it and sets up the divider once. Later calls
     * clear the old items and add the new ones to that same adapter.
     */
    private void setLoopList(ArrayList<RemindLoopModel> list) {
        if (adapter == null) {
            adapter = new RecyclerViewBaseAdapter<RemindLoopModel, SimpleViewHolder>() {

                @Override
                protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_message_remind, null));
                }

                @Override
                protected void bindData(SimpleViewHolder holder, RemindLoopModel item, int position) {
                    bindLoopItem(holder, item);
                }
            };
            recyclerView.setAdapter(adapter);
            RecyclerViewUtil.setupVerticalDivided(recyclerView, 0);
            adapter.addAllItemsAndNotify(list);
        } else {
            adapter.clearDataAndNotify();
            adapter.addAllItemsAndNotify(list);
        }
    }

    /**
     * Views are looked up on every bind, because holders are recycled across different loops.
     */
    private void bindLoopItem(SimpleViewHolder holder, final RemindLoopModel loop) {
        TextView tv_loop_no = ViewUtil.findChildViewById(holder.itemView, R.id.tv_loop_no);
        TextView tv_cage_count = ViewUtil.findChildViewById(holder.itemView, R.id.tv_cage_count);
        final ImageView iv_arrow = ViewUtil.findChildViewById(holder.itemView, R.id.iv_arrow);
        View layout_header = ViewUtil.findChildViewById(holder.itemView, R.id.layout_header);
        final LinearLayout layout_customers = ViewUtil.findChildViewById(holder.itemView, R.id.layout_customers);

        // 编号为空时显示 "-"
        String loopNo = loop.getLoopNo();
        // A blank or whitespace-only number counts as empty; for example, "  " is shown as "-".
        if (loopNo != null && loopNo.trim().length() != 0) {
            tv_loop_no.setText(loopNo);
        } else {
            tv_loop_no.setText("-");
        }

        // 待发货笼筐数
        tv_cage_count.setText("待发货笼筐数：" + loop.getPendingCageCount());

        // 客户列表
        layout_customers.removeAllViews();
        // The removeAllViews call above clears customer views left from the loop this recycled
        // holder showed before. A null customer list leaves the container empty.
        if (loop.getCustomers() != null) {
            for (RemindCustomerModel customer : loop.getCustomers()) {
                layout_customers.addView(createCustomerView(customer));
            }
        }

        // 折叠状态
        layout_customers.setVisibility(loop.isExpanded() ? View.VISIBLE : View.GONE);
        // The expanded flag is stored on the model, so a recycled holder shows the state of the
        // loop now bound to it; the arrow turns 180 degrees when expanded.
        iv_arrow.setRotation(loop.isExpanded() ? 180f : 0f);

        // Each bind replaces the listener, so a recycled header toggles the loop it currently
        // shows. The toggle updates views directly and does not notify the adapter.
        layout_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loop.setExpanded(!loop.isExpanded());
                layout_customers.setVisibility(loop.isExpanded() ? View.VISIBLE : View.GONE);
                iv_arrow.setRotation(loop.isExpanded() ? 180f : 0f);
            }
        });
    }

    /**
     * Builds a fresh customer view with its cage cells in a flow layout; the cells are rebuilt
     * every time the row is bound.
     */
    private View createCustomerView(RemindCustomerModel customer) {
        View view = View.inflate(this, R.layout.item_remind_customer, null);
        TextView tv_customer_name = ViewUtil.findChildViewById(view, R.id.tv_customer_name);
        FlowLayout layout_cages = ViewUtil.findChildViewById(view, R.id.layout_cages);

        tv_customer_name.setText("客户：" + customer.getCustomerName()
                + " 格口数：" + customer.getCrossingCount());

        ArrayList<RemindCageModel> cages = customer.getCages();
        if (cages != null) {
            // The margin is read once per customer and shared by all of its cells.
            int dp8 = getResources().getDimensionPixelSize(R.dimen.content_8dp);
            for (RemindCageModel cage : cages) {
                View cellView = View.inflate(this, R.layout.item_remind_cage_cell, null);
                // The cell is inflated without a parent, so the root layout params from XML are
                // dropped; explicit FlowLayout params with margins are set here instead.
                FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = dp8;
                params.bottomMargin = dp8;
                cellView.setLayoutParams(params);
                bindCageCell(cellView, cage);
                layout_cages.addView(cellView);
            }
        }
        return view;
    }

    /**
     * Only the two known tag values show a badge, each with its own background. Any other value,
     * including null, hides the badge; equals is called on the literal, so a null tag is safe.
     */
    private void bindCageCell(View cellView, RemindCageModel cage) {
        TextView tv_crossing_no = ViewUtil.findChildViewById(cellView, R.id.tv_crossing_no);
        TextView tv_cage_frame_no = ViewUtil.findChildViewById(cellView, R.id.tv_cage_frame_no);
        TextView tv_tag = ViewUtil.findChildViewById(cellView, R.id.tv_tag);

        tv_crossing_no.setText(cage.getCrossingNo());
        tv_cage_frame_no.setText(cage.getCageFrameNo());

        String tag = cage.getTag(); // 满/强/其他
        if ("满".equals(tag)) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText("满");
            tv_tag.setBackgroundResource(R.drawable.bg_round_remind_tag_full);
        } else if ("强".equals(tag)) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText("强");
            tv_tag.setBackgroundResource(R.drawable.bg_round_remind_tag_force);
        } else {
            tv_tag.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the text of the first TextView found in the empty layout; if there is none, the
     * default text stays.
     */
    private void showEmptyMessage(String msg) {
        View emptyView = emptyLoading.getEmptyView();
        TextView tv = findFirstTextView(emptyView);
        if (tv != null) {
            tv.setText(msg);
        }
    }

    /**
     * Depth-first search that checks a node before its children. For a group holding [ImageView,
     * LinearLayout[TextView]], it returns the nested TextView; for null or a view with no
     * TextView, it returns null.
     */
    private TextView findFirstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView tv = findFirstTextView(group.getChildAt(i));
                if (tv != null) {
                    return tv;
                }
            }
        }
        return null;
    }
}
