/*
 * A panel for ordering a vehicle. It lets the user pick "now" or "reserved" use, a time, a site
 * for the vehicle, and a delivery user. setMode drives it. It stores the mode, then fetches two
 * lists asynchronously: the delivery users (the full list in mode 0, or the single hub user in
 * mode 1) and the call-car sites. The two pickers share state. The site chosen narrows which
 * delivery users can be chosen, and can clear a delivery user that was already chosen. Public
 * fields expose the final choices: selectedTab, reservationTime, sendUserUuid and callCarSiteId.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.MyOrderActivityNormalCallCar;
import com.pririvel.omsapp.model.CallCarHubDeliveryUserModelNormalCallCar;
import com.pririvel.omsapp.model.ListLoadUserSiteModelNormalCallCar;
import com.pririvel.omsapp.model.UnLoadUserListModelNormalCallCar;
import com.pririvel.omsapp.model.UnLoadUserListUIModelNormalCallCar;
import com.pririvel.omsapp.service.TakeGoodsCarNewMiners2NormalCallCar;
import com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist.timepicker.CallCarTimePickerCustomDialogNormalCallCar;
import com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist.timepicker.OnTimeSelectFinishListenerNormalCallCar;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.ArrayList;

/**
 * A zero value in any of the id fields below means "nothing chosen", and the filtering and clash
 * checks rely on that meaning.
 */
public class ReservationCallCarViewNormalCallCar extends LinearLayout {
    MyOrderActivityNormalCallCar activity;
    public int selectedTab = 0;//0，立即用车，1，预约用车
    public String reservationTime;
    @BindView(R.id.iv_ok1)
    ImageView ivOk1;
    @BindView(R.id.tv_now)
    TextView tvNow;
    @BindView(R.id.iv_ok2)
    ImageView ivOk2;
    @BindView(R.id.tv_reservation)
    TextView tvReservation;
    @BindView(R.id.recycler_send_user)
    ZRecyclerView recyclerSendUser;
    @BindView(R.id.tv_select_send_user)
    public TextView tvSelectSendUser;
    @BindView(R.id.recycler_call_car)
    ZRecyclerView recyclerCallCar;
    @BindView(R.id.ll_send_user_layout)
    LinearLayout llSendUserLayout;
    @BindView(R.id.ll_call_car_layout)
    LinearLayout llCallCarLayout;
    @BindView(R.id.tv_center_tip)
    TextView tv_center_tip;
    @BindView(R.id.tv_call_car)
    public TextView tvCallCar;
    @BindView(R.id.ll_reservation_layout)
    LinearLayout llReservationLayout;
    @BindView(R.id.tv_reservation_time)
    TextView tvReservationTime;
    @BindView(R.id.ll_layout_btn)//选择立即用车和预约用车的布局
            LinearLayout llLayoutBtn;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    /**
     * Holds every delivery user that has been loaded; filterSendUsers shows only a subset of these
     * in the list.
     */
    private ArrayList<UnLoadUserListUIModelNormalCallCar> sendUsers = new ArrayList<>();
    /**
     * Holds the sites as the last response returned them; loadCallCarSiteList replaces the whole
     * list on each call.
     */
    private ArrayList<ListLoadUserSiteModelNormalCallCar> callCarSites = new ArrayList<>();
    private RecyclerViewBaseAdapter<UnLoadUserListUIModelNormalCallCar, SimpleViewHolder> sendUserAdapter;
    private RecyclerViewBaseAdapter<ListLoadUserSiteModelNormalCallCar, SimpleViewHolder> callCarAdapter;
    public int sendUserUuid;//送货用户id
    private int sendUserSiteId;//送货用户站点id
    public int callCarSiteId;//用车站点id
    /**
     * 0 means delivery users are picked from a fetched list; any other value means one hub
     * delivery user is fetched and the picker stays closed.
     */
    private int mode = 0;
    private CallCarTimePickerCustomDialogNormalCallCar timePickerDialog;
    /**
     * Strings for the reservation window, set by setReservationData; showTimePicker parses them,
     * so they must be set before the time field is clicked.
     */
    String startTime,endTime;
    boolean reservationEnabled;

