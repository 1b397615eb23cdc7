/*
 * Paged, pull-to-refresh list of purchase return records, with each row expandable to show its
 * goods. PTRListDataView obtains a refresh or load-more miner from this class, reads the records
 * through parseData and asks hasMoreData whether to offer another page. The page and loadingPage
 * fields carry the page number across those calls. detailModel keeps the last parsed response so
 * that hasMoreData can read its total, which means it depends on parseData having run. Each row's
 * adapter builds a nested list of goods for its record.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PurchaseSalesReturnDetailModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.ui.MListView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PurchaseSalesReturnDetailView extends PTRListDataView<PurchaseSalesReturnDetailModel.RecordsBean> {

    /**
     * The page last loaded; refresh resets it to 1 and each load-more adds 1 once its page has been
     * parsed.
     */
    private int page = 1;
    /**
     * Page number the most recent miner was created for; parseData copies it into page.
     */
    private int loadingPage = 1;
    /**
     * Last parsed response; it stays null until the first parseData call.
     */
    private PurchaseSalesReturnDetailModel detailModel;

    public PurchaseSalesReturnDetailView(Context context) {
        this(context, null);
    }


    public PurchaseSalesReturnDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerViewBaseAdapter<PurchaseSalesReturnDetailModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PurchaseSalesReturnDetailModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup vg, int i) {
                return new SimpleViewHolder(View.inflate(vg.getContext(), R.layout.return_detail_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder simpleViewHolder, PurchaseSalesReturnDetailModel.RecordsBean bean, int i) {
                ((TextView) simpleViewHolder.itemView.findViewById(R.id.tv_return_time)).setText(bean.getCreateTime());
                final TextView moneyView = (TextView) simpleViewHolder.itemView.findViewById(R.id.tv_return_money);
                // compareTo ignores scale, so a zero amount, whether 0 or 0.00, takes the else
                // branch; a total of 12.50 shows as "+12.50".
                if (bean.getTotalAmount().compareTo(new BigDecimal("0.00")) > 0) {
                    moneyView.setText("+" + bean.getTotalAmount());
                } else {
                    moneyView.setText("-" + bean.getTotalAmount());
                }
                ((TextView) simpleViewHolder.itemView.findViewById(R.id.tv_return_name)).setText(bean.getStoreName());
                ((TextView) simpleViewHolder.itemView.findViewById(R.id.tv_return_num)).setText("退货" + bean.getGoodsNum() + "件");
                final TextView tvClick = (TextView) simpleViewHolder.itemView.findViewById(R.id.tv_click);
                final ListView listView = (MListView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.list);
                listView.setVisibility(GONE);
                // The expanded flag is kept on the bean, not on the row view, so it survives row
                // reuse; notifyDataSetChanged rebinds the rows, and the visibility and label below
                // are set from that flag.
                tvClick.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bean.setOpen(!bean.isOpen());
                        notifyDataSetChanged();
                    }
                });
                if (bean.isOpen()) {
                    listView.setVisibility(VISIBLE);
                    tvClick.setText("收起");
                } else {
                    listView.setVisibility(GONE);
                    tvClick.setText("更多");
                }
                // A new inner adapter over this record's goods is built on every bind, so a reused
                // row shows only the goods of the record now bound to it; each goods amount gets
                // the same sign prefix as the record total.
                listView.setAdapter(new CommonAdapter<PurchaseSalesReturnDetailModel.RecordsBean.GoodsDetailsBean>(simpleViewHolder.itemView.getContext(),
                        R.layout.sales_list_dateil_view, bean.getGoodsDetails()) {
                    @Override
                    public void convert(ViewHolder holder, PurchaseSalesReturnDetailModel.RecordsBean.GoodsDetailsBean goodsDetailsBean) {
                        holder.setText(R.id.tv_product_id, goodsDetailsBean.getGoodsCode());
                        if (goodsDetailsBean.getGoodsAmount().compareTo(new BigDecimal("0.00")) > 0) {
                            holder.setText(R.id.tv_piece, "+" + goodsDetailsBean.getGoodsAmount().toString());
                        } else {
                            holder.setText(R.id.tv_piece, "-" + goodsDetailsBean.getGoodsAmount().toString());
                        }
                        holder.setText(R.id.tv_order_number, "采购退货单" + goodsDetailsBean.getOrderSn());
                        holder.setText(R.id.tv_count, "共" + goodsDetailsBean.getGoodsNum() + "件");
                    }
                });

            }
        };
    }


    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Requests the page after the last parsed one, for example page 2 after a refresh; page
        // itself moves only when parseData runs.
        loadingPage = page + 1;
        return ZData.createMiner(AfterSaleMiners.class).refundDetail(loadingPage, 10, dataMinerObserver);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Both counters are reset, so a refresh always asks for page 1, with 10 records per
        // request.
        page = 1;
        loadingPage = 1;
        return ZData.createMiner(AfterSaleMiners.class).refundDetail(page, 10, dataMinerObserver);
    }

    @Override
    protected boolean hasMoreData(ArrayList<PurchaseSalesReturnDetailModel.RecordsBean> data) {
        // With 10 records per page and a total of 25: after page 1, 10 < 25; after page 2, 20 <
        // 25; after page 3, 30 < 25 is false, so no more pages are offered.
        int total = detailModel.getTotal();
        return page * 10 < total;
    }

    @Override
    protected ArrayList<PurchaseSalesReturnDetailModel.RecordsBean> parseData(DataMiner dataMiner) {
        // Keeps the whole model for hasMoreData and commits the requested page number before
        // returning this page's records.
        detailModel = ((AfterSaleMiners.PurchaseReturnDetailsEntity) dataMiner.getResponse()).getData();
        page = loadingPage;
        return detailModel.getRecords();
    }
}
