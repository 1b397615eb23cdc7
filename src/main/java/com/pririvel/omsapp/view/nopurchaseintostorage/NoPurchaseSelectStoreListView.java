/*
 * Pull-to-refresh, paged list of suppliers fetched through
 * NoPurchaseIntoStorageMiners.getSuppliersPage; each row shows the supplier's name and id and a
 * status label. Refresh requests page 1, and load-more requests the page after the last one
 * parsed. parseData commits the requested page number only when a response is parsed. An optional
 * supplierName filter, set with setSupplierName, is read each time a request is built. Tapping a
 * row passes its record to the registered OnCallBackListener.
 */
package com.pririvel.omsapp.view.nopurchaseintostorage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.NoPurchaseStoreListModel;
import com.pririvel.omsapp.service.NoPurchaseIntoStorageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class NoPurchaseSelectStoreListView extends PTRListDataView<NoPurchaseStoreListModel.RecordsBean> {

    /**
     * Last page whose response reached parseData; the next load-more requests the page after it.
     */
    private int pageIndex = 1;
    /**
     * Page number of the request in flight; parseData copies it into pageIndex.
     */
    private int loadingPageIndex = 1;

    /**
     * Sent as size in both requests and used by hasMoreData as the full-page threshold.
     */
    private int pageSize = 10;

    private OnCallBackListener onCallBackListener;

    private String supplierName;
    @Override
    protected RecyclerViewBaseAdapter<NoPurchaseStoreListModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<NoPurchaseStoreListModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_no_purchase_select_store_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder,
                                    NoPurchaseStoreListModel.RecordsBean bean, int position) {
                TextView tvSupplierName = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_supplierName);
                TextView tvSupplierId = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_supplierId);
                TextView tvStatus = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_status);
                tvSupplierName.setText(bean.getSupplierName());
                tvSupplierId.setText("供应商编码："+bean.getSupplierId());
                // The label is shown only when status equals 2 and hidden for every other value.
                tvStatus.setVisibility(bean.getStatus()==2?View.VISIBLE:View.GONE);
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<NoPurchaseStoreListModel.RecordsBean>() {
            @Override
            public void onItemClick(View itemView, NoPurchaseStoreListModel.RecordsBean item, int position) {
                // Taps are dropped when no listener is registered.
                if(onCallBackListener!=null){
                    onCallBackListener.onItemSelected(item);
                }
            }
        });
    }

    @Override
    protected boolean hasMoreData(ArrayList<NoPurchaseStoreListModel.RecordsBean> dataEntityList) {
        // A full page means more may follow. With size 10, a response of 10 records keeps
        // load-more enabled, while 7 records end it. A last page of exactly 10 records costs one
        // extra request that returns fewer.
        return this.pageSize <= ListUtil.sizeOf(dataEntityList);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Incremented once the requested page is parsed, so the first load-more asks for page 2
        // after a refresh of page 1.
        loadingPageIndex = pageIndex + 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Unlike refresh, supplierName is always put here, even when it is null or empty.
        params.put("current",loadingPageIndex);
        params.put("platform",20);
        params.put("supplierName",supplierName);
        params.put("size", pageSize);
        return ZData.createMiner(NoPurchaseIntoStorageMiners.class).getSuppliersPage(params,observer);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Both counters reset so a later load-more continues from page 2.
        pageIndex=1;
        loadingPageIndex=1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("current",pageIndex);
        params.put("platform",20);
        // An empty filter is left out, so the request carries no supplierName key.
        if(StringUtil.isNotEmpty(supplierName))
        params.put("supplierName",supplierName);
        params.put("size", pageSize);
        return ZData.createMiner(NoPurchaseIntoStorageMiners.class).getSuppliersPage(params,observer);
    }

    @Override
    protected ArrayList<NoPurchaseStoreListModel.RecordsBean> parseData(DataMiner dataMiner) {
        // Assumes the miner's response is a NoPurchaseStoreListDataEntity; any other type fails
        // this cast.
        NoPurchaseIntoStorageMiners.NoPurchaseStoreListDataEntity dataEntity = (NoPurchaseIntoStorageMiners.NoPurchaseStoreListDataEntity)dataMiner.getResponse();
        NoPurchaseStoreListModel model = dataEntity.getData();
        // Because the page is committed here, a request whose response is never parsed leaves
        // pageIndex unchanged. The next load-more then asks for the same page again.
        pageIndex = loadingPageIndex;
        ArrayList<NoPurchaseStoreListModel.RecordsBean> records = model.getRecords();
        return records;
    }

    public NoPurchaseSelectStoreListView(Context context) {
        super(context);
    }

    public NoPurchaseSelectStoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCallBackListener(
            OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    public interface OnCallBackListener{
        void onItemSelected(NoPurchaseStoreListModel.RecordsBean item);
    }

    /**
     * Takes effect on the next refresh or load-more, since the value is read only when a request
     * is built.
     */
    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
