/*
 * Shows, for one warehouse and search query, the stores that have goods to check in as tappable
 * chips, and hands navigation decisions to a host listener. A load starts from the framework
 * calling createDataMiner, which reads warehouseId and query, so the host sets those first with
 * setWarehouseAndQuery or setQuery. extractData unpacks the response and, when no stores come back
 * but purchases do, tells the listener to open the purchase list. onBindData then turns each store
 * into a chip, and tapping a chip reports that store. After every load, whether it succeeds or
 * fails, the query is cleared and focus goes back to the host's search field.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.InWarehouseCheckStoreListModel;
import com.pririvel.omsapp.model.InWarehouseStoreBean;
import com.pririvel.omsapp.service.OMSMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.DataView;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class InWarehouseCheckStoreListView extends PTRDataView<InWarehouseCheckStoreListModel> {

    /**
     * Read by createDataMiner and passed back in both listener callbacks; it stays 0 until
     * setWarehouseAndQuery is called.
     */
    private long warehouseId;

    FlowLayout flowLayout;
    /**
     * Search text for the next request only: both load callbacks reset it to "", so a later
     * refresh without a new setQuery fetches unfiltered.
     */
    private String query = "";
    private EditText searchEditText;

    /**
     * Lets the host navigate: onStoreNeedsPurchase fires from extractData when only purchases came
     * back, and onPurchaseSelected fires from a chip tap.
     */
    public interface GoPurchaseOrderListListener {
        void onStoreNeedsPurchase(long warehouseId, String query, long selectStoreIds);
        void onPurchaseSelected(long warehouseId, long storeId);
    }
    private GoPurchaseOrderListListener listener;


    public InWarehouseCheckStoreListView(Context context) {
        this(context, null);
    }

    public InWarehouseCheckStoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnDataListener(new DataView.OnDataListener<InWarehouseCheckStoreListModel>() {
            @Override
            public void onDataLoaded(InWarehouseCheckStoreListModel data) {
                // A null model or empty store list shows the empty state; extractData may already
                // have sent the listener to the purchase list for this same response.
                if (data == null
                        || data.getStores() == null
                        || data.getStores().size() <= 0) {
                    showEmptyState();
                }
                // Gives focus back to the search field the host passed in through setEditText, so
                // the user can type the next query right away.
                if (searchEditText != null) {
                    searchEditText.requestFocus();
                }
                query = "";
            }

            @Override
            public void onLoadFailed() {
                if (searchEditText != null) {
                    searchEditText.requestFocus();
                }
                query = "";
            }
        });
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callback) {
        // The request uses the field values at the moment the load starts, so set warehouseId and
        // query before refreshing.
        return ZData.createMiner(OMSMiners.class).getStoreOrPurchaseTake(warehouseId, query, callback);
    }

    @Override
    protected View createContentView(Context context) {
        View view = View.inflate(context, R.layout.in_warehouse_check_store_list_view, null);
        flowLayout = view.findViewById(R.id.flowlayout);
        return view;
    }

    @Override
    protected View getContentView(View view) {
        // The scrollable view is returned when the layout has one, so the pull-to-refresh base
        // works with the scroll view rather than the inflated root.
        NestedScrollView scrollView = (NestedScrollView) ViewUtil.findChildViewById(view, R.id.scroll_view);
        if (scrollView != null) {
            return scrollView;
        }
        return super.getContentView(view);
    }

    @Override
    protected void onBindData(View contentView, final InWarehouseCheckStoreListModel data) {
        // When the model is null, the chips from the previous bind are left on screen.
        if(data == null || data.getStores() == null){
            return;
        }
        // Clears the old chips so a refresh does not add a second copy of every store.
        flowLayout.removeAllViews();
        ArrayList<InWarehouseStoreBean> stores = data.getStores();
        // Used for the chip spacing, with 5dp as the unit: the padding is 10dp on the sides and
        // 5dp top and bottom, and the margins are 5dp on the sides and 10dp on top.
        int space = DensityUtil.dip2px(getContext(), 5);
        for(int i = 0; i < stores.size(); i++){
            final InWarehouseStoreBean storeBean = stores.get(i);
            if(storeBean == null){
                continue;
            }
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            TextView view = new TextView(getContext());
            view.setTextColor(getResources().getColor(R.color.common_6));
            view.setTextSize(15);
            view.setMinWidth(DensityUtil.dip2px(getContext(), 40));
            view.setBackgroundResource(R.drawable.bg_rect_white_small);
            int goodsNum = storeBean.getNum();
            String goodsNumStr = "";
            // The count is added only when it is positive: a store "A" with num 3 shows "A[3]",
            // and with num 0 it shows just "A".
            if(goodsNum > 0){
                goodsNumStr = "[" + goodsNum  + "]";
            }
            view.setText(storeBean.getStoreName() +  goodsNumStr);
            ViewUtil.setDebouncedClickListener(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Tapping a chip reports the current warehouse and that chip's store id; storeBean is
            // final so the click handler can capture it.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPurchaseSelected(warehouseId, storeBean.getStoreId());
                    }
                }
            });
            view.setPadding(2 * space, space, 2 * space, space);
            params.setMargins(space, 2 * space, space, 0);
            flowLayout.addView(view, params);
        }
    }

    @Override
    protected InWarehouseCheckStoreListModel extractData(DataMiner miner) {
        // Casts without checking, so the miner built in createDataMiner must be the one whose
        // response is read here.
        OMSMiners.GetStoreOrPurchaseTakeEntity entity = (OMSMiners.GetStoreOrPurchaseTakeEntity) miner.getResponse();
        InWarehouseCheckStoreListModel data = entity.getData();
        // When the store list is missing or empty but the purchase list has entries, the listener
        // is given the query and the store id from the purchase info; the model is still returned,
        // so onDataLoaded also runs.
        if(data != null && (data.getStores() == null
                || data.getStores().size() <= 0)){
            if(data.getPurchaseTakeAndStoreInfoVO() != null
                    && data.getPurchaseTakeAndStoreInfoVO().getPurchases() != null
                    && data.getPurchaseTakeAndStoreInfoVO().getPurchases().size() > 0){
                if(listener != null){
                    listener.onStoreNeedsPurchase(warehouseId, query, data.getPurchaseTakeAndStoreInfoVO().getStoreId());
                }
            }
        }
        return data;
    }

    /**
     * Call before a load; both values feed the next request built in createDataMiner.
     */
    public void setWarehouseAndQuery(long warehouseId, String query){
        this.query = query;
        this.warehouseId = warehouseId;
    }

    /**
     * The field given here is focused again after every load, whether it succeeds or fails.
     */
    public void setEditText(EditText editText){
        searchEditText = editText;
    }

    public void setGoPurchaseOrderListListener(GoPurchaseOrderListListener listener){
        this.listener = listener;
    }

    public void setQuery(String query){
        this.query = query;
    }
}
