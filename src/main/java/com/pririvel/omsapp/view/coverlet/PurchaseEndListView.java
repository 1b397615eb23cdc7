/*
 * Shows a paged, pull-to-refresh list of purchase-take records, each with a collapsible nested
 * list of its goods. A refresh fetches page 1 and a load-more fetches the next page, both using
 * the three stored filters. parseData then stores the response, makes the requested page number
 * current and posts the order totals on EventBus. hasMoreData decides from the stored total
 * whether more pages exist. createAdapter builds the rows and gives each record its own detail
 * adapter at bind time.
 */
package com.pririvel.omsapp.view.coverlet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.OrderPreparedEvent;
import com.pririvel.omsapp.model.PurchaseEndModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PurchaseEndListView extends PTRListDataView<PurchaseEndModel.RecordsBean> {

    /**
     * pageIndex is 1-based. createRefreshMiner resets it to 1, and createLoadMoreMiner fetches the next
     * page, which parseData makes current.
     */
    private int pageIndex = 1;
    /**
     * The page number most recently sent to the server. After page 2 is parsed, pageIndex is 2 and
     * the next load-more sends 3.
     */
    private int loadingPageIndex = 1;
    /**
     * Rows requested per page, sent with both refresh and load-more fetches.
     */
    private int pageSize = 10;
    /**
     * The latest parsed response. hasMoreData reads its total, and every parse replaces it.
     */
    private PurchaseEndModel pageData;
    /**
     * Filter values are null until set and are sent unchanged with every fetch.
     */
    private String storeName;
    private String sysGoodsCode;
    private String takeDate;

    public PurchaseEndListView(Context context) {
        super(context);
    }

    public PurchaseEndListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerViewBaseAdapter<PurchaseEndModel.RecordsBean, ?> createAdapter() {

        // Each outer row shows one record, and a nested recycler inside the row lists that
        // record's details.
        return new RecyclerViewBaseAdapter<PurchaseEndModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.view_purchase_end_list_item, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final PurchaseEndModel.RecordsBean record, int position) {
                ((ZImageView) ViewUtil.findChildViewById(holder.itemView, R.id.img_seller_head)).loadResource(R.mipmap.ic_buck);
                ((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_seller_name)).setText(record.getStoreName());
                ((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_purchase_orderSn)).setText(record.getPurchaseOrderSn());
                ((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_time)).setText(record.getTakeTime());
                // Declared final so the click listener below can capture these two views.
                final TextView tv_show = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_show);
                final ZRecyclerView childList = (ZRecyclerView) ViewUtil.findChildViewById(holder.itemView, R.id.list);

                TextView tv_num = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_num);
                // Appending "" makes a String whatever type getNum returns, so setText never takes
                // the int overload, which looks up a string resource.
                tv_num.setText(record.getNum() + "");
                tv_show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap flips the nested list between shown and hidden and sets the
                        // label to match the new state.
                        if (childList.getVisibility() == View.VISIBLE) {
                            childList.setVisibility(View.GONE);
                            tv_show.setText("展开");
                        } else {
                            childList.setVisibility(View.VISIBLE);
                            tv_show.setText("收起");
                        }
                    }
                });

                // A new detail adapter is built on every bind, so a recycled row never keeps the
                // previous record's details.
                RecyclerViewBaseAdapter<PurchaseEndModel.RecordsBean.DetailsBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<PurchaseEndModel.RecordsBean.DetailsBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_purchase_end_list_childitem, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, final PurchaseEndModel.RecordsBean.DetailsBean detailsBean, int position) {
                        ZImageView img = (ZImageView) holder.itemView.findViewById(R.id.zimg_picture);
                        final String url;
                        // A value containing "http" is a full URL. Anything else is a file name
                        // under a fixed path that ends in the outer record's store id.
                        if (detailsBean.getGoodsImg().contains("http")) {
                            url = detailsBean.getGoodsImg();
                        } else {
                            String urlPre = "http://images.example/store/goods/" + record.getStoreId() + "/";
                            url = urlPre + detailsBean.getGoodsImg();
                        }
                        img.loadImage(url);
                        // The single URL is wrapped in a one-item list because the preview screen
                        // takes a list and opens at index 0.
                        final ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(url);
                        img.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), imageList, 0, false));
                            }
                        });


                        ((TextView) holder.itemView.findViewById(R.id.tv_warehouse_entry_sn)).setText("入库单号：" + detailsBean.getOrderSn());
                        ((TextView) holder.itemView.findViewById(R.id.tv_barcode_name)).setText(detailsBean.getGoodsName());
                        ((TextView) holder.itemView.findViewById(R.id.tv_barcode_num)).setText("X" + detailsBean.getGoodsNum());
                        ((TextView) holder.itemView.findViewById(R.id.tv_product_id)).setText("商品编码：" + detailsBean.getSysGoodsCode());
                        ((TextView) holder.itemView.findViewById(R.id.tv_barcode_price)).setText("¥" + detailsBean.getGoodsPrice());

                    }
                };
                // The data is loaded into the adapter before it is attached, so the nested list
                // draws the details on its first layout.
                adapter.setDataAndNotify(record.getDetails());
                childList.setAdapter(adapter);
                RecyclerViewUtil.setupVerticalDivided(childList, 0);
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver callback) {
        // The counter is advanced only once the page sent is parsed.
        loadingPageIndex = pageIndex + 1;
        return ZData.createMiner(StowageMiners.class).fetchPurchaseTakeListPage(0, loadingPageIndex, pageSize, takeDate, sysGoodsCode, storeName, callback);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver callback) {
        // Both counters go back to 1, so a later load-more asks for page 2 no matter how far
        // earlier paging went.
        pageIndex = 1;
        loadingPageIndex = 1;
        return ZData.createMiner(StowageMiners.class).fetchPurchaseTakeListPage(0, pageIndex, pageSize, takeDate, sysGoodsCode, storeName, callback);
    }

    @Override
    protected boolean hasMoreData(ArrayList<PurchaseEndModel.RecordsBean> datas) {
        // Assumes 10 rows per page. With total 25, pages 1 and 2 report more (10 and 20 are below
        // 25), and page 3 stops (30 is not below 25). This reads pageData from the latest
        // parseData, so parsing must happen first.
        int total = NumberUtil.parseInt(pageData.getTotal());
        return pageIndex * 10 < total;
    }

    @Override
    protected ArrayList<PurchaseEndModel.RecordsBean> parseData(DataMiner miner) {
        // The miner's response must be a PurchaseEndEntity; otherwise this cast throws
        // ClassCastException.
        pageData = ((StowageMiners.PurchaseEndEntity) miner.getResponse()).getData();
        // The page requested by the miner that produced this response becomes current, and
        // hasMoreData multiplies that value.
        pageIndex = loadingPageIndex;
        if (pageData != null) {
            // Totals from every parsed page, load-more pages included, are posted for subscribers,
            // but only when the data is non-null.
            EventBus.getDefault().post(new OrderPreparedEvent(1, pageData.getTotalNum(), pageData.getTotalAmount()));
        }
        return pageData.getRecords();
    }

    /**
     * These setters only store the filter. It takes effect on the next createRefreshMiner or
     * createLoadMoreMiner.
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSysGoodsCode(String sysGoodsCode) {
        this.sysGoodsCode = sysGoodsCode;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }
}
