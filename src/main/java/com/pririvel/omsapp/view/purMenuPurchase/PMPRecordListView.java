/*
 * Shows a pull-to-refresh, paged list of purchase records: one row per supplier record, with its
 * purchase orders and their SKU lines nested inside. createRefreshMiner and createLoadMoreMiner
 * each build a getPurchaseRecordPage request carrying pageSize and pageNum. parseData takes the
 * records from the response and commits the requested page number. hasMoreData then decides from
 * the page size whether load-more stays on. pageNum and loadingPageNum are the state these steps
 * share, and each row's expanded or collapsed choice is kept on the record itself.
 */
package com.pririvel.omsapp.view.purMenuPurchase;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PMPRecordModel;
import com.pririvel.omsapp.service.PMPMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 功能：俺只要采购列表
 */
public class PMPRecordListView extends PTRListDataView<PMPRecordModel.RecordsBean> {
    /**
     * Pages are 1-based. Refresh resets this to 1, and load-more increments it once the requested
     * page is parsed.
     */
    private int pageNum = 1;
    /**
     * Page currently being requested; it is copied into pageNum only in parseData. Trace: with
     * pageNum 1, load-more sets this to 2 and asks for page 2; if parsing is never reached,
     * pageNum stays 1 and the next load-more asks for page 2 again.
     */
    private int loadingPageNum = 1;
    /**
     * Used both as the request size and as the full-page test in hasMoreData.
     */
    private int pageSize = 10;

    public PMPRecordListView(Context context) {
        this(context, null);
    }

