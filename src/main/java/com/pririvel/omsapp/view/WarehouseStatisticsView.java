/*
 * A pull-to-refresh list of records fetched ten per page through
 * AfterSaleMiners.searchRegisterUniqueCode, showing each record's unique code and creation time.
 * Refresh resets paging to page 1, and load-more asks for the page after the last parsed one.
 * parseData commits the page number and keeps the latest model, whose total drives hasMoreData.
 * Each parsed response also posts its total string to the Statistics listener on the UI thread, so
 * setStatistics has to be called before data loads.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.WarehouseStatisticsModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class WarehouseStatisticsView extends PTRListDataView<WarehouseStatisticsModel.RecordsBean> {
    /**
     * currentPage is the last page parsed and loadingPage is the page in flight. loadingPage
     * becomes current only in parseData, so a failed load-more retries the same page.
     */
    private int currentPage = 1;
    private int loadingPage = 1;

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // The page number is advanced once the response is parsed, so the first load-more after a refresh
        // asks for page 2.
        loadingPage = currentPage + 1;
        return ZData.createMiner(AfterSaleMiners.class)
                .searchRegisterUniqueCode(loadingPage,10,observer);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        currentPage = 1;
        loadingPage = 1;
        return ZData.createMiner(AfterSaleMiners.class)
                .searchRegisterUniqueCode(currentPage,10,observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<WarehouseStatisticsModel.RecordsBean> dataList) {
        // With a total of 25: after page 1, 10 < 25 so more is loaded; after page 2, 20 < 25;
        // after page 3, 30 < 25 is false and loading stops.
        return currentPage * 10 < NumberUtil.parseInt(model.getTotal());
    }

    private WarehouseStatisticsModel model;
    @Override
    protected ArrayList<WarehouseStatisticsModel.RecordsBean> parseData(DataMiner dataMiner) {
        model = ((AfterSaleMiners.WarehouseStatisticsEntity) dataMiner.getResponse()).getData();
        currentPage = loadingPage;
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                statistics.onTotal(model.getTotal());
            }
        });
        return model.getRecords();
    }

    public interface Statistics {
        void onTotal(String total);
    }

    private Statistics statistics;

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    @Override
    protected RecyclerViewBaseAdapter<WarehouseStatisticsModel.RecordsBean,?> createAdapter() {
        return new RecyclerViewBaseAdapter<WarehouseStatisticsModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(),R.layout.register_entrance_list_view,null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, WarehouseStatisticsModel.RecordsBean data, int position) {
                ((TextView)holder.itemView.findViewById(R.id.tv_express_name)).setText(data.getUniqueCode());
                ((TextView)holder.itemView.findViewById(R.id.tv_express_num)).setText(data.getCreateTime()+" ");
            }
        };
    }

    /**
     * Overrides the parsed page number, which changes both the next load-more request and the
     * hasMoreData cutoff.
     */
    public void setCurrent(int current) {
        this.currentPage = current;
    }

    public WarehouseStatisticsView(Context context) {
        this(context,null);
    }

    public WarehouseStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
