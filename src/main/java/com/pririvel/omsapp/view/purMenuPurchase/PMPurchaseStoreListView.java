/*
 * Refreshable list of suppliers grouped by area, with a totals header and a switch for how
 * suppliers are labelled. Through the PTRDataView hooks, createDataMiner requests the list with
 * the current storeName and displayType, and extractData unwraps the reply. createContentView
 * builds the header, and onBindData fills one block per area. Totals come from a separate request,
 * getTotal, which is started by the home view, by each refresh and by every TakeGoodsEvent. Its
 * result is cached and written by updateTotalViews from both paths, while displayType is cached in
 * settings under displayTypeKX, read back from the server and changed from a popup menu.
 */
package com.pririvel.omsapp.view.purMenuPurchase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.PMPurchaseListActivity;
import com.pririvel.omsapp.model.FSPListTotalModel;
import com.pririvel.omsapp.model.FSPStoreModel;
import com.pririvel.omsapp.model.SupplierShowTypeModel;
import com.pririvel.omsapp.service.PMPMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.TakeGoodsEvent;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.SortButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PMPurchaseStoreListView extends PTRDataView<ArrayList<FSPStoreModel>> {

    /**
     * Label mode for suppliers: 0, 1 or 2, as mapped in showTypeMenu. It is sent with every list
     * request.
     */
    private int displayType = 0;
    /**
     * The header views stay null until createContentView runs, which is why getTotal checks
     * refreshTimeView before writing to them.
     */
    private TextView totalPriceView;
    private TextView refreshTimeView;
    /**
     * Search filter set by the home view and read on the next list request. Inside onBindData, a
     * local TextView with the same name hides this field.
     */
    private String storeName;
    /**
     * Latest totals data and the time its reply arrived, kept so a later list bind can redraw the
     * header.
     */
    private FSPListTotalModel totalModel;
    private String refreshTime;
    private OnSendStoreSum onSendStoreSum;
    private SortButton showTypeButton;

    public interface OnSendStoreSum {
        void onStoreSum(String s);
    }

    public void setOnSendStoreSum(
        OnSendStoreSum onSendStoreSum) {
        this.onSendStoreSum = onSendStoreSum;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public PMPurchaseStoreListView(Context context) {
        this(context, null);
    }

    public PMPurchaseStoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        showEmptyState();

        // A refresh here only re-requests the totals, and load-more does nothing.
        setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(SimpleDataView dataView) {
                getTotal();
            }

            @Override
            public void onLoadMore(SimpleDataView dataView) {

            }

        });
        // Registers this view for EventBus events so that TakeGoods receives each TakeGoodsEvent.
        EventBusHelper.registerWithActivity(getContext(), this);
    }

    /**
     * Loads the label mode in two steps. The cached setting, 0 when absent, applies at once, and
     * then the server value is fetched. If the reply differs, the UI-thread task replaces
     * displayType, saves it, rewrites the button title and calls showErrorState. Example: cached 1
     * and server 2 make the title change to the short-name label and store 2.
     */
    private void getDisplayType() {
        displayType = SettingManager.getIntOrDefault("displayTypeKX", 0);
        ZData.createMiner(StowageMiners.class).fetchSupplierShowType(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SupplierShowTypeModel entity = ((StowageMiners.SupplierShowTypeEntity) miner.getResponse()).getData();
                        // showTypeButton is assigned in createContentView before getDisplayType is
                        // called, so it is set by the time this runs.
                        if (displayType != entity.getSupplierShowType()) {
                            displayType = entity.getSupplierShowType();
                            SettingManager.putInt("displayTypeKX", displayType);
                            if (displayType == 0) {
                                showTypeButton.setTitle("展示档口名称");
                            } else {
                                if (1 == displayType)
                                    showTypeButton.setTitle("展示档口号");
                                else
                                    showTypeButton.setTitle("展示档口简称");
                            }
                            showErrorState();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * The request carries the current filter and label mode, so a change to either takes effect on
     * the next load.
     */
    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callback) {
        return ZData.createMiner(PMPMiners.class).getSupplierList(storeName, displayType, callback);
    }

    /**
     * Builds the list layout and keeps references to its header views. getDisplayType runs before
     * the title is chosen, so the title shows the cached setting at once and is corrected later if
     * the server reply differs.
     */
    @Override
    protected View createContentView(Context context) {
        View view = View.inflate(context, R.layout.fs_purchase_store_list_view, null);
        totalPriceView = ViewUtil.findChildViewById(view, R.id.tv_total_price);
        refreshTimeView = ViewUtil.findChildViewById(view, R.id.tv_total_refresh_time);
        showTypeButton = ViewUtil.findChildViewById(view, R.id.tv_store_show_type);
        getDisplayType();
        showTypeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeMenu(showTypeButton);
            }
        });
        if (displayType == 0) {
            showTypeButton.setTitle("展示档口名称");
        } else {
            if (1 == displayType)
                showTypeButton.setTitle("展示档口号");
            else
                showTypeButton.setTitle("展示档口简称");
        }
        return view;
    }

    /**
     * The chosen item's text becomes the button title, and its id maps to displayType. Any item
     * other than store_name or store_no maps to 2. The choice goes to the server through
     * reloadStoreList but is not written to settings here.
     */
    private void showTypeMenu(final SortButton sortButton) {
        PopupMenu menu = new PopupMenu(getContext(), sortButton);
        menu.getMenuInflater().inflate(R.menu.pending_fsp_show_store_type_filter_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                sortButton.setTitle(item.getTitle());
                // 0: store name, 1: store number, 2: short name
                if (item.getItemId() == R.id.store_name) {
                    displayType = 0;
                } else if (item.getItemId() == R.id.store_no) {
                    displayType = 1;
                } else {
                    displayType = 2;
                }
                reloadStoreList(displayType);
                showErrorState();
                return false;
            }

        });
        menu.show();
    }

    /**
     * Only sends the chosen type to the server. Both callbacks ignore the outcome, and no list
     * request starts from this method.
     */
    private void reloadStoreList(int type) {
        ZData.createMiner(StowageMiners.class).updateSupplierShowType(type, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner data) {
            }
        }).setShowLoading(false).setCancelable(false).execute();
    }

    /**
     * Runs on the main thread for each TakeGoodsEvent and re-requests the totals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TakeGoods(TakeGoodsEvent event) {
        getTotal();
    }

    /**
     * Uses the layout's NestedScrollView as the content view when the layout has one; otherwise it
     * falls back to the base class.
     */
    @Override
    protected View getContentView(View rootView) {
        NestedScrollView view = ViewUtil.findChildViewById(rootView, R.id.scroll_view);
        if (view != null) {
            return view;
        }
        return super.getContentView(rootView);
    }

    /**
     * Requests supplier totals, and is public so the home view can start the first request. On the
     * UI thread, the reply data and the current device time, formatted to the minute, are cached.
     * With data present, the store-count text (a label followed by getSupplierCount, e.g. 12) goes
     * to onSendStoreSum if one is set. The header is redrawn once the content view exists. With no
     * data nothing is drawn, though refreshTime is still updated.
     */
    public void getTotal() {
        ZData.createMiner(PMPMiners.class).getSupplierStat(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                final PMPMiners.FSPListTotalEntity totalEntity = (PMPMiners.FSPListTotalEntity) miner.getResponse();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        totalModel = totalEntity.getData();
                        long time = System.currentTimeMillis();
                        refreshTime = DateTimeUtils.formatMillis(time, "yyyy年MM月dd日 HH:mm");
                        if (totalModel != null) {
                            String str = "备货门店：" + totalModel.getSupplierCount();
                            if (onSendStoreSum != null) {
                                onSendStoreSum.onStoreSum(str);
                            }
                            // Before the first list reply there is no content yet; its bind
                            // shows the totals.
                            if (refreshTimeView != null) {
                                updateTotalViews();
                            }
                        }
                    }
                });
            }
        }).execute();
    }

    private void updateTotalViews() {
        // Called from both getTotal and onBindData. The time text is written once a totals reply
        // has set refreshTime, and the price changes only when totalModel is set.
        if (refreshTime != null) {
            refreshTimeView.setText("注：汇总数据更新于" + refreshTime);
        }
        if (totalModel != null) {
            totalPriceView.setText("¥" + totalModel.getTotalAmount());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindData(View view, final ArrayList<FSPStoreModel> areaStoreModels) {
        // Both icons get a 15dp square bound in pixels, e.g. 30x30 px at density 2. A drawable
        // without bounds is not drawn inside text.
        final Drawable di_icon = getContext().getResources().getDrawable(R.mipmap.di_icon);
        di_icon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        final Drawable alipay_icon = getContext().getResources().getDrawable(R.mipmap.alipay_icon);
        alipay_icon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        // The header is redrawn from the cached totals, so a list reply that lands after the
        // totals still shows them.
        updateTotalViews();
        LinearLayout storeList = ViewUtil.findChildViewById(view, R.id.lv_store);
        storeList.removeAllViews();
        final int areaSize = ListUtil.sizeOf(areaStoreModels);
        int margin_5 = DensityUtil.dip2px(getContext(), 5);
        for (int i = 0; i < areaSize; i++) {
            FSPStoreModel areaStoreModel = areaStoreModels.get(i);
            // Null areas and areas whose store list is null or empty are skipped, so no empty
            // block appears.
            if (areaStoreModel == null) {
                continue;
            }
            ArrayList<FSPStoreModel.ListBean> storeModels = areaStoreModel.getList();
            if (storeModels != null && storeModels.size() > 0) {
                LinearLayout.LayoutParams flParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ViewGroup areaItem = (ViewGroup) View.inflate(getContext(), R.layout.item_area_store_nh, null);
                // Area blocks get 5dp right and bottom margins. Store labels below get a 10dp top
                // margin (margin_5 * 2) and a 5dp right margin.
                flParams.setMargins(0, 0, margin_5, margin_5);
                FlowLayout storeLayout = ViewUtil.findChildViewById(areaItem, R.id.fl_store);
                TextView areaName = ViewUtil.findChildViewById(areaItem, R.id.tv_area);
                TextView areaCount = ViewUtil.findChildViewById(areaItem, R.id.tv_store_count);
                areaName.setText(areaStoreModel.getAreaName() + "区");
                int storeSize = ListUtil.sizeOf(areaStoreModel.getList());
                areaCount.setText("共" + storeSize + "家店铺");
                storeLayout.removeAllViews();
                for (int k = 0; k < storeSize; k++) {
                    final FSPStoreModel.ListBean model = areaStoreModel.getList().get(k);
                    FlowLayout.LayoutParams flowLayoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    View storeView = inflater.inflate(R.layout.item_store_name_fsp, null);
                    TextView storeName = storeView.findViewById(R.id.tv_store_name);
                    int count = model.getProductCount();
                    // The label is the supplier name plus the product count in brackets when the
                    // count is above zero, e.g. name A with 3 gives A[3]. Each icon is attached by
                    // setDrawable to an appended segment, which is non-empty only when its switch
                    // equals 1.
                    RxTextTool.of(model.getSupplierName() + (count > 0 ? ("[" + count + "]") : "")).append(model.getAlipaySwitch() == 1 ? "图片" : "").setDrawable(alipay_icon).append(model.getDeductionSwitch() == 1 ? "图片" : "").setDrawable(di_icon).into(storeName);
                    // A debounced click opens PMPurchaseListActivity for this supplier, passing
                    // the id as a string along with both switch values.
                    ViewUtil.setDebouncedClickListener(storeName, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getContext().startActivity(PMPurchaseListActivity.createIntent(getContext(),model.getSupplierId()+"",model.getAlipaySwitch(), model.getDeductionSwitch()));
                        }
                    });
                    flowLayoutParams.setMargins(0, margin_5 * 2, margin_5, 0);
                    storeLayout.addView(storeView, flowLayoutParams);
                }
                storeList.addView(areaItem, flParams);
            }
        }
    }

    /**
     * Unwraps the list reply. The raw ArrayList cast means the element type is not checked here.
     */
    @Override
    protected ArrayList<FSPStoreModel> extractData(DataMiner miner) {
        return (ArrayList) ((PMPMiners.StoreListEntity) miner.getResponse()).getData();
    }
}