    public PMPRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);

        // Both icons are loaded once and sized to 15dp squares, which a drawable needs before it
        // can be drawn inline in text; every row shares these two instances.
        deductionIcon = getContext().getResources().getDrawable(R.mipmap.di_icon);
        deductionIcon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        alipayIcon = getContext().getResources().getDrawable(R.mipmap.alipay_icon);
        alipayIcon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
    }

    @Override
    protected RecyclerViewBaseAdapter<PMPRecordModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PMPRecordModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Inflated with a null parent, so the layout parameters on the item's XML root are
                // not applied.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pmp_record_item_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, PMPRecordModel.RecordsBean bean, int position) {
                TextView tvAccountTime = ViewUtil.findChildViewById(holder.itemView, R.id.tv_account_time);
                TextView tvStoreName = ViewUtil.findChildViewById(holder.itemView, R.id.tv_store_name);
                // Builds the supplier name followed by a placeholder piece for each switch that
                // equals 1, with the alipay or deduction icon attached to it; a switch with any
                // other value appends an empty piece. The "" + prefix turns a null name into the
                // text null.
                RxTextTool.of("" + bean.getSupplierName())
                        .append(bean.getAlipaySwitch() == 1 ? "图片" : "")
                        .setDrawable(alipayIcon)
                        .append(bean.getDeductionSwitch() == 1 ? "图片" : "")
                        .setDrawable(deductionIcon)
                        .into(tvStoreName);

                ZRecyclerView purchaseList = ViewUtil.findChildViewById(holder.itemView, R.id.purchase_list);
                View viewBg = ViewUtil.findChildViewById(holder.itemView, R.id.view_bg);
                tvAccountTime.setText(bean.getPickUpTime());
                ((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_account_price)).setText(new DecimalFormat("0.00").format(bean.getTotalPirce()));
                ((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_account_num)).setText("共" + bean.getPurchaseCount() + "件");
                TextView tvMore = ViewUtil.findChildViewById(holder.itemView, R.id.tv_more);
                // Visibility is set from the record's open flag on every bind, because holders are
                // recycled and would otherwise keep another record's state.
                purchaseList.setVisibility(bean.isOpen() ? VISIBLE : GONE);
                viewBg.setVisibility(bean.isOpen() ? GONE : VISIBLE);
                tvMore.setText(bean.isOpen() ? "收起" : "更多");
                tvMore.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The branch is chosen from the list's current visibility. The record's
                        // flag is updated too, so the choice survives scrolling the row away and
                        // back.
                        if (purchaseList.getVisibility() == VISIBLE) {
                            bean.setOpen(false);
                            tvMore.setText("更多");
                            purchaseList.setVisibility(GONE);
                            viewBg.setVisibility(VISIBLE);
                        } else {
                            bean.setOpen(true);
                            tvMore.setText("收起");
                            purchaseList.setVisibility(VISIBLE);
                            viewBg.setVisibility(GONE);
                        }
                    }
                });
                //采购单列表
                RecyclerViewBaseAdapter<PMPRecordModel.RecordsBean.PurchaseRecordsInfoBean, SimpleViewHolder> purchaseAdapter = new RecyclerViewBaseAdapter<PMPRecordModel.RecordsBean.PurchaseRecordsInfoBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pmp_purchase_item_view, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, PMPRecordModel.RecordsBean.PurchaseRecordsInfoBean bean, int position) {
                        RecyclerView detailList = ViewUtil.findChildViewById(holder.itemView, R.id.list);
                        ((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_purchase_no)).setText("采购单号：" + bean.getPurchaseOrderNo());
                        //商品列表
                        RecyclerViewBaseAdapter<PMPRecordModel.RecordsBean.PurchaseRecordsInfoBean.DetailsListBean, SimpleViewHolder> detailAdapter = new RecyclerViewBaseAdapter<PMPRecordModel.RecordsBean.PurchaseRecordsInfoBean.DetailsListBean, SimpleViewHolder>() {
                            @Override
                            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pmp_record_code_item_view, null));
                            }

                            @Override
                            protected void bindData(SimpleViewHolder holder, PMPRecordModel.RecordsBean.PurchaseRecordsInfoBean.DetailsListBean bean, int position) {
                                TextView tvGoodsCode = ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);
                                TextView tvProductPrice = ViewUtil.findChildViewById(holder.itemView, R.id.tv_product_price);
                                TextView tvNum = ViewUtil.findChildViewById(holder.itemView, R.id.tv_num);
                                tvGoodsCode.setText("商品编号:" + bean.getSkuCode());
                                tvNum.setText("x" + bean.getSkuNum());
                                tvProductPrice.setText(new DecimalFormat("0.00").format(bean.getPrice()));

                                // A long press copies the SKU code and shows a toast; returning
                                // true consumes the event, so no click follows it.
                                tvGoodsCode.setOnLongClickListener(new OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        Utils.copyText(bean.getSkuCode(), PMPRecordListView.this.getContext());
                                        ToastUtil.showToastAsync(PMPRecordListView.this.getContext(), "复制成功");
                                        return true;
                                    }
                                });
                            }
                        };
                        detailAdapter.setDataAndNotify(bean.getDetailsList());
                        detailList.setAdapter(detailAdapter);
                        //分割线
                        RecyclerViewUtil.setupVerticalDivided(detailList, 0);
                    }
                };
                purchaseAdapter.setDataAndNotify(bean.getPurchaseRecordsInfo());
                purchaseList.setAdapter(purchaseAdapter);
                RecyclerViewUtil.setupVerticalDivided(purchaseList, 0);
            }
        };
    }

    /**
     * The next page is requested; the page number is incremented once it is parsed. After a refresh
     * (page 1), the first load-more asks for page 2.
     */
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        loadingPageNum = pageNum + 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageSize", pageSize);
        params.put("pageNum", loadingPageNum);
        return ZData.createMiner(PMPMiners.class).getPurchaseRecordPage(params, observer);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Both counters go back to 1, so parseData commits page 1 and the next load-more asks for
        // page 2.
        pageNum = 1;
        loadingPageNum = 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        return ZData.createMiner(PMPMiners.class).getPurchaseRecordPage(params, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<PMPRecordModel.RecordsBean> data) {
        // A full page means more may follow. With pageSize 10, a page of 10 records keeps
        // load-more on and a page of 7 turns it off; a last page of exactly 10 costs one more
        // request, which returns fewer.
        return pageSize <= ListUtil.sizeOf(data);
    }

    @Override
    protected ArrayList<PMPRecordModel.RecordsBean> parseData(DataMiner miner) {
        // The response is cast to RecordListEntity, so the miner must be one built by
        // getPurchaseRecordPage.
        PMPMiners.RecordListEntity listEntity = (PMPMiners.RecordListEntity) miner.getResponse();
        // The page is committed here rather than when the request is built, so pageNum only moves
        // forward once a response has been read.
        pageNum = loadingPageNum;
        return listEntity.getData().getRecords();
    }

    /**
     * Overrides the page counter directly. The next load-more requests this value plus one, while
     * a refresh resets it to 1.
     */
    public void setCurrent(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Also sets the threshold hasMoreData compares against.
     */
    public void setSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Set in the constructor before any row is bound; bindData reads them for every row.
     */
    Drawable deductionIcon;
    Drawable alipayIcon;
}
