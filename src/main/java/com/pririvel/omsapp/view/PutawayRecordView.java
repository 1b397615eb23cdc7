/*
 * Shows a pull-to-refresh list of putaway records, 10 per page, fetched through the putawayRecord
 * request; each row shows a unique code, a location code and a creation time. Refresh and
 * load-more build requests with a page number. parseData stores the response model and commits
 * that page number, and hasMoreData compares page times 10 with the model's total. After each
 * parse, the total is passed as a string to the Statistics listener.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PutawayRecordModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class PutawayRecordView extends PTRListDataView<PutawayRecordModel.RecordsBean> {

    private PutawayRecordModel recordModel;
    private int page = 1;
    private int loadingPage = 1;
    private Statistics statistics;

    public PutawayRecordView(Context context) {
        this(context, null);
    }

    public PutawayRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerViewBaseAdapter<PutawayRecordModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PutawayRecordModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext()
                        , R.layout.putaway_record_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, PutawayRecordModel.RecordsBean bean, int position) {
                TextView tv_only_code = (TextView) holder.itemView.findViewById(R.id.tv_only_code);
                TextView tv_goods_allocation = (TextView) holder.itemView.findViewById(R.id.tv_goods_allocation);
                TextView tv_time = (TextView) holder.itemView.findViewById(R.id.tv_time);
                tv_only_code.setText(bean.getUniqueCode());
                tv_goods_allocation.setText(bean.getLocationCode());
                tv_time.setText(bean.getCreateTime());
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // The next page is fetched; page is incremented once it is parsed. The size 10 must match
        // hasMoreData.
        loadingPage = page + 1;
        return ZData.createMiner(AfterSaleMiners.class).putawayRecord(loadingPage, 10, observer);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Both counters restart at 1, so parseData leaves page at 1 after a refresh.
        page = 1;
        loadingPage = 1;
        return ZData.createMiner(AfterSaleMiners.class).putawayRecord(page, 10, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<PutawayRecordModel.RecordsBean> data) {
        // With a total of 15, page 1 gives 10 < 15, so more is loaded; page 2 gives 20 < 15, which
        // is false, so loading stops. recordModel must have been set by parseData first.
        int pageTotal = NumberUtil.parseInt(recordModel.getTotal());
        return page * 10 < pageTotal;
    }

    @Override
    protected ArrayList<PutawayRecordModel.RecordsBean> parseData(DataMiner miner) {
        AfterSaleMiners.PutawayRecordEntity entity =
                (AfterSaleMiners.PutawayRecordEntity) miner.getResponse();
        recordModel = entity.getData();
        page = loadingPage;
        // The listener is called without a null check, so setStatistics must be called before the
        // first page is parsed.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                statistics.onTotalCount(recordModel.getTotal());
            }
        });
        return recordModel.getRecords();
    }

    /**
     * The next load-more asks for current plus 1; a refresh resets the value to 1.
     */
    public void setCurrent(int current) {
        this.page = current;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    /**
     * Receives the total record count as the raw string from the response, once per parsed page.
     */
    public interface Statistics {
        void onTotalCount(String count);
    }
}
