/*
 * A panel for choosing one child user and showing selection counts. Tapping the picker label
 * fetches the child-user list, fills the recycler list and shows it. Choosing a row copies its
 * name into the label, stores the model in selectedChildUser and hides the list again. The two
 * count setters draw a fixed prefix with highlighted numbers into the count label.
 */
package com.pririvel.omsapp.view.stowage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ChildUsersModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.RxTextTool;

import java.util.ArrayList;

public class DesignateView extends LinearLayout {
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_select_nhy)
    TextView tvSelectNhy;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    /**
     * Stays null until a row is chosen; it is public so callers can read the choice, and this view
     * never clears it.
     */
    public ChildUsersModel selectedChildUser;
    private RecyclerViewBaseAdapter<ChildUsersModel, SimpleViewHolder> adapter;

    public DesignateView(Context context) {
        this(context, null);
    }

    public DesignateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DesignateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two-argument inflate attaches the layout to this view, and binding must follow it so
        // the ids resolve.
        LayoutInflater.from(getContext()).inflate(R.layout.view_designate, this);
        ButterKnife.bind(this);

        adapter = new RecyclerViewBaseAdapter<ChildUsersModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_add_goods_select_supplie_filter_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, ChildUsersModel model, int position) {
                TextView typeName = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout rl_layout = (RelativeLayout) holder.itemView.findViewById(R.id.rl_layout);
                typeName.setText(model.getName());

                // The listener is set on every bind, so a recycled holder always reports the model
                // it now shows rather than an earlier one.
                rl_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSelectNhy.setText(model.getName());
                        tvSelectNhy.setTextColor(getResources().getColor(R.color.color_333333));
                        selectedChildUser = model;
                        // Once the list is hidden after a choice, the only way to reopen it is
                        // another tap on the label, which fetches again.
                        recyclerViewPop.setVisibility(View.GONE);
                    }
                });
            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
    }

    public void setSelectedCounts(int storeNum, int skuNum) {
        // Example: storeNum 3 and skuNum 12 give the prefix, then 3, a unit word, 12 and a second
        // unit word, with each number segment in the highlight color.
        RxTextTool.of("已选 ")
                .append(storeNum + " ").setForegroundColor(Color.parseColor("#FC4260"))
                .append("家 ")
                .append(skuNum + " ").setForegroundColor(Color.parseColor("#FC4260"))
                .append("件")
                .into(tvSelectNum);
    }

    /**
     * Clicks arrive through the generated binding, and the switch handles only the picker label,
     * so every tap on it starts a new fetch.
     */
    @OnClick(R.id.tv_select_nhy)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_nhy:
                loadChildUsers();
                break;
        }
    }

    public void loadChildUsers() {
        // The fixed arguments and this observer go to the miner, and execute starts the request.
        // Both handlers post to the UI thread before touching views or the adapter.
        ZData.createMiner(StowageMiners.class).fetchChildUsers("true", 3, 1, 200, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToastAsync(getContext(), dataMinerError.getMessage());
                    }
                });

                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StowageMiners.ChildUsersEntity entity = (StowageMiners.ChildUsersEntity) dataMiner.getResponse();
                        ArrayList<ChildUsersModel> data;
                        // A null data list leaves the list's visibility as it was. An empty one
                        // hides it, and a non-empty one replaces the adapter's rows and shows it.
                        if ((data = entity.getData()) != null) {
                            if (ListUtil.isNotEmptyList(data)) {
                                adapter.setDataAndNotify(data);

                                recyclerViewPop.setVisibility(View.VISIBLE);
                            } else {
                                recyclerViewPop.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        }).execute();
    }

    public void setTakeListNum(int TotalNum) {
        // Renders like setSelectedCounts but with only the item total: 5 gives the prefix, a
        // highlighted 5 and the item unit word.
        RxTextTool.of("已选 ").append(TotalNum + " ").setForegroundColor(Color.parseColor("#FC4260")).append("件").into(tvSelectNum);
    }
}
