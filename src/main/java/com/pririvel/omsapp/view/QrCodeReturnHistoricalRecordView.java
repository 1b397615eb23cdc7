/*
 * Shows a pull-to-refresh list of QR code return records, 10 per page. Each row shows the time,
 * serial number, signed amount, store name and item count, plus an expandable nested list of
 * detail lines. Paging commits the requested page number in parseData and stops when page times 10
 * reaches the response total. Tapping the toggle flips the record's open flag and redraws the
 * list, and bindData then shows or hides the nested list from that flag.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.QrCodeReturnDetailesModel;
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

public class QrCodeReturnHistoricalRecordView extends PTRListDataView<QrCodeReturnDetailesModel.RecordsBean> {

    /**
     * Last parsed response. hasMoreData reads its total, so it is null until a page has been
     * parsed.
     */
    private QrCodeReturnDetailesModel detailModel;
    private int page = 1;
    /**
     * Page number of the request in flight; parseData copies it into page.
     */
    private int loadingPage = 1;

    public QrCodeReturnHistoricalRecordView(Context context) {
        this(context, null);
    }

    public QrCodeReturnHistoricalRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerViewBaseAdapter<QrCodeReturnDetailesModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<QrCodeReturnDetailesModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext()
                        , R.layout.qr_code_return_historical_record_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final QrCodeReturnDetailesModel.RecordsBean record, int position) {
                TextView tv_return_time = (TextView) holder.itemView.findViewById(R.id.tv_return_time);
                TextView tv_return_money = (TextView) holder.itemView.findViewById(R.id.tv_return_money);
                TextView tv_invoice_number = (TextView) holder.itemView.findViewById(R.id.tv_invoice_number);
                TextView tv_return_name = (TextView) holder.itemView.findViewById(R.id.tv_return_name);
                TextView tv_return_num = (TextView) holder.itemView.findViewById(R.id.tv_return_num);
                TextView tv_click = (TextView) holder.itemView.findViewById(R.id.tv_click);
                // The layout's list view must be an MListView, or this cast throws
                // ClassCastException during binding.
                final ListView list = (MListView) ViewUtil.findChildViewById(holder.itemView, R.id.list);
                list.setVisibility(View.GONE);
                tv_return_time.setText(record.getCreateTime());
                tv_invoice_number.setText("流水单号:"+record.getTaskNo());
                // A sign is always shown. For example, 12.5 shows "+12.5", -12.5 shows "-12.5" and 0
                // shows "+0.0". The same rule applies to each detail line.
                if(record.getGoodsAmount()>=0){
                    tv_return_money.setText("+" + record.getGoodsAmount());
                }else{
                    tv_return_money.setText("-" + Math.abs(record.getGoodsAmount()));
                }
                tv_return_name.setText(record.getStoreName());
                tv_return_num.setText("退货" + record.getGoodsNum() + "件");
                // The open flag lives on the record, not the holder, so the expanded state follows
                // the data when holders are recycled. notifyDataSetChanged rebinds every row to
                // apply it.
                tv_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        record.setOpen(!record.isOpen());
                        notifyDataSetChanged();
                    }
                });
                // Open rows show the detail list, closed rows hide it, and each state sets its own
                // toggle label.
                if (record.isOpen()) {
                    list.setVisibility(View.VISIBLE);
                    tv_click.setText("收起");
                } else {
                    list.setVisibility(View.GONE);
                    tv_click.setText("更多");
                }
                // A new detail adapter over record.getDetailRcds is built on every bind, so the
                // nested list always reflects the record currently bound to this holder.
                CommonAdapter<QrCodeReturnDetailesModel.RecordsBean.DetailRcdsBean> adapter = new CommonAdapter<QrCodeReturnDetailesModel.RecordsBean.DetailRcdsBean>(holder.itemView.getContext(), R.layout.histor_record_list_dateil_view, record.getDetailRcds()) {
                    @Override
                    public void convert(ViewHolder holder, QrCodeReturnDetailesModel.RecordsBean.DetailRcdsBean item) {
                        holder.setText(R.id.tv_product_id, "商品编号:" + item.getGoodsCode());
                        if(item.getGoodsAmount()>=0){
                            holder.setText(R.id.tv_piece, "+" + item.getGoodsAmount());
                        }else{
                            holder.setText(R.id.tv_piece, "-" + Math.abs(item.getGoodsAmount()));
                        }
                        holder.setText(R.id.tv_order_number, "仓库订单号" + item.getOrderSn());
                        holder.setText(R.id.tv_count, "共" + item.getGoodsNum() + "件");
                    }
                };
                list.setAdapter(adapter);
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Incremented once the requested page is parsed. The size 10 must match hasMoreData.
        loadingPage = page + 1;
        return ZData.createMiner(AfterSaleMiners.class).qrcodeReturnDetails(loadingPage, 10, observer);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Both counters reset to 1, so a refresh after loading several pages starts over and
        // parseData leaves page at 1.
        page = 1;
        loadingPage = 1;
        return ZData.createMiner(AfterSaleMiners.class).qrcodeReturnDetails(page, 10, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<QrCodeReturnDetailesModel.RecordsBean> data) {
        // With a total of 20, page 1 gives 10 < 20, so more is loaded; page 2 gives 20 < 20, which
        // is false. An exact multiple of 10 therefore stops without an extra empty request.
        int pageTotal = NumberUtil.parseInt(detailModel.getTotal());
        return page * 10 < pageTotal;
    }

    @Override
    protected ArrayList<QrCodeReturnDetailesModel.RecordsBean> parseData(DataMiner miner) {
        // The response must be this entity type, or the cast throws ClassCastException.
        AfterSaleMiners.QrCodeReturnDetailesEntity entity =
                (AfterSaleMiners.QrCodeReturnDetailesEntity) miner.getResponse();
        detailModel = entity.getData();
        // page advances only here, after the response for loadingPage has been parsed.
        page = loadingPage;
        // The cast requires getRecords to return an actual ArrayList instance. The model is kept
        // so hasMoreData can read the total.
        return detailModel.getRecords();
    }

}
