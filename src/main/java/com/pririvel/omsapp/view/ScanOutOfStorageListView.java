/*
 * Shows a paged, pull-to-refresh list of per-owner outbound summaries, where tapping a row opens
 * that owner's detail screen. The list is built through overridden PTRListDataView hooks: the two
 * miner factories build the request, parseData turns the response into records, and hasMoreData
 * decides whether paging goes on. Refresh resets both page counters to 1. Load-more asks for
 * pageNo + 1 through requestedPageNo, and parseData commits that number only once the page has
 * been parsed. Every request carries the owner filter set by setOwnerShortName, so it should be
 * set before a refresh.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.ScanOutOfStorageListActivity;
import com.pririvel.omsapp.model.OutOfUserListModel;
import com.pririvel.omsapp.service.PutInOutOfStorageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;

import java.util.ArrayList;

/**
 * Paged list of per-owner outbound summaries. Pages are fixed at 10 records, and the page last
 * loaded is kept in pageNo.
 */
public class ScanOutOfStorageListView extends PTRListDataView<OutOfUserListModel.RecordsBean> {

    /**
     * Page whose records were parsed last. hasMoreData reads it, and setCurrent can overwrite it
     * from outside.
     */
    private int pageNo = 1;
    /**
     * Page number of the request in flight. It reaches pageNo only in parseData, so a failed
     * load-more leaves pageNo unchanged and a retry asks for the same page again.
     */
    private int requestedPageNo = 1;
    private String ownerShortName;
    /**
     * Latest parsed response, holding the total that hasMoreData reads. It stays null until the
     * first page is parsed.
     */
    private OutOfUserListModel listModel;


    @Override
    protected RecyclerViewBaseAdapter<OutOfUserListModel.RecordsBean, ?> createAdapter() {
        // Each row shows the owner short name, account, goods count and parcel count of one
        // record.
        RecyclerViewBaseAdapter<OutOfUserListModel.RecordsBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<OutOfUserListModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.scan_outof_storage_list_view, null);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final OutOfUserListModel.RecordsBean record, int position) {

                TextView tvNameShort = holder.itemView.findViewById(R.id.tv_name_short);
                TextView tvGoodsNum = holder.itemView.findViewById(R.id.tv_goods_num);
                TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                TextView tvBgNum = holder.itemView.findViewById(R.id.tv_bg_num);
                tvNameShort.setText(record.getOwnerShortName());
                tvName.setText("用户名: "+ record.getOwnerAccount());
                tvGoodsNum.setText("商品数: "+record.getTotalNumber());
                // A count of zero or less hides its label. For example, a packNumber of 0 removes
                // the parcel line from that row.
                tvGoodsNum.setVisibility(record.getTotalNumber() > 0 ? View.VISIBLE : View.GONE);
                tvBgNum.setText("包裹数:"+record.getPackNumber());
                tvBgNum.setVisibility(record.getPackNumber() > 0 ? View.VISIBLE : View.GONE);
                // The listener captures this row's record, so the detail screen gets the owner
                // short name and omsUuid of the row that was tapped.
                holder.itemView.findViewById(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ScanOutOfStorageListView.this.getContext().startActivity(ScanOutOfStorageListActivity.createStartIntent(ScanOutOfStorageListView.this.getContext(), record.getOwnerShortName(), record.getOmsUuid()));
                    }
                });

            }
        };

        // A single header with fixed notice text is added above the records when the adapter is
        // created.
        View headerView = View.inflate(getContext(), R.layout.putin_outof_storage_list_header_view, null);
        TextView tvText = headerView.findViewById(R.id.tv_text);
        tvText.setText("注:该页面只包含“代拿商品”数据");
        adapter.addHeader(headerView);
        return adapter;
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // The miner asks for the page after the last one loaded; pageNo is advanced only once
        // that page has been parsed.
        requestedPageNo = pageNo + 1;
        return ZData.createMiner(PutInOutOfStorageMiners.class).getOutOfUserSummaryPage(10, ownerShortName, requestedPageNo, 10, observer);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Both counters go back to 1, so the next load-more asks for page 2.
        pageNo = 1;
        requestedPageNo = 1;
        return ZData.createMiner(PutInOutOfStorageMiners.class).getOutOfUserSummaryPage(10, ownerShortName, pageNo, 10, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<OutOfUserListModel.RecordsBean> list) {
        // listModel is assigned only in parseData, so this relies on a page having been parsed
        // first. Example: total 25 gives true on page 2 (20 < 25) and false on page 3 (30 < 25).
        int total = NumberUtil.parseInt(listModel.getTotal());
        return pageNo * 10 < total ;
    }

    @Override
    protected ArrayList<OutOfUserListModel.RecordsBean> parseData(DataMiner miner) {
        PutInOutOfStorageMiners.OutOfUserListEntity entity = (PutInOutOfStorageMiners.OutOfUserListEntity) miner.getResponse();
        listModel = entity.getData();
        // The page number is committed only after a response has been cast and read successfully.
        pageNo = requestedPageNo;
        return listModel.getRecords();
    }

    public ScanOutOfStorageListView(Context context) {
        this(context, null);
    }

    public ScanOutOfStorageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);
    }

    /**
     * Replaces the last-loaded page. The next load-more then asks for this value plus 1, and
     * hasMoreData compares it against the total.
     */
    public void setCurrent(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setOwnerShortName(String ownerShortName) {
        this.ownerShortName = ownerShortName;
    }
}
