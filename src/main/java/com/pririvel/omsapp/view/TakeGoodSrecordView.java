/*
 * Shows a refreshable, paged list of goods pickup records, and each row holds a collapsible nested
 * list of its individual items. Refresh and load-more both request pages from StowageMiners with
 * the same page size and filter arguments. pageIndex tracks the last page requested and is rolled
 * back when a load-more fails. parseData keeps the whole response model so that hasMoreData can
 * compare the loaded pages with the server's total. A row whose getAlipay() is 1 shows an extra
 * button that fetches a bill by the record's task number and opens it in StockBillDialog.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.AliPayBillModel;
import com.pririvel.omsapp.model.GoodsRecordModel;
import com.pririvel.omsapp.model.RecordPagingModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TakeGoodSrecordView extends PTRListDataView<GoodsRecordModel.DataBaseX> {
    /**
     * pageIndex is 1-based and holds the last page requested; homeDeliveryServiceStock selects the
     * filter arguments sent with every page request.
     */
    private int pageIndex=1,pageSize=10,homeDeliveryServiceStock =0;
    /**
     * The latest parsed response, kept for its total count.
     */
    private GoodsRecordModel goodsRecordModel;
    public TakeGoodSrecordView(Context context) {
        this(context,null);
    }

    public TakeGoodSrecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<GoodsRecordModel.DataBaseX, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<GoodsRecordModel.DataBaseX,SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.account_stair_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, GoodsRecordModel.DataBaseX record, int position) {
                TextView tvAccountTime = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_account_time);
                final TextView zfbRecord = (TextView) ViewUtil.findChildViewById(holder.itemView,R.id.tv_zfb_record);
                zfbRecord.setVisibility(record.getAlipay() == 1 ? View.VISIBLE :GONE);
                tvAccountTime.setText(record.getCreateTime());
                TextView tvAccountPrice = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_account_price);
                // With the pattern 0.00 the price always shows two decimals, so 12.5 becomes 12.50
                // and 3 becomes 3.00.
                DecimalFormat decimal   =   new   DecimalFormat("0.00");
                tvAccountPrice.setText(decimal.format(record.getGoodsPrice()));
                TextView tvAccountNum = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_account_num);
                tvAccountNum.setText("拿货"+record.getGoodsNum()+"件");
                TextView tvMore= (TextView) ViewUtil.findChildViewById(holder.itemView,R.id.tv_more);
                final View viewBg = ViewUtil.findChildViewById(holder.itemView,R.id.view_bg);
                final ZRecyclerView zRecyclerView = (ZRecyclerView) ViewUtil.findChildViewById(holder.itemView,R.id.list);
                zRecyclerView.setFocusableInTouchMode(false);
                // A recycled holder may have been left expanded, so every bind starts the row
                // collapsed, with the nested list hidden and the background view shown.
                zRecyclerView.setVisibility(GONE);
                viewBg.setVisibility(VISIBLE);
                // Tapping the more label swaps the visibility of the nested list and the
                // background view, so exactly one of them shows at a time.
                tvMore.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(zRecyclerView.getVisibility() == VISIBLE){
                            zRecyclerView.setVisibility(GONE);
                            viewBg.setVisibility(VISIBLE);
                        }else {
                            zRecyclerView.setVisibility(VISIBLE);
                            viewBg.setVisibility(GONE);
                        }
                    }
                });

                // The bill is fetched only on tap, and the button is visible only for records
                // whose getAlipay() is 1.
                zfbRecord.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadAliPayBill(record.getTaskNo());

                    }
                });
                // A fresh inner adapter is built on every bind, filled with this record's item
                // list and then attached to the nested list.
                RecyclerViewBaseAdapter<RecordPagingModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<RecordPagingModel, SimpleViewHolder>() {


                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.account_secondlevel_view, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, final RecordPagingModel model, int position) {

                        TextView tvGoodsCode = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);
                        TextView tvOutOrderSn = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_out_order_sn);
                        TextView outUniqueCode = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_out_unique_code);
                        TextView tvProductPrice = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_product_price);
                        TextView tvProductStock = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_product_stock);
                        TextView offlineTextView = (TextView) ViewUtil.findChildViewById(holder.itemView,R.id.tv_offline_tip);
                        TextView WphIconView = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_wph_icon);

                        offlineTextView.setVisibility(model.isNoPayTakeGoods() ? VISIBLE :GONE);

                        tvGoodsCode.setText("商品唯一码:" + model.getUniqueCode());
                        tvOutOrderSn.setText("店铺订单号:" + model.getOutOrderSn());
                        // The external tag line is hidden when the tag is empty, although its text
                        // is still set.
                        outUniqueCode.setVisibility(StringUtil.isNotEmpty(model.getOutUniqueCode()) ?VISIBLE :GONE);
                        outUniqueCode.setText("外部商品标签:" + model.getOutUniqueCode());
                        DecimalFormat decimal = new DecimalFormat("0.00");
                        tvProductPrice.setText(decimal.format(model.getGoodsPrice()));
                        // Only the state string "0" selects the first label and colour; every
                        // other state gets the second pair.
                        if (model.getState().equals("0")) {
                            tvProductStock.setText("已备货");
                            tvProductStock.setTextColor(TakeGoodSrecordView.this.getResources().getColor(R.color.tv_register_color));
                        } else {
                            tvProductStock.setText("撤销备货");
                            tvProductStock.setTextColor(TakeGoodSrecordView.this.getResources().getColor(R.color.common_13));
                        }
                        // vphFlag values 1 and 2 each show the badge with their own text and
                        // background; any other value hides it.
                        if (model.getVphFlag() == 1) {
                            WphIconView.setVisibility(VISIBLE);
                            WphIconView.setText("唯jit");
                            WphIconView.setBackgroundResource(R.drawable.bg_round_0000_5_solid_6c63ff);
                        } else if (model.getVphFlag() == 2) {
                            WphIconView.setVisibility(VISIBLE);
                            WphIconView.setText("唯jitx");
                            WphIconView.setBackgroundResource(R.drawable.bg_round_0000_5_solid_1981fb);
                        } else {
                            WphIconView.setVisibility(GONE);
                        }

                        ImageView imageView = holder.itemView.findViewById(R.id.iv_jd);
                        imageView.setVisibility(model.getIsJd() == 1 ? VISIBLE : GONE);

                        // Long-pressing the code copies it. Returning true marks the long press as
                        // consumed, so it does not also fire as a click.
                        tvGoodsCode.setOnLongClickListener(new OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                Utils.copyText(model.getUniqueCode(),TakeGoodSrecordView.this.getContext());
                                ToastUtil.showToastAsync(TakeGoodSrecordView.this.getContext(),"复制成功");
                                return true;
                            }
                        });
                    }
                };
                adapter.setDataAndNotify(record.getTakeGoodsRecords());
                zRecyclerView.setAdapter(adapter);
                RecyclerViewUtil.setupVerticalDivided(zRecyclerView,0);

            }
        };

    }

    /**
     * Fetches the bill for one task number and shows it in a StockBillDialog. The success callback
     * switches to the UI thread before reading the response, so the dialog is created there. A
     * response without data shows nothing, and errors return false with no further handling here.
     */
    private void loadAliPayBill(String taskNo) {
        ZData.createMiner(StowageMiners.class).fetchAliPayRecord(taskNo, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AliPayBillModel model = ((StowageMiners.AliPayRecordEntity)dataMiner.getResponse()).getData();
                        if(model != null){
                            StockBillDialog.create(getContext(),model).show();
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver callback) {
        // The index is advanced before the request, so createLoadMoreMiner asks for the page after the last
        // one loaded.
        pageIndex++;
        // requestedPage captures the page this call asked for, so a later failure can tell whether
        // pageIndex has moved since then.
        final int requestedPage = pageIndex;
        DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                callback.onDataSuccess(dataMiner);
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // A failed page is asked for again on the next load-more.
                if (pageIndex == requestedPage) {
                    // Example: with pageIndex at 2, load-more sets it to 3. If page 3 fails while
                    // pageIndex is still 3, it goes back to 2 and the next load-more asks for page
                    // 3 again. If a refresh has reset pageIndex to 1 in the meantime, the values
                    // differ and the refresh's index is kept.
                    pageIndex = requestedPage - 1;
                }
                return callback.onDataError(dataMiner, error);
            }
        };

        // Filter arguments by homeDeliveryServiceStock: 0 sends (1, 0), 1 sends (3, 0) and 2 sends
        // (1, 2); any other value also sends (1, 0).
        return ZData.createMiner(StowageMiners.class).fetchGoodsRecordPage(pageIndex, pageSize, homeDeliveryServiceStock == 1 ? 3 : 1,homeDeliveryServiceStock == 2 ? 2 : 0,observer);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver callback) {
        // A refresh always restarts from page 1 and discards any index set by load-more or
        // setCurrent. It needs no rollback wrapper, because a failed first page leaves the index
        // at 1.
        pageIndex=1;
        return ZData.createMiner(StowageMiners.class).fetchGoodsRecordPage(pageIndex, pageSize, homeDeliveryServiceStock == 1 ? 3 : 1,homeDeliveryServiceStock == 2 ? 2 : 0, callback);
    }

    @Override
    protected boolean hasMoreData(ArrayList<GoodsRecordModel.DataBaseX> datas) {
        // total comes from the model that parseData stored for the latest response, converted with
        // NumberUtil.parseInt.
        int total = NumberUtil.parseInt(goodsRecordModel.getTotal());
        // pageIndex*pageSize counts the records the loaded pages can hold. With size 10 and total
        // 25, page 2 gives 20 < 25, so more is loaded; page 3 gives 30, which stops it.
        return pageIndex*pageSize < total;
    }

    @Override
    protected ArrayList<GoodsRecordModel.DataBaseX> parseData(DataMiner dataMiner) {
        // The whole model is kept, not just its records, because hasMoreData needs its total.
        GoodsRecordModel recordModel = ((StowageMiners.GoodsRecordEntity) dataMiner.getResponse()).getData();
        goodsRecordModel = recordModel;
        return  recordModel.getRecords();
    }

    /**
     * Sets the page index directly, so the next load-more requests the page after it:
     * setCurrent(4) followed by load-more asks for page 5. A refresh still resets the index to 1.
     */
    public void setCurrent(int current){
        this.pageIndex=current;

    }
    /**
     * The size is used both in requests and in the hasMoreData count, so changing it between pages
     * shifts that count.
     */
    public void setSize(int size){
        this.pageSize=size;

    }
    /**
     * Only stores the value; it takes effect on the next refresh or load-more request.
     */
    public void setHomeDeliveryServiceStock(int homeDeliveryServiceStock){
        this.homeDeliveryServiceStock=homeDeliveryServiceStock;

    }
}
