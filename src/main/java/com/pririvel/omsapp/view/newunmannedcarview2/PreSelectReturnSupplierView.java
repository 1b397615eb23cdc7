/*
 * Lets the user pick a return destination and then one of its sites. loadStores requests the
 * destination list for a vehicle QR code; its result either picks the first entry (mode 0) or
 * fills and shows the store list. Choosing a store, whether from the list or automatically, shows
 * its name and phone, replaces stationList with that store's sites and calls showStations(0), so
 * every store change also resets the station. The three header taps either toggle the two lists or
 * copy the phone number. Callers read the final choice through getLoadingUserListModel and
 * getSelectedStation.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.LoadUserListModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

import java.util.ArrayList;

public class PreSelectReturnSupplierView extends LinearLayout {
    @BindView(R.id.tv_select_store)
    TextView tvSelectStore;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView storeRecyclerViewPop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.station_recycler_view_pop)
    ZRecyclerView stationRecyclerViewPop;
    @BindView(R.id.tv_select_station)
    TextView tvSelectStation;
    /**
     * showStations(0) sets selectedStation to the first entry of the new store's station list,
     * or clears it when that list has no non-null first entry.
     */
    private LoadUserListModel selectedStore;
    /**
     * Read by getSelectedStation, so callers must allow null.
     */
    private LoadUserListModel.UserSiteListBean selectedStation;
    private RecyclerViewBaseAdapter<LoadUserListModel, SimpleViewHolder> storeAdapter;
    private RecyclerViewBaseAdapter<LoadUserListModel.UserSiteListBean, SimpleViewHolder> stationAdapter;
    /**
     * Null until a store is chosen. Mode 0 of showStations then clears the station selection,
     * while other modes open the list with whatever rows the adapter already holds.
     */
    private ArrayList<LoadUserListModel.UserSiteListBean> stationList;
    /**
     * Remembered from the last loadStores call so that tapping the store header can reload with
     * the same code. It is null before the first call and is sent as it is.
     */
    private String vehicleQrCode;


    public PreSelectReturnSupplierView(Context context) {
        this(context, null);
    }

    public PreSelectReturnSupplierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreSelectReturnSupplierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_pre_select_return_supplier, this);
        ButterKnife.bind(this);
        // Both adapters are attached here because showStations and loadStores call
        // setDataAndNotify on them directly.
        initStorePopup();
        initStationPopup();
    }

    private void initStationPopup() {
        stationAdapter = new RecyclerViewBaseAdapter<LoadUserListModel.UserSiteListBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_add_goods_select_supplie_filter_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, LoadUserListModel.UserSiteListBean station, int i) {
                TextView popTypeName = holder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout rlLayout = holder.itemView.findViewById(R.id.rl_layout);
                popTypeName.setText(station.getSiteName());
                // The listener is set again on each bind, replacing the one for the row's previous
                // item, so a recycled row always selects the station it currently shows.
                rlLayout.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View view) {
                        // Picking a station only updates the selection and its label and closes
                        // the list; the store stays as it is.
                        selectedStation = station;
                        tvSelectStation.setText(selectedStation.getSiteName());
                        stationRecyclerViewPop.setVisibility(GONE);
                    }
                });
            }
        };
        stationRecyclerViewPop.setAdapter(stationAdapter);
        RecyclerViewUtil.setupVerticalDivided(stationRecyclerViewPop, getContext().getResources().getColor(R.color.color_gray_d1));
    }

    private void initStorePopup() {
        storeAdapter = new RecyclerViewBaseAdapter<LoadUserListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_add_goods_select_supplie_filter_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, LoadUserListModel store, int i) {
                TextView popTypeName = holder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout rlLayout = holder.itemView.findViewById(R.id.rl_layout);
                popTypeName.setText(store.getDestinationUserName());
                rlLayout.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View view) {
                        // Comparing destination ids means a tap on the store already selected
                        // skips the reset below. For example, if store id 7 is selected with its
                        // second site chosen, tapping store 7 again keeps that site and only
                        // closes the list.
                        if (selectedStore == null || selectedStore.getDestinationId() != store.getDestinationId()) {
                            selectedStore = store;
                            tvSelectStore.setText(selectedStore.getDestinationUserName());

                            // An empty or missing phone shows "--" after the label instead of a
                            // blank.
                            String phone = selectedStore.getPhone();
                            if (StringUtil.isNotEmpty(phone)) {
                                tvPhone.setText("电话：" + phone);
                            } else {
                                tvPhone.setText("电话：--");
                            }
                            stationList = selectedStore.getUserSiteList();
                            showStations(0);
                        }
                        storeRecyclerViewPop.setVisibility(GONE);
                    }
                });
            }
        };
        storeRecyclerViewPop.setAdapter(storeAdapter);
        RecyclerViewUtil.setupVerticalDivided(storeRecyclerViewPop, getContext().getResources().getColor(R.color.color_gray_d1));
    }

    /**
     * Null until a store has been picked, either automatically or by a tap.
     */
    public LoadUserListModel getLoadingUserListModel() {
        return selectedStore;
    }

    public LoadUserListModel.UserSiteListBean getSelectedStation() {
        return selectedStation;
    }

    // mode 0 selects the first store returned; any other mode shows the store list
    public void loadStores(final int mode, String vehicleQrCode) {
        this.vehicleQrCode = vehicleQrCode;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("vehicleQrCode", vehicleQrCode);
        // The only request parameter is vehicleQrCode. The response is handled through
        // TaskUtil.runOnUiThread because the code below updates views.
        ZData.createMiner(UnmannedCarMiners2.class).loadUserListByUnloadUser(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarMiners2.LoadUserListEntity entity = (UnmannedCarMiners2.LoadUserListEntity) dataMiner.getResponse();
                        ArrayList<LoadUserListModel> list = entity.getData();
                        // Mode 0 repeats the store row's click steps: name, phone, site list, then
                        // the first station. An empty list or a null first entry changes nothing,
                        // so any earlier selection stays.
                        if (mode == 0) {
                            if (ListUtil.isNotEmptyList(list) && list.get(0) != null) {
                                selectedStore = list.get(0);
                                tvSelectStore.setText(selectedStore.getDestinationUserName());
                                String phone = selectedStore.getPhone();
                                if (StringUtil.isNotEmpty(phone)) {
                                    tvPhone.setText("电话：" + phone);
                                } else {
                                    tvPhone.setText("电话：--");
                                }
                                stationList = selectedStore.getUserSiteList();
                                showStations(0);
                            }
                        } else {
                            // In other modes an empty result leaves the adapter with its previous
                            // rows, but the list is still shown.
                            if (ListUtil.isNotEmptyList(list)) {
                                storeAdapter.setDataAndNotify(list);
                            }
                            storeRecyclerViewPop.setVisibility(VISIBLE);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // On error nothing here changes, so the current selection and lists stay as they
                // were.
                return false;
            }
        }).execute();
    }

    // mode 0 selects the first station; any other mode shows the station list
    public void showStations(int mode) {
        // With stationList [A, B], mode 0 selects A and shows its name. With a null or empty list,
        // or a null first entry, the selection becomes null and the label is emptied.
        if (mode == 0) {
            if (ListUtil.isNotEmptyList(stationList) && stationList.get(0) != null) {
                selectedStation = stationList.get(0);
                tvSelectStation.setText(selectedStation.getSiteName());
            } else {
                selectedStation = null;
                tvSelectStation.setText("");
            }
        } else {
            if (ListUtil.isNotEmptyList(stationList)) {
                stationAdapter.setDataAndNotify(stationList);
            }
            stationRecyclerViewPop.setVisibility(VISIBLE);
        }
    }

    @OnClick({R.id.tv_select_store, R.id.tv_copy, R.id.tv_select_station})
    public void onViewClicked(View view) {
        // Each header toggles its own list: a tap hides a visible list, and otherwise mode 1 opens
        // it. The store list is fetched again on every opening, while the station list reuses the
        // current stationList.
        switch (view.getId()) {
            case R.id.tv_select_station:
                if (stationRecyclerViewPop.getVisibility() == VISIBLE) {
                    stationRecyclerViewPop.setVisibility(GONE);
                } else {
                    showStations(1);
                }
                break;
            case R.id.tv_copy:
                // The copy runs only when a store is selected and its phone is non-empty;
                // otherwise the tap does nothing and no toast appears.
                if (selectedStore != null) {
                    String phone = selectedStore.getPhone();
                    if (StringUtil.isNotEmpty(phone)) {
                        Utils.copyText(phone, getContext());
                        ToastUtil.showToastAsync(getContext(), "复制成功");
                    }
                }
                break;
            case R.id.tv_select_store:
                if (storeRecyclerViewPop.getVisibility() == VISIBLE) {
                    storeRecyclerViewPop.setVisibility(GONE);
                } else {
                    loadStores(1, vehicleQrCode);
                }
                break;
        }
    }
}