    /**
     * Used when mode is not 0. Asks for the single hub delivery user and selects that user at
     * once, with no list to pick from.
     */
    private void getCallCarHubDeliveryUser() {
        TakeGoodsCarNewMiners2NormalCallCar dataMiner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class);
        dataMiner.getCallCarHubDeliveryUser(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The observer may be called off the UI thread, so views and adapters are only
                // changed inside this runnable.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners2NormalCallCar.CallCarHubDeliveryUserEntity entity = (TakeGoodsCarNewMiners2NormalCallCar.CallCarHubDeliveryUserEntity) dataMiner.getResponse();
                        CallCarHubDeliveryUserModelNormalCallCar data = entity.getData();
                        // If the response has no unloading user, nothing is selected and the field
                        // stays empty.
                        if(data != null && data.getUnloadingUser() != null){
                            UnLoadUserListUIModelNormalCallCar unLoadUserListModel = new UnLoadUserListUIModelNormalCallCar(data.getUnloadingUser().getUnloadingUserName(),data.getUnloadingUser().getUnloadingUserUuid());
                            // Adds one entry to sendUsers without clearing it first, and sets the
                            // adapter with the unfiltered list. sendUserSiteId is left as it was.
                            sendUsers.add(unLoadUserListModel);
                            sendUserAdapter.setDataAndNotify(sendUsers);
                            tvSelectSendUser.setText(data.getUnloadingUser().getUnloadingUserName());
                            sendUserUuid = data.getUnloadingUser().getUnloadingUserUuid();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    public ReservationCallCarViewNormalCallCar(Context context) {
        this(context, null);
    }

    public ReservationCallCarViewNormalCallCar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends up here. The layout must be inflated into this view before
     * ButterKnife.bind, or the bound fields would stay null. The adapters are attached afterwards
     * because they need the bound recycler views.
     */
    public ReservationCallCarViewNormalCallCar(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_reservation_call_car_view2_normal_call_car, this);
        ButterKnife.bind(this);
        sendUserAdapter = new RecyclerViewBaseAdapter<UnLoadUserListUIModelNormalCallCar, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_car_screen_select_address_popwindow_normal_call_car, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, UnLoadUserListUIModelNormalCallCar item,
                                    int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getShortName());
                // Tapping a row selects that user and records the user's site. The site is what
                // the call-car picker later checks for a clash.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSelectSendUser.setText(item.getShortName());
                        sendUserUuid = item.getUuid();
                        sendUserSiteId = item.getSiteId();
                        // Hides the drop-down list once a choice is made; tvSelectSendUser opens
                        // it again.
                        recyclerSendUser.setVisibility(GONE);
                    }
                });
            }
        };
        recyclerSendUser.setAdapter(sendUserAdapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerSendUser, context.getResources().getColor(R.color.color_gray_d1));


        callCarAdapter = new RecyclerViewBaseAdapter<ListLoadUserSiteModelNormalCallCar, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_car_screen_select_address_popwindow_normal_call_car, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, ListLoadUserSiteModelNormalCallCar item,
                                    int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getSiteName());
                // Tapping a site selects it. If the chosen delivery user sits at that same site,
                // the selection is cleared, and the delivery list is rebuilt to leave that site
                // out.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvCallCar.setText(item.getSiteName());
                        callCarSiteId = item.getSiteId();
                        recyclerCallCar.setVisibility(GONE);

                        // The check runs only when both a user and that user's site are known. A
                        // user whose site resolved to 0, or the hub user from mode 1, is never
                        // cleared here.
                        if (sendUserUuid != 0 && sendUserSiteId != 0) {
                            // Example: the delivery user is at site 7 and site 7 is picked for the
                            // vehicle. The uuid and site reset to 0, the text is cleared, and a
                            // toast asks the user to choose again.
                            if (sendUserSiteId == callCarSiteId) {
                                sendUserUuid = 0;
                                sendUserSiteId = 0;
                                tvSelectSendUser.setText("");
                                ToastUtil.showToastAsync(getContext(), "请重新选送货用户");
                            }
                        }

                        // Refilters right away, so the open delivery list drops users at the newly
                        // chosen site.
                        sendUserAdapter.setDataAndNotify(filterSendUsers());

                    }
                });
            }
        };
        recyclerCallCar.setAdapter(callCarAdapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerCallCar, context.getResources().getColor(R.color.color_gray_d1));

    }

    /**
     * Builds a new list and leaves sendUsers as it is. Null entries are skipped. If no site is
     * chosen (callCarSiteId is 0), every other user is kept. Otherwise users at the chosen site
     * are dropped. Example: users at sites 3, 5 and 3 with callCarSiteId 3 leave only the site-5
     * user.
     */
    private ArrayList<UnLoadUserListUIModelNormalCallCar> filterSendUsers() {
        ArrayList<UnLoadUserListUIModelNormalCallCar> userListModels = new ArrayList<>();
        if (ListUtil.isEmptyList(sendUsers)) {
            return userListModels;
        }
        for (UnLoadUserListUIModelNormalCallCar user : sendUsers) {
            if (user != null) {
                if(callCarSiteId != 0) {
                    if (user.getSiteId() == callCarSiteId) {

                    } else {
                        userListModels.add(user);
                    }
                }else {
                    userListModels.add(user);
                }
            }
        }
        return userListModels;
    }

    /**
     * Call this after the layout is ready. It restyles the delivery field as a drop-down (mode 0)
     * or as plain text (other modes), then starts both list loads.
     */
    public void setMode(int mode) {
        this.mode = mode;
        if (mode == 0) {
            tvSelectSendUser.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_dcdcdc);
            tvSelectSendUser.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.mipmap.ic_arrow_down), null);
            tvSelectSendUser.setHint("请选择送货用户");
            tv_center_tip.setVisibility(GONE);
        } else {
            // In the hub mode the field loses its border, arrow and hint, because the user cannot
            // open a list there.
            tvSelectSendUser.setBackgroundResource(R.color.color_00ffffff);
            tvSelectSendUser.setCompoundDrawables(null, null, null, null);
            tvSelectSendUser.setHint("");
            tv_center_tip.setVisibility(VISIBLE);
        }
        // Both requests run at the same time, so either may finish first. The site chosen by
        // default arrives through loadCallCarSiteList.
        getLoadUserList();
        loadCallCarSiteList();
    }

    /**
     * Sends the load to the endpoint that matches the current mode.
     */
    private void getLoadUserList() {
        if (mode == 0) {
            loadSendUserList();
        } else {
            getCallCarHubDeliveryUser();
        }
    }



    /**
     * Fetches every unloading user and turns each one into a UI model that carries a site id. On
     * an empty or missing response the current list and adapter are left as they were.
     */
    public void loadSendUserList() {
        TakeGoodsCarNewMiners2NormalCallCar dataMiner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class);
        dataMiner.postUnloadingUserList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<UnLoadUserListModelNormalCallCar> list = ((TakeGoodsCarNewMiners2NormalCallCar.UnloadingUserListEntity) dataMiner.getResponse()).getData();
                        if (ListUtil.isNotEmptyList(list)) {
                            // Clearing only after a non-empty result means a failed or empty
                            // reload keeps the users shown before.
                            sendUsers.clear();
                            for (UnLoadUserListModelNormalCallCar user : list) {
                                    UnLoadUserListUIModelNormalCallCar unLoadUserListModel = new UnLoadUserListUIModelNormalCallCar(user.getShortName(), user.getUuid(), resolveSiteId(user));
                                    sendUsers.add(unLoadUserListModel);
                            }
                            // Filters against whatever site is chosen at this moment. If the site
                            // list has not arrived yet, every user is shown.
                            sendUserAdapter.setDataAndNotify(filterSendUsers());
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Takes the first site in the user's site list as the user's site. A null model, an empty list
     * or a null first entry all give 0, which counts as "no site".
     */
    private int resolveSiteId(UnLoadUserListModelNormalCallCar model) {
        if (model != null) {
            if (ListUtil.isNotEmptyList(model.getUserSiteList())) {
                if (model.getUserSiteList().get(0) != null) {
                    return model.getUserSiteList().get(0).getSiteId();
                }
            }
        }
        return 0;
    }

    /**
     * Fetches the sites and picks the first one by default. The delivery list is not refiltered
     * here; that happens when the delivery picker is next opened or a site is tapped.
     */
    public void loadCallCarSiteList() {
        TakeGoodsCarNewMiners2NormalCallCar dataMiner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class);
        dataMiner.getListLoadUserSite(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners2NormalCallCar.ListLoadUserSiteEntity entity = ((TakeGoodsCarNewMiners2NormalCallCar.ListLoadUserSiteEntity) dataMiner.getResponse());
                        // The response replaces the field even when it is empty or null. That
                        // leaves the site field not clickable, because the tv_call_car case checks
                        // for a non-empty list.
                        callCarSites = entity.getData();
                        if (ListUtil.isNotEmptyList(callCarSites)) {
                            callCarAdapter.setDataAndNotify(callCarSites);

                            if (ListUtil.isNotEmptyList(callCarSites) && callCarSites.size() > 0) {
                                ListLoadUserSiteModelNormalCallCar userSiteModel = callCarSites.get(0);
                                if (userSiteModel != null) {
                                    tvCallCar.setText(userSiteModel.getSiteName());
                                    // The default site is set without running the clash check, so
                                    // a delivery user already chosen at this site stays chosen.
                                    callCarSiteId = userSiteModel.getSiteId();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Stores the reservation window. An enabled flag shows the now/reserve buttons and hides the
     * memo; a disabled one does the opposite.
     */
    public void setReservationData(boolean isEnabled,String startTime,String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.reservationEnabled = isEnabled;
        if(isEnabled){
            llLayoutBtn.setVisibility(VISIBLE);
            tvMemo.setVisibility(GONE);
        }else {
            llLayoutBtn.setVisibility(GONE);
            tvMemo.setVisibility(VISIBLE);
        }

        // This reads the current mode, so setMode must run first for the memo to stay hidden in
        // hub mode.
        if(mode == 1){
            tvMemo.setVisibility(GONE);
        }
    }
    /**
     * A single handler for all five clickable fields, told apart by view id.
     */
    @OnClick({R.id.tv_now,R.id.tv_reservation,R.id.tv_reservation_time,R.id.tv_select_send_user,R.id.tv_call_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_now:
                selectedTab = 0;//立即用车
                llReservationLayout.setVisibility(GONE);
                ivOk1.setVisibility(VISIBLE);
                ivOk2.setVisibility(GONE);
                tvNow.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_0052d9);
                tvReservation.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_dcdcdc);
                break;
            case R.id.tv_reservation:
                selectedTab = 1;//预约用车
                llReservationLayout.setVisibility(VISIBLE);
                ivOk1.setVisibility(GONE);
                ivOk2.setVisibility(VISIBLE);
                tvNow.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_dcdcdc);
                tvReservation.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_0052d9);
                break;
            case R.id.tv_reservation_time:
                //pop选择预约时间
                showTimePicker();
                break;
            // In hub mode the delivery user is fixed, so the click is ignored. In mode 0, an empty
            // list starts a reload, and the list opens at once with whatever is already loaded.
            case R.id.tv_select_send_user://选送货用户
                if (mode == 0) {
                    if (ListUtil.isEmptyList(sendUsers)) {
                        getLoadUserList();
                    }
                    sendUserAdapter.setDataAndNotify(filterSendUsers());
                    recyclerSendUser.setVisibility(VISIBLE);
                }
                break;
            // With one site there is nothing to pick, since loadCallCarSiteList has already
            // selected it, so the list opens only when there are two or more.
            case R.id.tv_call_car://选用车地点
                if (ListUtil.isNotEmptyList(callCarSites)) {
                    if (callCarSites.size() > 1) {
                        recyclerCallCar.setVisibility(VISIBLE);
                    } else {

                    }
                }
                break;
        }
    }

    /**
     * Builds the time picker from the stored window and writes the chosen time to reservationTime
     * and to the label. It needs startTime and endTime set first. The dialog is shown only if
     * setActivity was called.
     */
    private void showTimePicker() {
        // The start string has ":59" changed to ":58" before it is parsed. For example, a start
        // ending "17:59" is parsed as "17:58". A string with no ":59" is left as it is.
        long startForReserveTime = NormalCallCarUtils.parseToMillis(startTime.replace(":59",":58"));
        long endForReserveTime = NormalCallCarUtils.parseToMillis(endTime);
        timePickerDialog = new CallCarTimePickerCustomDialogNormalCallCar(startForReserveTime,endForReserveTime);
        timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListenerNormalCallCar() {
            @Override
            public void onTimeSelect(boolean isEnd, long time) {
                // The seconds are always set to ":00", so the stored value has the form yyyy-MM-dd
                // HH:mm:00. The label shows only the month, day, hour and minute.
                reservationTime = DateTimeUtils.formatMillis(time, "yyyy-MM-dd HH:mm") + ":00";
                tvReservationTime.setText("用车时间:    "+DateTimeUtils.formatMillis(time, "MM月dd日 HH:mm"));
            }
        });
        // The isAdded check stops the same fragment from being shown twice, and a null activity
        // means there is no fragment manager to show the dialog with.
        if (timePickerDialog != null && !timePickerDialog.isAdded() && activity!=null) {
            timePickerDialog.show(activity.getSupportFragmentManager(), "zjf_seller");
        }
    }

    /**
     * Must be called before the time field is used, or the time picker never opens.
     */
    public void setActivity(MyOrderActivityNormalCallCar activity) {
        this.activity = activity;
    }
}
