/*
 * Shows one store's purchase orders below a single sticky header that holds the store name, the
 * warehouse and the unreceived totals, all loaded in one request with no paging. loadListData
 * builds that request from warehouseId, storeId and keyword, which the setters fill in beforehand.
 * parseData turns the response into rows, and bindHeader fills the header from the miner at index
 * 1 of the group, keeping storeInfo. storeInfo is then shared by the row click, which opens the
 * waiting-check screen with store and order details, and by the header buttons, which copy the
 * store phone. The search box passed to setEditText is given focus back after loads and errors.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.WaitCheckActivity;
import com.pririvel.omsapp.model.Purchase;
import com.pririvel.omsapp.model.PurchaseTakeAndStoreInfoVO;
import com.pririvel.omsapp.model.WaitCheckExBean;
import com.pririvel.omsapp.service.OMSMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.Utils;

import java.util.ArrayList;

public class PurchaseOrderListView extends PTRHeaderListDataView<Purchase> implements View.OnClickListener {


    private TextView copyButton;

    public PurchaseOrderListView(Context context) {
        this(context, null);
    }

    private TextView storeNameView;
    private TextView purchaseCountView;
    private TextView noInWarehouseCountView;
    private TextView noInWarehouseMoneyView;
    /**
     * Store summary kept from the last bindHeader; while it is null, row clicks are ignored and
     * the header buttons show a no-phone toast.
     */
    private PurchaseTakeAndStoreInfoVO storeInfo;
    /**
     * Request parameters read by loadListData; storeId is also overwritten by the store id in each
     * parsed response.
     */
    private long warehouseId;
    private long storeId;

    public PurchaseOrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All purchases come in one response, which matches createLoadMoreMiner returning null.
        setCanLoadMore(false);
        initHeader(0);
    }

    @Override
    protected void bindHeader(int position, View itemView, DataMinerGroup allData) {
        // The response is cast to the same entity type parseData handles; if its data is null, the
        // header keeps its previous text.
        OMSMiners.GetStorePurchaseTakeEntity entity = (OMSMiners.GetStorePurchaseTakeEntity) allData.getMiner(1).getResponse();
        storeInfo = entity.getData();
        if (storeInfo != null) {
            // Shown as the store name followed by the warehouse name in parentheses, e.g. store A
            // and warehouse B give A(B).
            storeNameView.setText(storeInfo.getStoreName() + "(" + storeInfo.getWarehouseName() + ")");
            purchaseCountView.setText("采购单数量：" + storeInfo.getNum());
            noInWarehouseCountView.setText("未入库总数：" + storeInfo.getUnReceiveNum());
            noInWarehouseMoneyView.setText("未入库总额：" + storeInfo.getUnReceiveAmount());
        }
    }

    @Override
    protected View createHeaderView(int headerIndex) {

        View headerView = View.inflate(getContext(), R.layout.header_purchase_order_list_view, null);
        //商家名称
        storeNameView = (TextView) headerView.findViewById(R.id.tv_store_name);
        //采购单数量
        purchaseCountView = (TextView) headerView.findViewById(R.id.tv_purchase_count);
        //未入库总数
        noInWarehouseCountView = (TextView) headerView.findViewById(R.id.tv_no_in_warehouse_count);
        copyButton = (TextView) headerView.findViewById(R.id.tv_copy);
        //未入库总额
        noInWarehouseMoneyView = (TextView) headerView.findViewById(R.id.tv_no_in_warehouse_money);
        // The phone icon and the copy text both use this view's onClick, where they take the same
        // path.
        phoneButton = (ImageView) headerView.findViewById(R.id.iv_phone);
        phoneButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        return headerView;
    }


    @Override
    protected RecyclerViewBaseAdapter<Purchase, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<Purchase, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_purchase_order_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final Purchase purchase, int position) {
                TextView orderSnTextView = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_purchase_orderSn);
                TextView purchaseCountTextView = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_purchase_count);
                TextView noInWarehouseCountTextView = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_no_in_warehouse_count);
                TextView noInWarehouseMoneyTextView = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_in_warehouse_money);
                orderSnTextView.setText(purchase.getOrderSn());
                // Appending an empty string turns the value into text, so a numeric count is shown
                // as text and not passed to setText as a resource id.
                purchaseCountTextView.setText(purchase.getPurchaseTotalNum() + "");
                //未入库件数
                noInWarehouseCountTextView.setText(purchase.getUnReceiveNum() + "");
                //未入库金额
                noInWarehouseMoneyTextView.setText(purchase.getUnReceiveAmount() + "");
                /**
                 * 点击
                 */
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // storeInfo comes from bindHeader, so clicks open nothing until the header
                        // has been bound; the intent carries store data from the header plus this
                        // row's order sn and id.
                        if (storeInfo != null && purchase != null) {
                            WaitCheckExBean waitCheckExBean = new WaitCheckExBean();
                            waitCheckExBean.setPhone(storeInfo.getPhone());
                            waitCheckExBean.setStoreId(storeInfo.getStoreId());
                            waitCheckExBean.setStoreName(storeInfo.getStoreName());
                            waitCheckExBean.setWarehouseName(storeInfo.getWarehouseName());
                            waitCheckExBean.setOrderSn(purchase.getOrderSn());
                            waitCheckExBean.setPurchaseId(purchase.getId());
                            getContext().startActivity(WaitCheckActivity.newIntent(getContext(), waitCheckExBean));

                        }
                    }
                });
            }
        };
    }


    @Override
    protected DataMiner loadHeaderData(int headerIndex, DataMiner.DataMinerObserver observer) {
        // The header has no request of its own; bindHeader reads its data from the miner group
        // instead.
        return null;
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner loadListData(DataMiner preDataMiner, DataMiner.DataMinerObserver observer) {
        // Each load uses the current warehouseId, storeId and keyword; keyword starts as an empty
        // string.
        return ZData.createMiner(OMSMiners.class).getStorePurchaseTake(warehouseId, storeId, keyword, observer);
    }

    @Override
    protected int getHeaderCount() {
        // One header, kept stuck at position 0.
        return 1;
    }

    @Override
    protected int getStickHeaderPosition() {
        return 0;
    }


    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        // Focus is requested in a posted Runnable rather than right away, and normal error
        // handling then continues in the superclass.
        TaskUtil.post(new Runnable() {
            @Override
            public void run() {
                if (searchEditText != null)
                    searchEditText.requestFocus();
            }
        });
        return super.onDataError(dataMiner, error);
    }

    @Override
    protected ArrayList<Purchase> parseData(DataMiner dataMiner) {
        // The search box gets focus back on each parsed response.
        if (searchEditText != null)
            searchEditText.requestFocus();
        OMSMiners.GetStorePurchaseTakeEntity entity = (OMSMiners.GetStorePurchaseTakeEntity) dataMiner.getResponse();
        PurchaseTakeAndStoreInfoVO data = entity.getData();
        ArrayList<Purchase> serverData = new ArrayList<>();
        if (data != null) {
            try {
                // The purchases value is turned into text and parsed again by fastjson as a list
                // of Purchase; any failure, including a null getPurchases() whose toString throws,
                // is swallowed and yields an empty list.
                ArrayList<Purchase> purchases = (ArrayList<Purchase>) JSON.parseArray(data.getPurchases().toString(),
                        Purchase.class);
                if (purchases != null && purchases.size() > 0) {
                    serverData.addAll(purchases);
                }
            } catch (Exception e) {

            }
            // This replaces the requested storeId with the one in the response, so the next load
            // asks for that store.
            storeId = data.getStoreId();
        }
        return serverData;
    }

    public void setStoreAndWarehouse(long warehouseId, long storeId) {
        // Sets the ids that the next loadListData uses; it starts no load by itself.
        this.warehouseId = warehouseId;
        this.storeId = storeId;
    }

    private String keyword = "";

    /**
     * 搜索联动筛选的方法
     *
     * @param warehouseId
     * @param storeId
     * @param keyword
     */
    public void setStoreWarehouseKeyword(long warehouseId, long storeId, String keyword) {
        // Like setStoreAndWarehouse but also sets the search keyword; none of the three values
        // takes effect until the next load.
        this.storeId = storeId;
        this.warehouseId = warehouseId;
        this.keyword = keyword;
    }

    private ImageView phoneButton;

    @Override
    public void onClick(View v) {
        // iv_phone has no break, so it falls through to the tv_copy case, and both pass the store
        // phone to Utils.copyText.
        switch (v.getId()) {
            case R.id.iv_phone:
                // 复制
            case R.id.tv_copy:
                // With no header data or an empty phone, a toast says the store has no phone and
                // nothing is copied.
                if (storeInfo == null || StringUtil.isEmpty(storeInfo.getPhone())) {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                    return;
                }
                Utils.copyText(storeInfo.getPhone(), getContext());
                ToastUtil.showToastAsync(getContext(), "复制成功");
                break;
        }
    }

    private EditText searchEditText;

    public void setEditText(EditText editText) {
        // Kept so loads and errors can give it focus again; it may be left unset, since each use
        // checks it for null.
        searchEditText = editText;
    }
}
