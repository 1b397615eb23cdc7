/*
 * Pull-to-refresh list of sales-return records, paged ten at a time, where each row can expand to
 * show its item details. Refresh requests page 1, and load-more requests the page after pageIndex
 * and keeps its miner so parseData can tell which response arrived. parseData stores the whole
 * response before returning its records, and hasMoreData then compares the loaded rows with the
 * response total. Expanding a row flips the record's open flag and rebinds the list, so the open
 * state lives in the data rather than in reused views.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.DetailsModel;
import com.pririvel.omsapp.model.ReturnDetailsModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.ui.MListView;

import java.util.ArrayList;

public class SalesReturnDetailView extends PTRListDataView<ReturnDetailsModel.RecordsBean> {
    /**
     * 1-based. Refresh resets it to 1 and load-more requests the next page, advancing it once
     * that page arrives.
     */
    private int pageIndex = 1;
    /**
     * Last miner made by createLoadMoreMiner, compared by reference in parseData to tell whether a
     * response is a load-more page; cleared once that page is counted.
     */
    private DataMiner loadMoreMiner;
    /**
     * Latest parsed response; hasMoreData reads its total, so parseData must run first.
     */
    private ReturnDetailsModel returnDetails;

    public SalesReturnDetailView(Context context) {
        this(context, null);
    }

    public SalesReturnDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerViewBaseAdapter<ReturnDetailsModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<ReturnDetailsModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(),
                        R.layout.return_detail_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final ReturnDetailsModel.RecordsBean record,
                                    int position) {
                TextView tvReturnTime = (TextView) holder.itemView.findViewById(R.id.tv_return_time);
                tvReturnTime.setText(record.getCreateTime());
                TextView tvReturnMoney = (TextView) holder.itemView.findViewById(R.id.tv_return_money);
                // The sign is always shown, e.g. 12.5 becomes "+12.5" and -3 becomes "-3.0".
                // Math.abs stops the minus from doubling, and zero shows "+0.0".
                if (record.getRefundAmount() >= 0) {
                    tvReturnMoney.setText("+" + record.getRefundAmount());
                } else {
                    tvReturnMoney.setText("-" + Math.abs(record.getRefundAmount()));
                }
                // The tag image shows only for records marked as having a deduction.
                boolean isDiTag = record.isHasDeduction();
                ImageView ivTag = (ImageView) holder.itemView.findViewById(R.id.iv_di_tag);
                ivTag.setVisibility(isDiTag ? View.VISIBLE : View.GONE);
                TextView tvReturnName = (TextView) holder.itemView.findViewById(R.id.tv_return_name);
                tvReturnName.setText(record.getStoreName());
                TextView tvCount = (TextView) holder.itemView.findViewById(R.id.tv_return_num);
                tvCount.setText("退货" + record.getRefund() + "件");
                final TextView tvClick = (TextView) holder.itemView.findViewById(R.id.tv_click);
                final ListView listView = (MListView) ViewUtil.findChildViewById(holder.itemView, R.id.list);
                listView.setVisibility(View.GONE);
                // Flipping the flag on the record and rebinding keeps the expanded state with the
                // data, so a recycled holder shows the right state for whatever record it binds
                // next.
                tvClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        record.setOpen(!record.isOpen());
                        notifyDataSetChanged();
                    }
                });
                // Shows or hides the detail list and sets the button text to match the record's
                // current open flag.
                if (record.isOpen()) {
                    listView.setVisibility(View.VISIBLE);
                    tvClick.setText("收起");
                } else {
                    listView.setVisibility(View.GONE);
                    tvClick.setText("更多");
                }
                // A new adapter is set on every bind, so the nested list always shows this
                // record's details; its amounts follow the same sign rule as the row total.
                listView.setAdapter(new CommonAdapter<DetailsModel>(holder.itemView.getContext(),
                        R.layout.sales_list_dateil_view, record.getList()) {
                    @Override
                    public void convert(ViewHolder holder, DetailsModel list) {
                        holder.setText(R.id.tv_product_id, "商品编号:" + list.getSkuId());
                        if (list.getRefundAmount() >= 0) {
                            holder.setText(R.id.tv_piece, "+" + list.getRefundAmount());
                        } else {
                            holder.setText(R.id.tv_piece, "-" + Math.abs(list.getRefundAmount()));
                        }
                        holder.setText(R.id.tv_order_number, "仓库订单号" + list.getOrderSn());
                        holder.setText(R.id.tv_count, "共" + list.getRefund() + "件");
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver callBack) {
        // The page size is fixed at 10 and has to match the 10 in hasMoreData; pageIndex advances
        // in parseData, not here.
        DataMiner miner = ZData.createMiner(AfterSaleMiners.class).
                returnDetails(pageIndex + 1, 10, callBack);
        loadMoreMiner = miner;
        return miner;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver callBack) {
        // Resets paging so the next load-more asks for page 2.
        pageIndex = 1;
        return ZData.createMiner(AfterSaleMiners.class).
                returnDetails(pageIndex, 10, callBack);
    }

    @Override
    protected ArrayList<ReturnDetailsModel.RecordsBean>
    parseData(DataMiner dataMiner) {
        // Kept so hasMoreData can read the latest response's total.
        returnDetails = ((AfterSaleMiners.ReturnDetailsEntity) dataMiner.getResponse()).getData();
        // Only a load-more response advances the page; a refresh response leaves pageIndex at 1.
        if (dataMiner == loadMoreMiner) {
            pageIndex++;
            loadMoreMiner = null;
        }
        ArrayList<ReturnDetailsModel.RecordsBean> records = returnDetails.getRecords();
        return records;
    }

    @Override
    protected boolean hasMoreData(ArrayList<ReturnDetailsModel.RecordsBean> data) {
        int total = NumberUtil.parseInt(returnDetails.getTotal());
        // True while the pages loaded so far cover fewer rows than the total, e.g. with total 25,
        // after page 2 the check 20 < 25 allows another load, and after page 3 the check 30 < 25
        // stops it.
        boolean isEnd = (pageIndex * 10) < total;
        return isEnd;
    }
}
