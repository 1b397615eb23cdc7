/*
 * Shows a refreshable, paged list of outbound return records, where each row can expand into its
 * delivery orders and their SKU lines. The base PTRListDataView calls createRefreshMiner or
 * createLoadMoreMiner to request a page from the return-goods service. It then calls parseData to
 * take the records out of the response and hasMoreData to decide whether another page may be
 * loaded. pageIndex and loadingPageIndex are shared by those calls: the miners set the page being
 * requested, and parseData makes it the current page only once a response is parsed. Each record
 * row builds two levels of nested adapters when it is bound.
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

public class OutOfStorageReturnRecordListView extends PTRListDataView<FSPReturnRecordModel.RecordsBean> {

    /**
     * Page numbers start at 1. Refresh resets this to 1 and load-more asks for the next page,
     * which parseData makes current.
     */
    private int pageIndex = 1;
    /**
     * Page number of the request in flight. parseData copies it into pageIndex, so a load-more
     * that never parses leaves pageIndex unchanged and the next attempt asks for the same page
     * again.
     */
    private int loadingPageIndex = 1;
    /**
     * Rows per request, sent as pageSize. hasMoreData also compares the returned count against it,
     * so changing it through setSize affects both.
     */
    private int pageSize = 10;

    /**
     * Created once in the constructor at 15dp square and reused by every bound row to mark records
     * whose alipay or deduction switch is 1.
     */
    Drawable deductionIcon,alipayIcon;

    public OutOfStorageReturnRecordListView(Context context) {
        this(context, null);
    }

    @Override
    protected RecyclerViewBaseAdapter<FSPReturnRecordModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<FSPReturnRecordModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pmp_record_item_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, FSPReturnRecordModel.RecordsBean data, int position) {
                TextView tvAccountTime = ViewUtil.findChildViewById(holder.itemView, R.id.tv_account_time);
                TextView tvStoreName = ViewUtil.findChildViewById(holder.itemView, R.id.tv_store_name);
                // The supplier name is joined to an empty string, so a null name becomes the text
                // "null". Each switch equal to 1 appends a placeholder segment that the following
                // setDrawable decorates with its icon. Any other value appends an empty segment.
                RxTextTool.of(data.getSupplierName() + "")
                        .append(data.getAlipaySwitch() == 1 ? "图片" : "").setDrawable(alipayIcon)
                        .append(data.getDeductionSwitch() == 1 ? "图片" : "").setDrawable(deductionIcon)
                        .into(tvStoreName);

                ZRecyclerView innerList = ViewUtil.findChildViewById(holder.itemView, R.id.purchase_list);
                View viewBg = ViewUtil.findChildViewById(holder.itemView, R.id.view_bg);

                tvAccountTime.setText(data.getReturnDate());
                TextView tvAccountPrice = ViewUtil.findChildViewById(holder.itemView, R.id.tv_account_price);
                // Always formats to two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
                tvAccountPrice.setText(new DecimalFormat("0.00").format(data.getReturnPrice()));
                TextView tvAccountNum = ViewUtil.findChildViewById(holder.itemView, R.id.tv_account_num);
                tvAccountNum.setText("共" + data.getReturnCount() + "件");

                final TextView tvMore = ViewUtil.findChildViewById(holder.itemView, R.id.tv_more);
                // Expansion state lives on the record, not the holder, so a recycled holder is
                // reset to match whichever record it now shows. Open shows the inner list and
                // hides the background view; closed does the reverse.
                innerList.setVisibility(data.isOpen() ? View.VISIBLE : View.GONE);
                viewBg.setVisibility(data.isOpen() ? View.GONE : View.VISIBLE);
                tvMore.setText(data.isOpen() ? "收起" : "更多");
                tvMore.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The toggle reads the inner list's visibility rather than isOpen; the two
                        // agree because bind sets both from the same flag. setOpen keeps the
                        // record in step so a later rebind restores the same state.
                        if (innerList.getVisibility() == View.VISIBLE) {
                            data.setOpen(false);
                            tvMore.setText("更多");
                            innerList.setVisibility(View.GONE);
                            viewBg.setVisibility(View.VISIBLE);
                        } else {
                            data.setOpen(true);
                            tvMore.setText("收起");
                            innerList.setVisibility(View.VISIBLE);
                            viewBg.setVisibility(View.GONE);
                        }
                    }
                });

                // A new adapter is created on every bind and given this record's delivery orders.
                // Each of its rows in turn creates a third-level adapter for that order's SKU
                // lines.
                RecyclerViewBaseAdapter<FSPReturnRecordModel.RecordsBean.InfoVOListBean, SimpleViewHolder> recordsListAdapter = new RecyclerViewBaseAdapter<FSPReturnRecordModel.RecordsBean.InfoVOListBean, SimpleViewHolder>() {

                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pmp_purchase_item_view, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, final FSPReturnRecordModel.RecordsBean.InfoVOListBean data, int position) {
                        ZRecyclerView lvRecordItem = ViewUtil.findChildViewById(holder.itemView, R.id.list);
                        lvRecordItem.setFocusableInTouchMode(false);
                        TextView tvPurchaseNo = ViewUtil.findChildViewById(holder.itemView, R.id.tv_purchase_no);
                        tvPurchaseNo.setText("出库单号：" + data.getReturnOrderNo());
                        RecyclerViewBaseAdapter<FSPReturnRecordModel.RecordsBean.InfoVOListBean.DetailVOListBean, SimpleViewHolder> codeListAdapter = new RecyclerViewBaseAdapter<FSPReturnRecordModel.RecordsBean.InfoVOListBean.DetailVOListBean, SimpleViewHolder>() {
                            @Override
                            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pmp_record_code_item_view, null));
                            }

                            @Override
                            protected void bindData(SimpleViewHolder holder, final FSPReturnRecordModel.RecordsBean.InfoVOListBean.DetailVOListBean detailVOListBean, int position) {
                                TextView tvGoodsCode = ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);
                                TextView tvProductPrice = ViewUtil.findChildViewById(holder.itemView, R.id.tv_product_price);
                                TextView tvNum = ViewUtil.findChildViewById(holder.itemView, R.id.tv_num);
                                tvGoodsCode.setText("商品编号:" + detailVOListBean.getSkuCode());
                                tvNum.setText("x" + detailVOListBean.getSkuNum());
                                // Same two-decimal format as the record total, applied to each
                                // SKU's price.
                                tvProductPrice.setText(new DecimalFormat("0.00").format(detailVOListBean.getSkuPrice()));
                                // Long-pressing the SKU code copies it and shows a toast.
                                // Returning true marks the long press as handled, so no click
                                // follows it.
                                tvGoodsCode.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        Utils.copyText(detailVOListBean.getSkuCode(), getContext());
                                        ToastUtil.showToast(getContext(), "复制成功");
                                        return true;
                                    }
                                });

                            }
                        };
                        // Data is set on the adapter before it is attached, and the list then gets
                        // zero-height vertical dividers.
                        codeListAdapter.setDataAndNotify(data.getDetailVOList());
                        lvRecordItem.setAdapter(codeListAdapter);
                        RecyclerViewUtil.setupVerticalDivided(lvRecordItem, 0);
                    }
                };
                recordsListAdapter.setDataAndNotify(data.getInfoVOList());
                innerList.setAdapter(recordsListAdapter);
                RecyclerViewUtil.setupVerticalDivided(innerList, 0);
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Asks for the page after the last one parsed, so after a refresh the first load-more asks for page 2.
        loadingPageIndex = pageIndex + 1;
        ArrayMap<String, Object> parameters = new ArrayMap<>();
        parameters.put("pageSize", pageSize);
        parameters.put("pageNum", loadingPageIndex);
        return ZData.createMiner(FSPReturnGoodsMiners.class).getOutboundDeliveryRecordPage(parameters, observer);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Both counters go back to 1 before the request is built, so a refresh always asks for
        // page 1. Once this response is parsed, the next load-more asks for page 2.
        pageIndex = 1;
        loadingPageIndex = 1;
        ArrayMap<String, Object> parameters = new ArrayMap<>();
        parameters.put("pageSize", pageSize);
        parameters.put("pageNum", pageIndex);
        return ZData.createMiner(FSPReturnGoodsMiners.class).getOutboundDeliveryRecordPage(parameters, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<FSPReturnRecordModel.RecordsBean> list) {
        // A full page means more may exist: with pageSize 10, a page of 10 records allows another
        // load-more, while a page of 7 stops it.
        return pageSize <= ListUtil.sizeOf(list);
    }

    @Override
    protected ArrayList<FSPReturnRecordModel.RecordsBean> parseData(DataMiner dataMiner) {
        // Both miners call getOutboundDeliveryRecordPage, so the response is cast to
        // FSPRecordListEntity. pageIndex advances only here, after a response has arrived.
        FSPReturnGoodsMiners.FSPRecordListEntity entity = (FSPReturnGoodsMiners.FSPRecordListEntity) dataMiner.getResponse();
        pageIndex = loadingPageIndex;
        return entity.getData().getRecords();
    }

    /**
     * Refresh overwrites this with 1. Load-more asks for the page after it, so setCurrent(3) makes the
     * next load-more ask for page 4.
     */
    public void setCurrent(int current) {
        this.pageIndex = current;
    }

    /**
     * Read at request time, so the new size applies from the next refresh or load-more and also
     * moves the threshold in hasMoreData.
     */
    public void setSize(int size) {
        this.pageSize = size;
    }

    public OutOfStorageReturnRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDividerHeight(0);
        deductionIcon = getContext().getResources().getDrawable(R.mipmap.di_icon);
        // Both icons get fixed 15dp square bounds converted to pixels, so they draw at that size
        // wherever the row text places them.
        deductionIcon.setBounds(0,0, DensityUtil.dip2px(getContext(),15f),DensityUtil.dip2px(getContext(),15f));
        alipayIcon = getContext().getResources().getDrawable(R.mipmap.alipay_icon);
        alipayIcon.setBounds(0,0, DensityUtil.dip2px(getContext(),15f),DensityUtil.dip2px(getContext(),15f));
    }
}
