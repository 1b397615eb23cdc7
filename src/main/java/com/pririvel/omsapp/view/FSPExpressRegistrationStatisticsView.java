/*
 * Shows today's express registrations as a list, one row per logistics company, with its count and
 * an expandable list of tracking numbers. Each refresh loads data through FSPAfterSaleScanMiners.
 * parseData sends the overall total to the Statistics callback on the UI thread and returns the
 * per-company rows. The open flag stored on each row model remembers whether its detail list is
 * expanded. Each bind builds a new nested adapter that fills the detail list.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.RegistToDayModel;
import com.pririvel.omsapp.service.FSPAfterSaleScanMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class FSPExpressRegistrationStatisticsView extends PTRListDataView<RegistToDayModel.RegistToDayVOSBean> {

    /**
     * Gets the total from every parseData call, so it has to be set before the first refresh
     * finishes.
     */
    private Statistics statistics;
    public FSPExpressRegistrationStatisticsView(Context context) {
        this(context, null);
    }

    public FSPExpressRegistrationStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only paging is turned off; pull-to-refresh stays on.
        setCanLoadMore(false);
    }

    @Override
    protected RecyclerViewBaseAdapter<RegistToDayModel.RegistToDayVOSBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<RegistToDayModel.RegistToDayVOSBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_fsp_express_register_view,null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final RegistToDayModel.RegistToDayVOSBean item, int position) {
                TextView nameTv= holder.itemView.findViewById(R.id.tv_express_name);
                TextView allNumTv= holder.itemView.findViewById(R.id.tv_express_num);
                final TextView openBt= holder.itemView.findViewById(R.id.tv_open);
                final ZRecyclerView detailRecycler = holder.itemView.findViewById(R.id.rcv);

                nameTv.setText(item.getLogisticsCompany());
                // Adding the trailing space turns the count into text. Passing the int directly
                // would make setText treat it as a string resource id.
                allNumTv.setText(item.getNum() + " ");
                // The expanded state is kept on the model, so it survives when the row is bound
                // again after scrolling.
                openBt.setText(item.isOpen() ? "收起" : "展开");
                if (item.isOpen()) {
                    detailRecycler.setVisibility(View.VISIBLE);
                }
                // Toggles the model's flag and updates the label and the visibility right away,
                // without rebinding the row.
                openBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setOpen(!item.isOpen());
                        openBt.setText(item.isOpen() ? "收起" : "展开");
                        detailRecycler.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);
                    }
                });

                // A new adapter is created on each bind, so the nested list always shows the
                // current item's details.
                RecyclerViewBaseAdapter<RegistToDayModel.RegistToDayVOSBean.DetailListBean,SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<RegistToDayModel.RegistToDayVOSBean.DetailListBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        View view = View.inflate(parent.getContext(), R.layout.item_fsp_express_register_statistics_view, null);
                        return new SimpleViewHolder(view);
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, RegistToDayModel.RegistToDayVOSBean.DetailListBean detailListBean, int position) {

                        // entries are numbered in descending order
                        int num = ListUtil.sizeOf(item.getDetailList()) - position;
                        // With three detail entries, position 0 is shown as 3 and position 2 as 1.
                        TextView contentTv = ViewUtil.findChildViewById(holder.itemView,R.id.tv_content);
                        TextView timeTv = ViewUtil.findChildViewById(holder.itemView,R.id.tv_time);
                        timeTv.setText(detailListBean.getCreateTime());
                        contentTv.setText(num + "." + "单号：" + detailListBean.getLogisticsNo());
                    }
                };
                detailRecycler.setAdapter(adapter);
                // Sets up a vertical layout with a divider size of 0, so the nested rows have no
                // gap between them.
                RecyclerViewUtil.setupVerticalDivided(detailRecycler,0);
                adapter.setDataAndNotify(item.getDetailList());
            }
        };
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        return ZData.createMiner(FSPAfterSaleScanMiners.class).getRegistToDay(observer);
    }

    @Override
    protected ArrayList<RegistToDayModel.RegistToDayVOSBean> parseData(DataMiner miner) {
        // Casts the response to RegistToDayEntity and uses its payload for both the total and the
        // rows.
        final RegistToDayModel registToDay = ((FSPAfterSaleScanMiners.RegistToDayEntity) miner.getResponse()).getData();
        // The total is posted to the UI thread through TaskUtil, so the Statistics callback can
        // update views.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                statistics.onTotalChanged(registToDay.getTotal());
            }
        });
        return registToDay.getRegistToDayVOS();
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Returns no miner because load more is turned off in the constructor.
        return null;
    }

    /**
     * Receives the total count of today's registrations after each load.
     */
    public interface Statistics {
       void onTotalChanged(int total);
    }
}
