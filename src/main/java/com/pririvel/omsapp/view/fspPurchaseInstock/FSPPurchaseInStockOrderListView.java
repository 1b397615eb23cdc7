/*
 * Shows a paged, pull-to-refresh list of purchase orders waiting to be stocked in, with a check
 * box on each row. The filters set through the setters (picker ids, order numbers, supplier ids
 * and the wait-count flag) go with each page request to getOrderPage. Refresh resets paging,
 * load-more asks for the page after pageNum, and parseData commits the page number and returns the
 * page's records. Check state lives on each RecordsBean. Each toggle and each parse tells
 * OnCheckChangeListener whether any row is checked, and openConfirmGoods passes the checked order
 * numbers to the confirm-goods activity.
 */
package com.pririvel.omsapp.view.fspPurchaseInstock;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.FSPPurchaseInStockConfirmGoodsActivity;
import com.pririvel.omsapp.model.FDPPurchaseInStockOrderListModel;
import com.pririvel.omsapp.service.FSPPurchaseInStockMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class FSPPurchaseInStockOrderListView extends PTRListDataView<FDPPurchaseInStockOrderListModel.RecordsBean> {
    /**
     * Refresh sets this back to 1, and each load-more asks for the next page and raises it once
     * that page is parsed. A refresh followed by two load-mores asks for pages 1, 2 and 3.
     */
    int pageNum = 1;
    /**
     * The page being requested; pageNum takes this value only when parseData runs for that page.
     */
    int loadingPageNum = 1;
    /**
     * Also the threshold hasMoreData uses to decide whether another page may exist.
     */
    int pageSize = 10;
    //是否开启仓库待入库数量大于0查询
    boolean openWarehouseWaitNumGtZero = false;
    private List<String> purchaseOrderNoList = new ArrayList<>();
    private List<Integer> pickerIdList = new ArrayList<>();
    private List<Integer> supplierIdList = new ArrayList<>();
    private OnCheckChangeListener onCheckChangeListener;


    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    public void setOpenWarehouseWaitNumGtZero(boolean openWarehouseWaitNumGtZero) {
        this.openWarehouseWaitNumGtZero = openWarehouseWaitNumGtZero;
    }

    public void setPickerIdList(List<Integer> pickerIdList) {
        this.pickerIdList = pickerIdList;
    }

    public void setPurchaseOrderNoList(List<String> purchaseOrderNoList) {
        this.purchaseOrderNoList = purchaseOrderNoList;
    }

    public void setSupplierIdList(List<Integer> supplierIdList) {
        this.supplierIdList = supplierIdList;
    }

    public FSPPurchaseInStockOrderListView(Context context) {
        this(context, null);
    }

    public FSPPurchaseInStockOrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDividerHeight(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<FDPPurchaseInStockOrderListModel.RecordsBean, ?> createAdapter() {

        return new RecyclerViewBaseAdapter<FDPPurchaseInStockOrderListModel.RecordsBean, SimpleViewHolder>() {


            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int i) {
                return new SimpleViewHolder(View.inflate(
                        parent.getContext(), R.layout.item_fsp_purchase_in_stock_order_list, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, FDPPurchaseInStockOrderListModel.RecordsBean data, int position) {
                // Views are looked up again on every bind because the plain SimpleViewHolder keeps
                // no references.
                final CheckedTextView checkBox = ViewUtil.findChildViewById(holder.itemView, R.id.ctv_check);
                TextView purchaseNoText = ViewUtil.findChildViewById(holder.itemView, R.id.tv_purchase_no);
                TextView storeText = ViewUtil.findChildViewById(holder.itemView, R.id.tv_store);
                TextView totalNumText = ViewUtil.findChildViewById(holder.itemView, R.id.tv_purchase_total_num);
                TextView pickerText = ViewUtil.findChildViewById(holder.itemView, R.id.tv_picker);
                TextView waitInStockText = ViewUtil.findChildViewById(holder.itemView, R.id.tv_wait_in_stock);
                checkBox.setChecked(data.isCheck());
                // The click flips the box, then copies its new state into the bean so the state
                // survives rebinding and is seen by getHasCheck and openConfirmGoods.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBox.setChecked(!checkBox.isChecked());
                        data.setCheck(checkBox.isChecked());
                        if (onCheckChangeListener != null) {
                            onCheckChangeListener.onCheckChanged(getHasCheck());
                        }
                    }
                });
                purchaseNoText.setText(data.getPurchaseOrderNo());
                storeText.setText(data.getSupplierName());
                totalNumText.setText("采购总数：" + data.getTotalNum());
                pickerText.setText("拿货员：" + data.getPickerName());
                // The line is hidden when the warehouse waiting count is 0 or less, but its text
                // is set either way.
                waitInStockText.setVisibility(data.getWarehouseWaitNum()>0 ? View.VISIBLE : View.GONE);
                waitInStockText.setText("已采购待入库数："+ data.getWarehouseWaitNum());
            }
        };
    }

    /**
     * Returns true if at least one non-null row is checked; null or empty data gives false.
     */
    private boolean getHasCheck() {
        if (ListUtil.isEmptyList(getData())) {
            return false;
        }
        boolean hasCheck = false;
        for (FDPPurchaseInStockOrderListModel.RecordsBean data : getData()) {
            if (data != null) {
                if (data.isCheck()) {
                    hasCheck = true;
                }
            }
        }
        return hasCheck;
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // After a refresh pageNum is 1, so this asks for page 2.
        loadingPageNum = pageNum + 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageNum", loadingPageNum);
        params.put("pageSize", pageSize);
        params.put("openWarehouseWaitNumGtZero", openWarehouseWaitNumGtZero);
        // Load-more always sends the three filter lists, while refresh leaves out the empty ones.
        params.put("pickerIdList", pickerIdList);
        params.put("purchaseOrderNoList", purchaseOrderNoList);
        params.put("supplierIdList", supplierIdList);
        return ZData.createMiner(FSPPurchaseInStockMiners.class).getOrderPage(params, observer);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Both counters reset, so a refresh after several load-mores starts again from page 1.
        pageNum = 1;
        loadingPageNum = 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("openWarehouseWaitNumGtZero", openWarehouseWaitNumGtZero);
        // A null or empty filter list is left out of the refresh request.
        if (ListUtil.isNotEmptyList(pickerIdList)) {
            params.put("pickerIdList", pickerIdList);
        }
        if (ListUtil.isNotEmptyList(purchaseOrderNoList)) {
            params.put("purchaseOrderNoList", purchaseOrderNoList);
        }
        if (ListUtil.isNotEmptyList(supplierIdList)) {
            params.put("supplierIdList", supplierIdList);
        }
        return ZData.createMiner(FSPPurchaseInStockMiners.class).getOrderPage(params, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<FDPPurchaseInStockOrderListModel.RecordsBean> recordsBeans) {
        // A full page means another may follow. With a page size of 10, 7 rows end paging, while
        // exactly 10 on the last page lead to one more request that comes back with fewer rows.
        return ListUtil.sizeOf(recordsBeans) >= pageSize;
    }


    public void openConfirmGoods() {
        // If no row is checked the list stays empty and the activity is still started with it.
        List<String> purchaseNos = new ArrayList<>();
        if(ListUtil.isNotEmptyList(getData())){
            for (FDPPurchaseInStockOrderListModel.RecordsBean data : getData()) {
                if (data != null) {
                    if (data.isCheck()) {
                        purchaseNos.add(data.getPurchaseOrderNo());
                    }
                }
            }
        }
        getContext().startActivity(
                FSPPurchaseInStockConfirmGoodsActivity.newIntent(getContext(), purchaseNos)
        );
    }

    @Override
    protected ArrayList<FDPPurchaseInStockOrderListModel.RecordsBean> parseData(DataMiner miner) {
        FSPPurchaseInStockMiners.FSPPurchaseInStockOrderListEntity orderPage = ((FSPPurchaseInStockMiners.FSPPurchaseInStockOrderListEntity) miner.getResponse());
        FDPPurchaseInStockOrderListModel pageData = orderPage.getData();
        // Commits the requested page, so the next load-more asks for the page after it.
        pageNum = loadingPageNum;
        ArrayList<FDPPurchaseInStockOrderListModel.RecordsBean> recordsBeans = new ArrayList<>();
        // Null or empty records give an empty list instead of null.
        if (ListUtil.isNotEmptyList(pageData.getRecords())) {
            recordsBeans.addAll(pageData.getRecords());
        }
        // The check state is reported 50 ms later and reads whatever getData() holds at that
        // moment.
        TaskUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (onCheckChangeListener != null) {
                    onCheckChangeListener.onCheckChanged(getHasCheck());
                }
            }
        }, 50);
        return recordsBeans;
    }

    /**
     * Receives true when any loaded row is checked and false otherwise.
     */
    public interface OnCheckChangeListener {
        void onCheckChanged(boolean hasCheck);
    }
}
