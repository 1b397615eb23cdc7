/*
 * Builds a filter panel for historical orders. It offers quick date-range chips, start and end
 * date fields filled from a picker dialog, order-type and order-status toggles, and two pick lists
 * of delivery (send) and payment-collection (return) users. Every click goes through
 * onViewClicked, which changes the chips' selected state, the date text and the two user-id
 * fields. Nothing is reported until the confirm button, which reads that state back and hands it
 * to StatisticsListener. The host context must be a HistoricalOrdersActivity, and each user list
 * is fetched on the first tap of its selector and cached afterwards.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.HistoricalOrdersActivity;
import com.pririvel.omsapp.model.LoadUserListModel;
import com.pririvel.omsapp.model.UnLoadUserListModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.view.timepickerview.OnTimeSelectFinishListener;
import com.pririvel.omsapp.view.timepickerview.TimePickerCustomDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class HistoricalOrdersScreenView extends LinearLayout {
    @BindView(R.id.tv_today)
    TextView tvToday;//当日
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;//昨日
    @BindView(R.id.tv_seven)
    TextView tvSeven;//近7日
    @BindView(R.id.tv_month)
    TextView tvMonth;//近30日
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;//开始时间
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;//结束时间
    @BindView(R.id.tv_completed)
    TextView tvCompleted;//已完成
    @BindView(R.id.tv_cancle)
    TextView tvCancle;//已取消
    @BindView(R.id.tv_reset)
    TextView tvReset;//重置
    @BindView(R.id.tv_sure)
    TextView tvSure;//确定
    @BindView(R.id.tv_type2)
    TextView tvType2;//订单类型2
    @BindView(R.id.tv_type3)
    TextView tvType3;//订单类型3
    @BindView(R.id.tv_select_send_user)
    TextView tvSelectSendUser;//选择配送人员
    @BindView(R.id.recycler_send_user)
    ZRecyclerView recyclerSendUser;
    @BindView(R.id.tv_select_return_user)
    TextView tvSelectReturnUser;//选择回款人员
    @BindView(R.id.recycler_return_user)
    ZRecyclerView recyclerReturnUser;
    private TimePickerCustomDialog timePickerDialog;
    private StatisticsListener statisticsListener;
    /**
     * Cached delivery-user rows, null until a fetch succeeds; while this is empty, every tap on
     * the selector starts another fetch.
     */
    private ArrayList<LoadUserListModel> sendUserList;
    private ArrayList<UnLoadUserListModel> unLoadUserList;
    /**
     * Id of the chosen delivery user, taken from getDestinationUuid of the tapped row. It is 0
     * before any pick and after reset, and is passed unchanged to the listener on confirm.
     */
    private int sendUserId = 0;
    /**
     * Id of the chosen return user, taken from getUnLoadUserId. Like sendUserId, it is 0 when
     * nothing is picked.
     */
    private int returnUserId = 0;
    /**
     * Held only to reach getSupportFragmentManager when showing the date picker.
     */
    private HistoricalOrdersActivity activity;
    private RecyclerViewBaseAdapter<LoadUserListModel, SimpleViewHolder> sendUserAdapter;
    private RecyclerViewBaseAdapter<UnLoadUserListModel, SimpleViewHolder> returnUserAdapter;

    public HistoricalOrdersScreenView(Context context) {
        this(context, null);
    }

    public HistoricalOrdersScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoricalOrdersScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_historical_orders_screen, this);
        // Binding must follow inflation, because it looks children up by id. It must also come
        // before the adapter setup below, since recyclerSendUser and recyclerReturnUser are null
        // until it runs.
        ButterKnife.bind(this);
        // This cast means the view can only be constructed with a HistoricalOrdersActivity as its
        // context; any other context throws ClassCastException here.
        activity = (HistoricalOrdersActivity) context;

        //配送人员
        sendUserAdapter = new RecyclerViewBaseAdapter<LoadUserListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_car_screen_select_address_popwindow, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, LoadUserListModel item, int position) {
                TextView textView = holder.itemView.findViewById(R.id.tv_title);
                textView.setText(item.getDestinationUserName());
                // Tapping a row copies its name into the selector field, stores its id for confirm
                // and hides the list. The listener is set again on every bind, so a recycled row
                // always acts on its current item.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSelectSendUser.setText(item.getDestinationUserName());
                        sendUserId = item.getDestinationUuid();//配送人员id
                        recyclerSendUser.setVisibility(GONE);
                    }
                });
            }
        };
        recyclerSendUser.setAdapter(sendUserAdapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerSendUser, context.getResources().getColor(R.color.color_gray_d1));

        //回款人员
        returnUserAdapter = new RecyclerViewBaseAdapter<UnLoadUserListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_car_screen_select_address_popwindow, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, UnLoadUserListModel item, int position) {
                TextView textView = holder.itemView.findViewById(R.id.tv_title);
                textView.setText(item.getShortName());
                // Same flow as the delivery list, except the label comes from getShortName and the
                // id from getUnLoadUserId.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSelectReturnUser.setText(item.getShortName());
                        returnUserId = item.getUnLoadUserId();//回款人员id
                        recyclerReturnUser.setVisibility(GONE);
                    }
                });
            }
        };
        recyclerReturnUser.setAdapter(returnUserAdapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerReturnUser, context.getResources().getColor(R.color.color_gray_d1));

        //默认清空日期范围
        setDateRange(DateTimeUtils.formatDaysFromToday(-29), DateTimeUtils.formatNow(DateTimeUtils.datePattern), false);
        // The preceding call leaves both date fields empty, because passing false makes
        // setDateRange discard the dates it is given. All four type and status toggles start
        // selected, so an untouched confirm sends types [2, 3] and statuses [40, 50].
        tvType2.setSelected(true);
        tvType3.setSelected(true);
        tvCompleted.setSelected(true);
        tvCancle.setSelected(true);
    }

    //日期范围选择
    private void showTimePickerDialog(final int type) {
        // A new dialog is built on each call. Type 1 writes the picked day into the start field
        // and any other type writes it into the end field, formatted with the same datePattern as
        // the quick ranges. A manual pick deselects all four quick-range chips.
        timePickerDialog = new TimePickerCustomDialog();
        timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean selected, long timeMillis) {
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                if (type == 1) {
                    tvStartTime.setTextColor(Color.parseColor("#5C9EFD"));
                    tvStartTime.setText(DateTimeUtils.formatMillis(timeMillis, DateTimeUtils.datePattern));
                } else {
                    tvEndTime.setTextColor(Color.parseColor("#5C9EFD"));
                    tvEndTime.setText(DateTimeUtils.formatMillis(timeMillis, DateTimeUtils.datePattern));
                }
            }
        });
        // Showing is skipped when the dialog is already attached or no activity is held.
        if (timePickerDialog == null || timePickerDialog.isAdded() || activity == null) {
            return;
        }
        timePickerDialog.show(activity.getSupportFragmentManager(), "zjf_seller");
    }

    /**
     * Single handler for every id listed in the annotation; the binding class forwards each of
     * those clicks here.
     */
    @OnClick({R.id.tv_today, R.id.tv_yesterday, R.id.tv_seven, R.id.tv_month, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_completed, R.id.tv_cancle, R.id.tv_reset, R.id.tv_sure, R.id.tv_type2, R.id.tv_type3, R.id.tv_select_send_user, R.id.tv_select_return_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today://当日
                // Each quick-range chip flips its own selection and clears the other three. It
                // fills the date fields either way, so tapping a selected chip deselects it while
                // its range stays in the fields.
                tvToday.setSelected(!tvToday.isSelected());
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                setDateRange(DateTimeUtils.formatNow(DateTimeUtils.datePattern), DateTimeUtils.formatNow(DateTimeUtils.datePattern), true);
                break;
            case R.id.tv_yesterday://昨日
                tvToday.setSelected(false);
                tvYesterday.setSelected(!tvYesterday.isSelected());
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                String yesterday = DateTimeUtils.formatDaysFromToday(-1);
                setDateRange(yesterday, yesterday, true);
                break;
            case R.id.tv_seven://近7日
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(!tvSeven.isSelected());
                tvMonth.setSelected(false);
                // Counting today as offset 0, offsets -6 through 0 cover seven days including both
                // ends. The 30-day chip uses -29 the same way.
                setDateRange(DateTimeUtils.formatDaysFromToday(-6), DateTimeUtils.formatNow(DateTimeUtils.datePattern), true);
                break;
            case R.id.tv_month://近30日
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(!tvMonth.isSelected());
                setDateRange(DateTimeUtils.formatDaysFromToday(-29), DateTimeUtils.formatNow(DateTimeUtils.datePattern), true);
                break;
            case R.id.tv_start_time://开始时间
                // 1 picks the start branch in showTimePickerDialog; 2 falls to the else branch and
                // fills the end field.
                showTimePickerDialog(1);
                break;
            case R.id.tv_end_time://结束时间
                showTimePickerDialog(2);
                break;
            case R.id.tv_completed://已完成
                tvCompleted.setSelected(!tvCompleted.isSelected());
                break;
            case R.id.tv_cancle://已取消
                tvCancle.setSelected(!tvCancle.isSelected());
                break;
            case R.id.tv_reset://重置
                // Reset returns to the constructor's state, so the dates end up empty rather than
                // set to the last 30 days. It also clears both user picks, sets their ids back to
                // 0 and hides both lists.
                tvType2.setSelected(true);
                tvType3.setSelected(true);
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                tvCompleted.setSelected(true);
                tvCancle.setSelected(true);
                recyclerSendUser.setVisibility(GONE);
                recyclerReturnUser.setVisibility(GONE);
                tvSelectSendUser.setText("");
                tvSelectReturnUser.setText("");
                sendUserId = 0;
                returnUserId = 0;
                setDateRange(DateTimeUtils.formatDaysFromToday(-29), DateTimeUtils.formatNow(DateTimeUtils.datePattern), false);
                break;
            case R.id.tv_select_send_user://选择配送人员
                // The list is shown at once and fills in when the fetch completes. The fetch only
                // runs while nothing is cached, so later taps reuse the first non-empty result.
                if (ListUtil.isEmptyList(sendUserList)) {
                    loadSendUserList();
                }
                recyclerSendUser.setVisibility(VISIBLE);
                break;
            case R.id.tv_select_return_user://选择回款人员
                if (ListUtil.isEmptyList(unLoadUserList)) {
                    loadReturnUserList();
                }
                recyclerReturnUser.setVisibility(VISIBLE);
                break;
            case R.id.tv_type2://订单类型2
                tvType2.setSelected(!tvType2.isSelected());
                break;
            case R.id.tv_type3://订单类型3
                tvType3.setSelected(!tvType3.isSelected());
                break;
            case R.id.tv_sure://确定
                // Confirm turns toggle state into codes: the type toggles give 2 and 3, the status
                // toggles give 40 and 50. For example, with only tvType3 and tvCompleted selected,
                // the listener receives [3] and [40]; with every toggle off, both lists are empty.
                ArrayList<Integer> platformValue = new ArrayList<Integer>();//订单类型
                if (tvType2.isSelected()) {
                    platformValue.add(2);
                }
                if (tvType3.isSelected()) {
                    platformValue.add(3);
                }
                ArrayList<Integer> orderStatus = new ArrayList<Integer>();//订单状态：已完成OR已取消
                if (tvCompleted.isSelected()) {
                    orderStatus.add(40);
                }
                if (tvCancle.isSelected()) {
                    orderStatus.add(50);
                }

                // Dates are sent as the fields' trimmed text, which is an empty string when no
                // range is set. statisticsListener is called without a null check, so
                // setStatisticsListener must run before confirm can be tapped.
                statisticsListener.onStatisticsSelected(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), sendUserId, returnUserId, platformValue, orderStatus);
                break;
        }
    }

    /**
     * When isSelected is true, both strings are shown in the active color. When it is false, both
     * arguments are ignored and the fields are emptied and set to the inactive color.
     */
    public void setDateRange(String startTime, String endTime, boolean isSelected) {
        if (isSelected) {
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
            tvStartTime.setTextColor(Color.parseColor("#5C9EFD"));
            tvEndTime.setTextColor(Color.parseColor("#5C9EFD"));
        } else {
            tvStartTime.setTextColor(Color.parseColor("#666666"));
            tvEndTime.setTextColor(Color.parseColor("#666666"));
            tvStartTime.setText("");
            tvEndTime.setText("");
        }
    }

    //加载配送人员列表
    public void loadSendUserList() {
        // Runs without a loading indicator. The response is cast to LoadUserListEntity, so the
        // miner method and this entity type must stay paired.
        ZData.createMiner(UnmannedCarMiners2.class).loadUserList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                // The cache and adapter are updated inside a task handed to TaskUtil.post rather
                // than in the callback itself. An empty result leaves the adapter untouched and
                // the cache empty, so the next selector tap fetches again.
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarMiners2.LoadUserListEntity entity = (UnmannedCarMiners2.LoadUserListEntity) miner.getResponse();
                        sendUserList = entity.getData();
                        if (ListUtil.isNotEmptyList(sendUserList)) {
                            sendUserAdapter.setDataAndNotify(sendUserList);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // Errors store nothing, so the next tap on the selector retries the load.
                return false;
            }
        }).setShowLoading(false).execute();
    }

    //加载回款人员列表
    public void loadReturnUserList() {
        // Mirrors loadSendUserList, but uses listAllUnloadingUsers and UnloadingUserListEntity,
        // filling unLoadUserList and returnUserAdapter.
        ZData.createMiner(UnmannedCarMiners2.class).listAllUnloadingUsers(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarMiners2.UnloadingUserListEntity entity = (UnmannedCarMiners2.UnloadingUserListEntity) miner.getResponse();
                        unLoadUserList = entity.getData();
                        if (ListUtil.isNotEmptyList(unLoadUserList)) {
                            returnUserAdapter.setDataAndNotify(unLoadUserList);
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
     * Holds one receiver; a later call replaces the earlier one.
     */
    public void setStatisticsListener(StatisticsListener listener) {
        this.statisticsListener = listener;
    }

    /**
     * Receives the filter on confirm: date texts, user ids with 0 meaning none picked, then the
     * order-type and order-status code lists.
     */
    public interface StatisticsListener {
        //开始时间，结束时间，配送人员，回款人员，订单类型，订单状态
        void onStatisticsSelected(String startTime, String endTime, int sendId, int returnId, ArrayList<Integer> orderType, ArrayList<Integer> orderStatus);
    }
}
