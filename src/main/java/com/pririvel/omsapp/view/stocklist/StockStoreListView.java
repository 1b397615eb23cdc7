/*
 * Shows the stores awaiting stock preparation, grouped by area, inside a pull-to-refresh view,
 * together with a summary line of total price and last refresh time. The list comes from the
 * getStoreList miner built in createDataMiner, filtered by the current storeName, and is unwrapped
 * in extractData before onBindData lays out one row per area with a flow of store labels. The
 * totals come from a separate request in getTotal, which runs on every pull-to-refresh and writes
 * totalModel and refreshTime on the UI thread. updateSummaryText is called both after the totals
 * arrive and on each bind, so the summary appears whichever response comes last. Call setStoreName
 * before a refresh so the filter applies.
 */
package com.pririvel.omsapp.view.stocklist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.StockListActivity;
import com.pririvel.omsapp.model.StockListTotalModel;
import com.pririvel.omsapp.model.StoreListModel;
import com.pririvel.omsapp.service.StockListMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.RxTextTool;

import java.util.ArrayList;

/**
 * @description 备货列表页面  门店列表
 */
public class StockStoreListView extends PTRDataView<ArrayList<StoreListModel>> {


    /**
     * Cached from the inflated content layout in createContentView; these stay null until the
     * content view exists, which updateSummaryText checks.
     */
    private TextView refreshTimeView, totalPriceView;
    /**
     * Summary state written only by getTotal's UI-thread callback and read by updateSummaryText;
     * null until the first successful totals response.
     */
    private StockListTotalModel totalModel;
    /**
     * Optional listener that receives the formatted store-count text after each successful totals
     * response with non-null data.
     */
    private OnSendStoreSum sumListener;
    private String refreshTime;
    /**
     * Filter passed to getStoreList; it is read each time a miner is created, so a change takes
     * effect on the next list request and stays null if never set.
     */
    private String storeName;
    public StockStoreListView(Context context) {
        this(context, null);
    }

