/*
 * Shows stock-check records as a pull-to-refresh, paged list. Each record row shows a check date
 * and item count and holds its own nested list of checked unique codes. Both refresh and load-more
 * fetch pages through StockCheckMiners.getCheckPage with the same page size. pageIndex holds the
 * last page parsed and loadingPageIndex the page in flight. parseData copies the second into the
 * first, so the page only moves on once a response is parsed, and it also sets the hasMore flag
 * that hasMoreData reports afterwards.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.StockCheckListModel;
import com.pririvel.omsapp.service.StockCheckMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

public class StockCheckRecordView extends PTRListDataView<StockCheckListModel.RecordsBean> {

    /**
     * The page number is 1-based. Refresh sets it back to 1, and each load-more moves it on by one
     * once its page is parsed.
     */
    private int pageIndex = 1;
    /**
     * The page the latest miner asked for. parseData copies it into pageIndex.
     */
    private int loadingPageIndex = 1;
    /**
     * Used both in each request and in the hasMore test. Changing it shifts both together.
     */
    private int pageSize = 10;
    private boolean hasMore;

    public StockCheckRecordView(Context context) {
        this(context, null);
    }

    public StockCheckRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<StockCheckListModel.RecordsBean, ?> createAdapter() {
        RecyclerViewBaseAdapter<StockCheckListModel.RecordsBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<StockCheckListModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // The view is inflated without a parent, so the root attributes of the row layout
                // are not applied until the RecyclerView adds it.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.stock_check_record_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, StockCheckListModel.RecordsBean item, int position) {
                TextView dateTitleText = holder.itemView.findViewById(R.id.tv_date_title);
                TextView numTitleText = holder.itemView.findViewById(R.id.tv_num_title);
                RecyclerView recordList = holder.itemView.findViewById(R.id.rcv_record);
                dateTitleText.setText(item.getCheckDate());
                numTitleText.setText(item.getTotal() + "件");
                // A fresh nested adapter is made on every bind, so a recycled row never keeps the
                // previous record's codes.
                RecyclerViewBaseAdapter<StockCheckListModel.RecordsBean.CodesBean, SimpleViewHolder> recordItemAdapter = new RecyclerViewBaseAdapter<StockCheckListModel.RecordsBean.CodesBean, SimpleViewHolder>() {

                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.stock_check_record_item_view, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, StockCheckListModel.RecordsBean.CodesBean item, int position) {
                        TextView codeText = holder.itemView.findViewById(R.id.tv_goods_code);
                        TextView timeText = holder.itemView.findViewById(R.id.tv_time);
                        codeText.setText("商品唯一码：" + item.getUniqueCode());
                        timeText.setText(item.getCheckTime());
                    }
                };
                recordList.setAdapter(recordItemAdapter);
                RecyclerViewUtil.setupHorizontalDivided(recordList, 0);
                // When codes is null or empty, this is skipped. Because the adapter was just
                // created, the nested list then shows nothing rather than stale data.
                if (ListUtil.isNotEmptyList(item.getCodes()))
                    recordItemAdapter.setDataAndNotify(item.getCodes());
            }
        };
        return adapter;
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Incremented once the page is parsed. After a refresh on page 1, the first load-more asks
        // for page 2.
        loadingPageIndex = pageIndex + 1;
        // Asks for loadingPageIndex, not pageIndex, so a failed load-more leaves pageIndex
        // unchanged and the next try asks for the same page again.
        return ZData.createMiner(StockCheckMiners.class).getCheckPage(loadingPageIndex, pageSize, observer);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Both indexes are reset so that parseData sets pageIndex back to 1 for the refresh
        // response.
        pageIndex = 1;
        loadingPageIndex = 1;
        return ZData.createMiner(StockCheckMiners.class).getCheckPage(pageIndex, pageSize, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<StockCheckListModel.RecordsBean> results) {
        // Uses the flag set in parseData, so it is only valid after that has run for the same
        // response.
        return hasMore;
    }

    @Override
    protected ArrayList<StockCheckListModel.RecordsBean> parseData(DataMiner miner) {
        // Assumes the miner's response is a StockCheckListEntity, which is what getCheckPage's
        // miner is cast to here.
        StockCheckListModel stockCheckListModel = ((StockCheckMiners.StockCheckListEntity) miner.getResponse()).getData();
        // The copy happens before the null check, so pageIndex moves on even when the response
        // carries no data.
        pageIndex = loadingPageIndex;
        if (stockCheckListModel != null) {
            int total = stockCheckListModel.getTotal();
            // Example with pageSize 10 and total 25: page 1 gives 10 < 25, true; page 2 gives 20 <
            // 25, true; page 3 gives 30 < 25, false. With total 20, page 2 already gives false.
            hasMore = pageIndex * pageSize < total ? true : false;
            return stockCheckListModel.getRecords();
        }
        // With no model, hasMore keeps whatever value the previous response set.
        return null;
    }
}
