/*
 * A destination picker for a loading trip. It inflates a label and a list, fetches the loading
 * users for the car given to setData, and stores one user as the choice. The choice is made either
 * automatically, by taking the first user, or by tapping a list row. A tap on the label toggles
 * the list and fetches a fresh user list each time it opens. getRequestModel turns the chosen user
 * into a request map. loadCurrentSite separately caches a site model that getLoadUserSiteData
 * returns.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.CarInfoModel;
import com.pririvel.omsapp.model.CurrentLoadUserSiteModel;
import com.pririvel.omsapp.model.LoadingUserListModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class SelectDestinationLoadingView extends LinearLayout {
    @BindView(R.id.tv_select_destination)
    TextView tvSelectDestination;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    /**
     * Each row shows a user's destination name. A row tap writes selectedUser, so the adapter and
     * the label share that field.
     */
    private RecyclerViewBaseAdapter<LoadingUserListModel, SimpleViewHolder> adapter;
    /**
     * Set either by a row tap or by loadUserList(0) taking the first entry. It stays null until
     * then, and while it is null getRequestModel returns null.
     */
    private LoadingUserListModel selectedUser;
    /**
     * Package-private and set only through setData. While it is null, loadUserList sends no
     * request at all.
     */
    CarInfoModel carInfo;
    /**
     * Written on the UI thread by loadCurrentSite's success callback. It stays null until that
     * callback runs, and a failed request leaves it unchanged.
     */
    private CurrentLoadUserSiteModel loadUserSite;

    public SelectDestinationLoadingView(Context context) {
        this(context, null);
    }

    public void setData(CarInfoModel carInfo) {
        this.carInfo = carInfo;
    }

    public SelectDestinationLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectDestinationLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this view must come before ButterKnife.bind, because binding looks up the
        // label and list among the inflated children and the adapter setup below uses them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_select_destination_loading, this);
        ButterKnife.bind(this);
        adapter = new RecyclerViewBaseAdapter<LoadingUserListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                SimpleViewHolder holder = new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_add_goods_select_supplie_filter_popwindow, null));
                return holder;
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final LoadingUserListModel item, int position) {
                TextView textView = holder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout linearLayout2 = holder.itemView.findViewById(R.id.rl_layout);
                textView.setText(item.getDestinationUserName());
                linearLayout2.setOnClickListener(new OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View v) {
                        // Picking a row records the item, copies its name into the label and
                        // collapses the list, so the next label tap fetches the list again.
                        selectedUser = item;
                        tvSelectDestination.setText(selectedUser.getDestinationUserName());
                        recyclerViewPop.setVisibility(View.GONE);
                    }
                });
            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
    }

    /**
     * Requests the current load site for the given type without showing a loading indicator. On
     * success the response is cast and stored on the UI thread.
     */
    public void loadCurrentSite(int type) {
        ZData.createMiner(UnmannedCarMiners.class).getCurrentLoadUserSite(type, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseDataEntity entity = (UnmannedCarMiners.CurrentLoadUserSiteEntity) miner.getResponse();
                        loadUserSite = (CurrentLoadUserSiteModel) entity.getData();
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
     * The type decides the outcome: 0 silently preselects the first user into the label, and any
     * other value fills the list and shows it.
     */
    public void loadUserList(int type) {
        if (carInfo != null) {
            ZData.createMiner(UnmannedCarMiners.class).loadUserList(carInfo.getId(), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner miner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<LoadingUserListModel> dataList = (ArrayList) ((UnmannedCarMiners.LoadUserListEntity) miner.getResponse()).getData();
                            if (type == 0) {
                                // An empty list or a null first entry leaves any earlier selection
                                // and label text untouched.
                                if (ListUtil.isNotEmptyList(dataList) && dataList.get(0) != null) {
                                    selectedUser = dataList.get(0);
                                    tvSelectDestination.setText(selectedUser.getDestinationUserName());
                                }
                            } else {
                                // For an empty response the adapter is not updated, so the list
                                // still becomes visible showing whatever rows it held before.
                                if (ListUtil.isNotEmptyList(dataList)) {
                                    adapter.setDataAndNotify(dataList);
                                }
                                recyclerViewPop.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).execute();
        }
    }

    public CurrentLoadUserSiteModel getLoadUserSiteData() {
        return loadUserSite;
    }

    /**
     * With no choice this returns null. Otherwise the map holds passingPoints, a list with one
     * LOADING entry copied from the chosen user, plus izCompleteBack set to 0. A user whose
     * destinationSiteId is 0 yields passingPoints = [].
     */
    public ArrayMap<String, Object> getRequestModel() {
        if (this.selectedUser == null) {
            return null;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        ArrayList<ArrayMap<String, Object>> passingPoints = new ArrayList<>();
        if (this.selectedUser != null && this.selectedUser.getDestinationSiteId() != 0) {
            ArrayMap<String, Object> passingPoint = new ArrayMap<>();
            passingPoint.put("carDestTypeEnum", CarInfoModel.LOADING);
            passingPoint.put("destinationAccount", selectedUser.getDestinationAccount());
            passingPoint.put("destinationId", selectedUser.getDestinationId());
            passingPoint.put("destinationSiteId", selectedUser.getDestinationSiteId());
            passingPoint.put("destinationSiteName", selectedUser.getDestinationSiteName());
            passingPoint.put("destinationUuid", selectedUser.getDestinationUuid());
            passingPoint.put("destinationUserName", selectedUser.getDestinationUserName());
            passingPoints.add(passingPoint);
        }
        params.put("passingPoints", passingPoints);
        params.put("izCompleteBack", 0);
        return params;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_select_destination})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_destination:
                // Toggles the list: when it is not visible a fresh fetch with type 1 shows it, and
                // otherwise the list is hidden without a request.
                if (recyclerViewPop.getVisibility() != View.VISIBLE) {
                    loadUserList(1);
                } else {
                    recyclerViewPop.setVisibility(GONE);
                }
                break;
        }
    }
}