    public StockStoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts in the empty state until data is bound.
        showEmptyState();
        // A pull-to-refresh here only starts getTotal; onLoadMore is left empty, so no extra page
        // is requested from this view.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(SimpleDataView view) {
                getTotal();
            }

            @Override
            public void onLoadMore(SimpleDataView view) {

            }
        });
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver miner) {
        // A new miner is built per request so it picks up the storeName current at that moment.
        StockListMiners store = ZData.createMiner(StockListMiners.class);
        return store.getStoreList(storeName,miner);
    }

    @Override
    protected View createContentView(Context context) {
        // The summary text views are looked up once here and reused by every updateSummaryText
        // call.
        View view = View.inflate(context, R.layout.stock_list_view, null);
        totalPriceView = (TextView) ViewUtil.findChildViewById(view, R.id.tv_total_price);
        refreshTimeView = (TextView) ViewUtil.findChildViewById(view, R.id.tv_total_refresh_time);
        return view;
    }

    @Override
    protected View getContentView(View view) {
        // Uses the layout's NestedScrollView as the content view when present; otherwise the
        // default lookup applies.
        NestedScrollView scrollView = (NestedScrollView) ViewUtil.findChildViewById(view, R.id.scroll_view);
        if (scrollView != null) {
            return scrollView;
        }
        return super.getContentView(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindData(View view, ArrayList<StoreListModel> modelList) {
        // Shows totals that arrived before the content view existed, since getTotal's own call
        // returned early then.
        updateSummaryText();
        // The three marker icons are loaded once per bind at 15dp square and shared by every store
        // label built below.
        Drawable deductionSwitchImg = getContext().getResources().getDrawable(R.mipmap.di_icon);
        deductionSwitchImg.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        Drawable printFlagImg = getContext().getResources().getDrawable(R.mipmap.print_icon);
        printFlagImg.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        Drawable alipayAccountType = getContext().getResources().getDrawable(R.mipmap.alipay_icon);
        alipayAccountType.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        LinearLayout llStore = (LinearLayout) ViewUtil.findChildViewById(view, R.id.lv_store);
        // Clears rows from the previous bind so a refresh does not add duplicate areas.
        llStore.removeAllViews();
        int areaCount = ListUtil.sizeOf(modelList);
        int margin = DensityUtil.dip2px(getContext(), 5);
        for (int i = 0; i < areaCount; i++) {
            final StoreListModel areaModel = modelList.get(i);
            // Each area row is full width with 5dp right and bottom margins.
            LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            final ViewGroup item = (ViewGroup) View.inflate(getContext(), R.layout.item_area_store_nh, null);
            itemLp.setMargins(0, 0, margin, margin);
            FlowLayout flowLayout = (FlowLayout) ViewUtil.findChildViewById(item, R.id.fl_store);
            TextView areaText = (TextView) ViewUtil.findChildViewById(item, R.id.tv_area);
            TextView storeCount = (TextView) ViewUtil.findChildViewById(item, R.id.tv_store_count);
            // Area header reads "<area>区" and the count line "共N家店铺", where N is the size of that
            // area's store list.
            areaText.setText(areaModel.getShopArea() + "区");
            int nameCount = ListUtil.sizeOf(areaModel.getStores());
            storeCount.setText("共" + nameCount + "家店铺");
            flowLayout.removeAllViews();
            for (int k = 0; k < nameCount; k++) {
                final StoreListModel.DataBaseX store = areaModel.getStores().get(k);
                FlowLayout.LayoutParams flp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                View childView = LayoutInflater.from(getContext()).inflate(R.layout.item_store_name, null);
                TextView textView = childView.findViewById(R.id.tv_store_name);
                // A non-numeric or missing goods count becomes 0, and the "[N]" suffix is only
                // added when N > 0: "3" gives "Name[3]", while "0" or "abc" gives just "Name".
                int totalNum = NumberUtil.parseIntOrDefault(store.getTotalGoodsNums(), 0);
                // Each tag is appended only when its flag matches ("1" by null-safe string
                // compare, deductionSwitch == 1, openAccountType == 3); a non-matching flag
                // appends an empty string instead. The three icon parts use the text "图片" with a
                // drawable set on it.
                RxTextTool.of(store.getShopName() + (totalNum > 0 ? "[" + totalNum + "]" : "")).append(StringUtil.equalsNullSafe(store.getIsWph(), "1") ? "[唯]" : "").setForegroundColor(Color.parseColor("#E50083"))
                        .append(StringUtil.equalsNullSafe(store.getIsJit(), "1") ? "[JIT]" : "").setForegroundColor(Color.parseColor("#E50083"))
                        .append(StringUtil.equalsNullSafe(store.getDelayFlag(), "1") ? "[延]" : "").setForegroundColor(Color.parseColor("#0FB983"))
                        .append(store.getDeductionSwitch() == 1 ? "图片" : "").setDrawable(deductionSwitchImg)
                        .append(StringUtil.equalsNullSafe(store.getPrintFlag(), "1") ? "图片" : "").setDrawable(printFlagImg)
                        .append(store.getOpenAccountType() == 3 ? "图片" : "").setDrawable(alipayAccountType)
                        .into(textView);
                // The debounced click opens StockListActivity for this store, passing its id,
                // name, address and phone; store is final so the listener captures the right
                // element per iteration.
                ViewUtil.setDebouncedClickListener(textView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(StockListActivity.createIntent(getContext(), store.getStoreId()
                                , store.getShopName(),
                                store.getShopAddress(), store.getShopPhone()));
                    }
                });
                // Store labels get 5dp left and right margins and a 10dp top margin.
                flp.setMargins(margin, margin * 2, margin, 0);
                flowLayout.addView(childView, flp);
            }
            llStore.addView(item, itemLp);
        }
    }

    private void updateSummaryText() {
        // The content view is made on the first list data; totals that come earlier are shown
        // by onBindData.
        if (refreshTimeView == null) {
            return;
        }
        // Each part is written only when its value exists, so a missing value leaves the text
        // already in the layout.
        if (refreshTime != null) {
            refreshTimeView.setText("注：汇总数据更新于" + refreshTime);
        }
        if (totalModel != null) {
            totalPriceView.setText("待备货总价：¥" + totalModel.getTotalAmountStr());
        }
    }

    @Override
    protected ArrayList<StoreListModel> extractData(DataMiner miner) {
        // Assumes the response comes from getStoreList in createDataMiner and is therefore a
        // StoreListEntity.
        return ((StockListMiners.StoreListEntity) miner.getResponse()).getData();
    }


    /**
     * Fetches totals independently of the list request. The success callback switches to the UI
     * thread before it touches fields and views; the refresh time is the device clock when the
     * response is handled, formatted as "yyyy年MM月dd日 HH:mm". Errors are passed back with false and
     * leave the previous totals in place.
     */
    public void getTotal() {
        final StockListMiners store = ZData.createMiner(StockListMiners.class);
        store.getTotalByTaker(new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final StockListMiners.StockListTotalEntity totalEntity = (StockListMiners.StockListTotalEntity) dataMiner.getResponse();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        totalModel = totalEntity.getData();
                        long currentTimeMillis = System.currentTimeMillis();
                        refreshTime = (DateTimeUtils.formatMillis(currentTimeMillis, "yyyy年MM月dd日 HH:mm"));
                        // With null data the new refreshTime is stored but not shown; it is
                        // displayed on the next bind.
                        if (totalModel != null) {
                            String str = "备货门店：" + totalModel.getStoreNum();
                            if(sumListener != null){
                                sumListener.onStoreSum(str);
                            }
                            updateSummaryText();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    public void setOnSendStoreSum(OnSendStoreSum listener) {
        this.sumListener = listener;
    }

    /**
     * The callback receives the ready-made "备货门店：N" string, not the raw number.
     */
    public interface OnSendStoreSum {
        void onStoreSum(String name);
    }

    /**
     * Only affects list requests created after this call.
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

}
