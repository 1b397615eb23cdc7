/*
 * Shows a paged list of return records, each with a date, price, item count and supplier label,
 * and a collapsible nested list of return orders that in turn list their goods lines. Paging runs
 * through three hooks: createRefreshMiner starts at page 1, createLoadMoreMiner asks for the next
 * page, and parseData makes the requested page current once its response is read. hasMoreData
 * compares each page's size with pageSize to decide whether to offer more. Expansion state lives
 * on each record through setOpen, so a row rebound after scrolling comes back as it was left.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPReturnRecordModel;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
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

public class FSPReturnRecordListView extends PTRListDataView<FSPReturnRecordModel.RecordsBean> {

    /**
     * Page numbers are 1-based. createRefreshMiner resets to 1, and createLoadMoreMiner asks for the next
     * page, which parseData makes current, so the request after the first page asks for pageNum 2.
     */
    private int currentPage = 1;
    /**
     * Page of the request in flight. currentPage advances to it only inside parseData, so a
     * load-more whose response is never parsed leaves the next load-more asking for the same page.
     */
    private int loadingPage = 1;
    /**
     * Used both as the request size and as the threshold in hasMoreData.
     */
    private int pageSize = 10;
    /**
     * Built once in the constructor as a 15dp square and shared by every row's supplier label.
     */
    Drawable diIconDrawable;
    Drawable alipayIconDrawable;

    /**
     * Builds a three-level adapter. Each record row makes a new adapter for its return orders on
     * every bind, and each order row makes a new adapter for its goods lines, so nested rows
     * always show the data of the record just bound.
     */
    @Override
    protected RecyclerViewBaseAdapter<FSPReturnRecordModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<FSPReturnRecordModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                View itemView = View.inflate(viewGroup.getContext(), R.layout.pmp_record_item_view, null);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void bindData(final SimpleViewHolder viewHolder, final FSPReturnRecordModel.RecordsBean record, int i) {
                TextView accountTime =ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_account_time);
                TextView storeName = ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_store_name);
                // Concatenating with an empty string turns a null supplier name into the text
                // null. Each icon is appended only when its switch equals 1.
                RxTextTool.of("" + record.getSupplierName())
                        .append(record.getAlipaySwitch() == 1 ? "图片" : "") .setDrawable(alipayIconDrawable)
                        .append(record.getDeductionSwitch() == 1 ? "图片" : "") .setDrawable(diIconDrawable)
                        .into(storeName);
                final ZRecyclerView purchaseList = ViewUtil.findChildViewById(viewHolder.itemView, R.id.purchase_list);
                final View viewBg = ViewUtil.findChildViewById(viewHolder.itemView, R.id.view_bg);
                accountTime.setText(record.getReturnDate());
                ((TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_account_price)).setText(new DecimalFormat("0.00").format(record.getReturnPrice()));
                ((TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_account_num)).setText("共" + record.getReturnCount() + "件");
                final TextView moreButton = ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_more);
                // Visibility comes from record.isOpen because holders are reused; the background
                // view is shown exactly when the list is hidden.
                if (record.isOpen()) {
                    purchaseList.setVisibility(View.VISIBLE);
                } else {
                    purchaseList.setVisibility(View.GONE);
                }
                viewBg.setVisibility(record.isOpen() ? View.GONE : View.VISIBLE);

                moreButton.setText(record.isOpen() ? "收起" : "更多");

                moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles from the list's current visibility and writes the new state back
                        // to the record, so a later rebind restores it. The button text, the list
                        // and the background change together in both branches.
                        if (purchaseList.getVisibility() == View.VISIBLE) {
                            record.setOpen(false);
                            moreButton.setText("更多");
                            purchaseList.setVisibility(View.GONE);
                            viewBg.setVisibility(View.VISIBLE);
                        } else {
                            record.setOpen(true);
                            moreButton.setText("收起");
                            purchaseList.setVisibility(View.VISIBLE);
                            viewBg.setVisibility(View.GONE);
                        }
                    }
                });

                RecyclerViewBaseAdapter<FSPReturnRecordModel.RecordsBean.InfoVOListBean, SimpleViewHolder> purchaseAdapter = new RecyclerViewBaseAdapter<FSPReturnRecordModel.RecordsBean.InfoVOListBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                        View itemView = View.inflate(viewGroup.getContext(), R.layout.pmp_purchase_item_view, null);
                        return new SimpleViewHolder(itemView);
                    }

                    @Override
                    protected void bindData(SimpleViewHolder viewHolder, final FSPReturnRecordModel.RecordsBean.InfoVOListBean purchaseBean, int i) {
                        ZRecyclerView list = ViewUtil.findChildViewById(viewHolder.itemView, R.id.list);
                        list.setFocusableInTouchMode(false);
                        TextView purchaseNo = ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_purchase_no);
                        // A returnType of 2 labels the number as an outbound return order number;
                        // any other type labels it as an after-sale order number.
                        purchaseNo.setText((record.getReturnType() == 2 ? "退货出库单号：" : "售后单号：") + purchaseBean.getReturnOrderNo());

                        RecyclerViewBaseAdapter<FSPReturnRecordModel.RecordsBean.InfoVOListBean.DetailVOListBean, SimpleViewHolder> recordAdapter = new RecyclerViewBaseAdapter<FSPReturnRecordModel.RecordsBean.InfoVOListBean.DetailVOListBean, SimpleViewHolder>() {
                            @Override
                            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                                View itemView = View.inflate(viewGroup.getContext(), R.layout.pmp_record_code_item_view, null);
                                return new SimpleViewHolder(itemView);
                            }

                            @Override
                            protected void bindData(SimpleViewHolder viewHolder, final FSPReturnRecordModel.RecordsBean.InfoVOListBean.DetailVOListBean detailVOListBean, int i) {
                                TextView goodsNum = ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_goods_code);
                                TextView price = ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_product_price);
                                TextView itemNum = ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_num);
                                goodsNum.setText("商品编号:" + detailVOListBean.getSkuCode());
                                itemNum.setText("x" + detailVOListBean.getSkuNum());
                                price.setText(new DecimalFormat("0.00").format(detailVOListBean.getSkuPrice()));
                                // A long press passes the SKU code to Utils.copyText and shows a
                                // toast; returning true consumes the press.
                                goodsNum.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        Utils.copyText(detailVOListBean.getSkuCode(), FSPReturnRecordListView.this.getContext());
                                        ToastUtil.showToastAsync(FSPReturnRecordListView.this.getContext(), "复制成功");
                                        return  true;
                                    }
                                });
                            }
                        };
                        recordAdapter.setDataAndNotify(purchaseBean.getDetailVOList());
                        list.setAdapter(recordAdapter);
                        RecyclerViewUtil.setupVerticalDivided(list, 0);

                    }
                };


                purchaseAdapter.setDataAndNotify(record.getInfoVOList());
                purchaseList.setAdapter(purchaseAdapter);
                RecyclerViewUtil.setupVerticalDivided(purchaseList, 0);
            }
        };
    }

    /**
     * Builds the same request as refresh with pageNum set to loadingPage, e.g. after page 2 has
     * been parsed this asks for page 3.
     */
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Each call asks for the page after the last one parsed.
        loadingPage = currentPage + 1;
        ArrayMap<String, Object> paramsArrayMap = new ArrayMap<>();
        paramsArrayMap.put("pageSize", pageSize);
        paramsArrayMap.put("pageNum", loadingPage);
        return ZData.createMiner(FSPReturnGoodsMiners.class).getFmcgDeliveryRecordPage(paramsArrayMap, dataMinerObserver);

    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Both counters go back to 1, dropping any value from setCurrent, and page 1 is requested.
        currentPage = 1;
        loadingPage = 1;
        ArrayMap<String, Object> paramsArrayMap = new ArrayMap<>();
        paramsArrayMap.put("pageSize", pageSize);
        paramsArrayMap.put("pageNum", currentPage);
        return ZData.createMiner(FSPReturnGoodsMiners.class).getFmcgDeliveryRecordPage(paramsArrayMap, dataMinerObserver);
    }

    @Override
    protected boolean hasMoreData(ArrayList<FSPReturnRecordModel.RecordsBean> dataList) {
        // A full page means there may be more: with pageSize 10, a page of 10 records returns true
        // and a page of 7 returns false.
        return pageSize <= ListUtil.sizeOf(dataList);
    }

    /**
     * Unwraps the record page and marks the requested page as current before returning its
     * records.
     */
    @Override
    protected ArrayList<FSPReturnRecordModel.RecordsBean> parseData(DataMiner dataMiner) {
        FSPReturnRecordModel recordModel = ((FSPReturnGoodsMiners.FSPRecordListEntity)dataMiner.getResponse()).getData();
        currentPage = loadingPage;
        return recordModel.getRecords();
    }

    /**
     * createRefreshMiner resets this to 1, so it only affects a following createLoadMoreMiner.
     */
    public void setCurrent(int currentPage) {
        this.currentPage = currentPage;
    }
    /**
     * Changes the page size for both requests and for the hasMoreData threshold, from the next
     * request on.
     */
    public void setSize(int pageSize) {
        this.pageSize = pageSize;
    }
    public FSPReturnRecordListView(Context context) {
        this(context, null);
    }

    /**
     * Removes list dividers and prepares both icons once for all rows.
     */
    public FSPReturnRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDividerHeight(0);
        diIconDrawable = getContext().getResources().getDrawable(com.pririvel.omsapp.R.mipmap.di_icon);
        diIconDrawable .setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));

        alipayIconDrawable = getContext().getResources().getDrawable(com.pririvel.omsapp.R.mipmap.alipay_icon);
        alipayIconDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
    }
}
