/*
 * Lets the user pick a warehouse and then search that warehouse's store list by typed text or by a
 * hardware scan. On creation the screen fetches the warehouse list and fills searchTypeList, which
 * the popup later shows. It selects the warehouse whose id matches the saved "warehouseId"
 * setting, falling back to the first entry, and passes that warehouse plus the current search text
 * to the store list view. A typed Enter and a scanner result both end in searchStore, which moves
 * the code into the list's query and clears the input. The list's callbacks open
 * PurchaseOrderListActivity, and an InWarehouseSuccessEvent refreshes the list.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.InWarehouseSuccessEvent;
import com.pririvel.omsapp.model.GetWarehouseListModel;
import com.pririvel.omsapp.model.SearchTypeBean;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.util.ScannerHelper;
import com.pririvel.omsapp.view.InWarehouseCheckStoreListView;
import com.pririvel.omsapp.view.SearchTypePopupWindow;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.setting.SettingManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InWarehouseCheckActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_ware_house)
    TextView tvWareHouse;
    @BindView(R.id.in_warehouse_check_store_list_view)
    InWarehouseCheckStoreListView inWarehouseCheckStoreListView;
    @BindView(R.id.iv_ware_house)
    ImageView ivWareHouse;
    /**
     * Filled only by a successful loadWarehouseList, so the popup shows an empty list if it is
     * opened before the load finishes.
     */
    private ArrayList<SearchTypeBean> searchTypeList = new ArrayList<>();

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_warehouse_check);
        ButterKnife.bind(this);
        // This registration lets onInWarehouseSuccessEvent receive posted events.
        EventBusHelper.registerWithActivity(this, this);
        ivOut.setOnClickListener(this);
        tvWareHouse.setOnClickListener(this);
        ivWareHouse.setOnClickListener(this);
        inWarehouseCheckStoreListView.setGoPurchaseOrderListListener(new InWarehouseCheckStoreListView.GoPurchaseOrderListListener() {
            @Override
            public void onPurchaseSelected(long warehouseId, long storeId) {
                startActivity(PurchaseOrderListActivity.newWarehouseIntent(InWarehouseCheckActivity.this, warehouseId, storeId));
            }

            @Override
            public void onStoreNeedsPurchase(long warehouseId, String orderSn, long storeId) {
                startActivity(PurchaseOrderListActivity.newOrderSnIntent(InWarehouseCheckActivity.this, warehouseId, orderSn, storeId));
                inWarehouseCheckStoreListView.setQuery("");
                inWarehouseCheckStoreListView.finishLoading();
            }
        });
        etSearch.requestFocus();
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is checked, so one Enter press starts one search instead of one
                // search each for key down and key up.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
                    // Posting runs the search after this key event has finished dispatching.
                    // Returning false still lets the EditText handle the key itself.
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            searchStore(StringUtil.emptyIfBlank(etSearch.getText().toString()).trim());
                        }
                    });
                }
                return false;
            }
        });
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String code) {
                // The beep plays only on devices whose model name contains "5501". Other devices
                // search silently.
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
                // Unlike the typed path, the scanned code is not trimmed here. searchStore only
                // maps a blank code to an empty query.
                searchStore(code);
            }
        });
        // Runs after every listener is attached, so the first warehouse selection can immediately
        // drive the list view.
        loadWarehouseList();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    /**
     * Clears the input first so the next scan or typed entry starts from an empty field. The code
     * moves into the list view's query, followed by the finishLoading call that comes after every
     * query change in this class.
     */
    private void searchStore(String code) {
        etSearch.setText("");
        inWarehouseCheckStoreListView.setQuery(StringUtil.emptyIfBlank(code));
        inWarehouseCheckStoreListView.finishLoading();
    }

    /**
     * Delivered on the main thread, so the list view can be refreshed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInWarehouseSuccessEvent(InWarehouseSuccessEvent event) {
        inWarehouseCheckStoreListView.finishLoading();
    }

    /**
     * Created lazily on the first tap and then reused, so the item listener is attached only once.
     */
    SearchTypePopupWindow searchTypePopup;

    private void showWarehousePopup(View view) {
        if (null == searchTypePopup) {
            searchTypePopup = new SearchTypePopupWindow(this);
            searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, SearchTypeBean bean) {
                    if (bean != null) {
                        // Saving the id makes the next loadWarehouseList preselect this warehouse.
                        SettingManager.putLong("warehouseId", bean.getId());
                        // The current search text is kept when the warehouse changes, so the same
                        // query reruns against the new warehouse.
                        inWarehouseCheckStoreListView.setWarehouseAndQuery(bean.getId(), StringUtil.emptyIfBlank(etSearch.getText().toString()).trim());
                        tvWareHouse.setText(bean.getSearchTypeStr());
                        inWarehouseCheckStoreListView.finishLoading();
                    }
                }
            });
        }
        // The choices are reassigned on every show, so the popup reflects the latest loaded list.
        searchTypePopup.setSearchTypes(searchTypeList);
        searchTypePopup.show(view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_out) {
            finish();
        } else if (id == R.id.tv_ware_house) {
            // Both the warehouse name and its icon open the same popup, anchored at the icon.
            showWarehousePopup(ivWareHouse);
        } else if (id == R.id.iv_ware_house) {
            showWarehousePopup(ivWareHouse);
        }
    }

    private void loadWarehouseList() {
        ZData.createMiner(OMSMiners.class)
                .getWarehouseList(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // getData may be null. The check inside the UI runnable handles that case.
                        ArrayList<GetWarehouseListModel> models = ((OMSMiners.GetWarehouseListEntity) dataMiner.getResponse()).getData();
                        // The observer callback is not assumed to be on the UI thread, so every
                        // view update is posted there.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (models != null && models.size() > 0) {
                                    searchTypeList.clear();
                                    // If no model matches, position stays 0. For example, with ids
                                    // [5, 8, 9], a saved 8 gives position 1, while a saved 0 or 7
                                    // selects id 5 and overwrites the setting with 5.
                                    long warehouseId = SettingManager.getLongOrDefault("warehouseId", 0L);
                                    int position = 0;
                                    for (int i = 0; i < models.size(); i++) {
                                        GetWarehouseListModel model = models.get(i);
                                        // Null entries are left out of the popup list, but
                                        // position still indexes models, so it can point at a
                                        // different slot than in searchTypeList.
                                        if (model != null) {
                                            if (warehouseId == model.getId()) {
                                                position = i;
                                            }
                                            SearchTypeBean bean = new SearchTypeBean(model.getWarehouseName(), model.getId());
                                            searchTypeList.add(bean);
                                        }
                                    }
                                    GetWarehouseListModel model = models.get(position);
                                    // If the chosen entry is null, no warehouse is applied and the
                                    // list keeps its previous state.
                                    if (model != null) {
                                        SettingManager.putLong("warehouseId", model.getId());
                                        tvWareHouse.setText(model.getWarehouseName());
                                        inWarehouseCheckStoreListView.setWarehouseAndQuery(model.getId(), StringUtil.emptyIfBlank(etSearch.getText().toString()).trim());
                                        inWarehouseCheckStoreListView.finishLoading();
                                    }
                                } else {
                                    // A null or empty warehouse list leaves the store list in its
                                    // loading state instead of querying with no warehouse.
                                    inWarehouseCheckStoreListView.showLoadingState();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                })
                .execute();
    }
}
