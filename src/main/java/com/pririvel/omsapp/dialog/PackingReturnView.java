/*
 * Builds a filter panel in which the user picks a date range, order status codes, delivery type
 * codes, and two users from a fetched list, then hands all of it to a CallBack when confirmed. The
 * constructor inflates and binds the layout, starts both list fetches, wires one adapter per list,
 * and applies the default filter state. Click handling keeps each toggle button's selected flag in
 * step with the integer codes held in orderStatuses and deliveryTypes. Item clicks in the two
 * lists set destinationId and returnGoodsId. setCallBack must be called before the confirm button
 * is tapped.
 */
package com.pririvel.omsapp.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PackingReturnModel;
import com.pririvel.omsapp.service.PackingReturnMiners;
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

/**
 * 分拣退货筛选弹窗
 */

public class PackingReturnView extends LinearLayout {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_completed)
    TextView tvCompleted;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_ing)
    TextView tvIng;
    @BindView(R.id.tv_select_destination)
    TextView tvSelectDestination;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.tv_self_delivery)
    TextView tvSelfDelivery;
    @BindView(R.id.tv_account_return_goods)
    TextView tvAccountReturnGoods;
    @BindView(R.id.tv_select_return_goods)
    TextView tvSelectReturnGoods;
    @BindView(R.id.recycler_view_return_goods)
    ZRecyclerView recyclerViewReturnGoods;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Keeps the most recently created picker so that the isAdded check in showTimePicker runs on
     * the dialog that was just built.
     */
    private TimePickerCustomDialog timePickerDialog;

    /**
     * Filled by loadDestinations. It stays null until a fetch succeeds, and the selector click
     * treats null or empty as a cue to fetch again.
     */
    private ArrayList<PackingReturnModel> destinationList;
    private ArrayList<PackingReturnModel> returnGoodsList;

    /**
     * 0 means no user has been picked. The reset branch restores 0, and an unpicked value is sent
     * as 0 on confirm.
     */
    private int destinationId = 0;//送货目的地
    private int returnGoodsId = 0;//退货目的地

    /**
     * Holds one code per selected status button. add and remove are always paired with the
     * button's selected flag, so each code appears at most once while the two stay in step.
     */
    private ArrayList<Integer> orderStatuses = new ArrayList<>();//订单状态筛选集合
    private ArrayList<Integer> deliveryTypes = new ArrayList<>();//仓库交货方式集合

    private CallBack callBack;

    private RecyclerViewBaseAdapter<PackingReturnModel, SimpleViewHolder> destinationAdapter;
    private RecyclerViewBaseAdapter<PackingReturnModel, SimpleViewHolder> returnGoodsAdapter;

    public PackingReturnView(Context context) {
        this(context, null);
    }

    public PackingReturnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation and ButterKnife.bind must come first, because every later step reaches the bound
     * views. The fetches start before the adapters exist, but their results are applied only
     * inside a posted UI-thread runnable.
     */
    public PackingReturnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.packing_return_select_pop, this);
        ButterKnife.bind(this);

        loadDestinations("");
        loadReturnGoods("");
        // Each row shows the user name. Tapping a row writes the name into the selector text,
        // stores the row's uuid as destinationId, and hides the list again.
        destinationAdapter = new RecyclerViewBaseAdapter<PackingReturnModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_car_screen_select_address_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, PackingReturnModel model, int position) {
                TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                tv_title.setText(model.getDestinationUserName());

                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSelectDestination.setText(model.getDestinationUserName());
                        destinationId = model.getDestinationUuid();
                        recyclerViewPop.setVisibility(GONE);
                    }
                });
            }
        };
        recyclerViewPop.setAdapter(destinationAdapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));


        // Built the same way as destinationAdapter, but a tap here sets tvSelectReturnGoods and
        // returnGoodsId and collapses recyclerViewReturnGoods instead.
        returnGoodsAdapter = new RecyclerViewBaseAdapter<PackingReturnModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_car_screen_select_address_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, PackingReturnModel model, int position) {
                TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                tv_title.setText(model.getDestinationUserName());

                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSelectReturnGoods.setText(model.getDestinationUserName());
                        returnGoodsId = model.getDestinationUuid();
                        recyclerViewReturnGoods.setVisibility(GONE);
                    }
                });
            }
        };
        recyclerViewReturnGoods.setAdapter(returnGoodsAdapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewReturnGoods, context.getResources().getColor(R.color.color_gray_d1));

        // The default range runs from 89 days ago to today. Counting both ends, that is 90 days:
        // if today is day 100, the range is day 11 to day 100. Passing false draws it in gray to
        // mark it as a default rather than a user choice.
        setDateRange(DateTimeUtils.formatDaysFromToday(-89), DateTimeUtils.formatNow(DateTimeUtils.datePattern), false);

        // All three status buttons and both delivery buttons start selected, and the codes added
        // below match them so that the flags and the lists agree from the start.
        tvCompleted.setSelected(true);
        tvCancle.setSelected(true);
        tvIng.setSelected(true);

        orderStatuses.add(70);
        orderStatuses.add(10);
        orderStatuses.add(80);

        tvSelfDelivery.setSelected(true);
        tvAccountReturnGoods.setSelected(true);
        deliveryTypes.add(0);
        deliveryTypes.add(3);
    }

    /**
     * pickerType 1 edits the start date; any other value edits the end date. The host context is
     * cast to AppCompatActivity to reach its fragment manager, so this view must sit in such an
     * activity.
     */
    private void showTimePicker(final int pickerType) {
        final TimePickerCustomDialog timePickerDialog = new TimePickerCustomDialog();
        this.timePickerDialog = timePickerDialog;
        timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean timeSelectFinish, long time) {
                // A hand-picked date no longer matches any preset, so every preset highlight is
                // cleared before the chosen side is written in blue.
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);

                if (pickerType == 1) {
                    tvStartTime.setTextColor(Color.parseColor("#5C9EFD"));
                    tvStartTime.setText(DateTimeUtils.formatMillis(time, DateTimeUtils.datePattern));
                } else {
                    tvEndTime.setTextColor(Color.parseColor("#5C9EFD"));
                    tvEndTime.setText(DateTimeUtils.formatMillis(time, DateTimeUtils.datePattern));
                }
            }
        });
        // isAdded guards against showing the same fragment twice.
        if (this.timePickerDialog != null && !this.timePickerDialog.isAdded()) {
            this.timePickerDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "zjf_seller");
        }

    }


    /**
     * Requests the user list with an empty body; the key argument is not placed in the body. The
     * result is applied on the UI thread, where it replaces destinationList.
     */
    public void loadDestinations(String key) {
        ArrayMap<String, Object> body = new ArrayMap<>();
        ZData.createMiner(PackingReturnMiners.class).getUnloadingUserList(body, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PackingReturnMiners.UnloadingUserEntity data = (PackingReturnMiners.UnloadingUserEntity) miner.getResponse();
                        destinationList = data.getData();
                        Log.e("用户数据", new Gson().toJson(destinationList));

                        // An empty or null response leaves the adapter with whatever rows it
                        // already had.
                        if (ListUtil.isNotEmptyList(destinationList)) {
                            destinationAdapter.setDataAndNotify(destinationList);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false)
                .execute();
    }

    /**
     * Sends the same request as loadDestinations, but stores the result in returnGoodsList and
     * feeds returnGoodsAdapter, so both selectors show the same set of users.
     */
    public void loadReturnGoods(String key) {
        ArrayMap<String, Object> body = new ArrayMap<>();
        ZData.createMiner(PackingReturnMiners.class).getUnloadingUserList(body, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PackingReturnMiners.UnloadingUserEntity data = (PackingReturnMiners.UnloadingUserEntity) miner.getResponse();
                        returnGoodsList = data.getData();
                        Log.e("用户数据", new Gson().toJson(returnGoodsList));

                        if (ListUtil.isNotEmptyList(returnGoodsList)) {
                            returnGoodsAdapter.setDataAndNotify(returnGoodsList);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false)
                .execute();
    }

    /**
     * isSelect chooses the text color: blue for a range the user picked, gray for the default.
     * Only the displayed text changes, and confirm later reads that text back as the range.
     */
    public void setDateRange(String startTime, String endTime, boolean isSelect) {
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        if (isSelect) {
            tvStartTime.setTextColor(Color.parseColor("#5C9EFD"));
            tvEndTime.setTextColor(Color.parseColor("#5C9EFD"));
        } else {
            tvStartTime.setTextColor(Color.parseColor("#666666"));
            tvEndTime.setTextColor(Color.parseColor("#666666"));
        }
    }

    @OnClick({R.id.tv_today, R.id.tv_yesterday, R.id.tv_seven, R.id.tv_month, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_completed,
            R.id.tv_cancle, R.id.tv_ing, R.id.tv_self_delivery, R.id.tv_account_return_goods, R.id.tv_select_destination,
            R.id.tv_select_return_goods, R.id.tv_reset, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today://今天
                // Each preset flips its own highlight and clears the others, then always writes
                // its range. Tapping a highlighted preset removes the highlight but leaves that
                // range in place.
                tvToday.setSelected(!tvToday.isSelected());
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                setDateRange(DateTimeUtils.formatNow(DateTimeUtils.datePattern), DateTimeUtils.formatNow(DateTimeUtils.datePattern), true);
                break;
            case R.id.tv_yesterday://昨天
                tvToday.setSelected(false);
                tvYesterday.setSelected(!tvYesterday.isSelected());
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                // A one-day range: yesterday is both the start and the end.
                String yesterdayTime = DateTimeUtils.formatDaysFromToday(-1);
                setDateRange(yesterdayTime, yesterdayTime, true);
                break;
            case R.id.tv_seven://近7天
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(!tvSeven.isSelected());
                tvMonth.setSelected(false);
                // From -6 to today counts 7 days including today, e.g. day 94 to day 100. The
                // month preset below uses -29 in the same way to get 30 days.
                setDateRange(DateTimeUtils.formatDaysFromToday(-6), DateTimeUtils.formatNow(DateTimeUtils.datePattern), true);
                break;
            case R.id.tv_month://近30天
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(!tvMonth.isSelected());
                setDateRange(DateTimeUtils.formatDaysFromToday(-29), DateTimeUtils.formatNow(DateTimeUtils.datePattern), true);
                break;
            case R.id.tv_start_time://开始时间
                showTimePicker(1);
                break;
            case R.id.tv_end_time://结束时间
                showTimePicker(2);
                break;
            case R.id.tv_completed://已完成
                // The flag is flipped first, and the code is added or removed according to the new
                // state.
                tvCompleted.setSelected(!tvCompleted.isSelected());
                if (tvCompleted.isSelected()) {
                    orderStatuses.add(70);
                } else {
                    // Integer.valueOf makes this call ArrayList.remove(Object), which deletes the
                    // value 70. A plain int would call remove(int index) and try to delete the
                    // element at position 70, which throws for a short list.
                    orderStatuses.remove(Integer.valueOf(70));
                }
                break;
            case R.id.tv_cancle://取消
                tvCancle.setSelected(!tvCancle.isSelected());
                if (tvCancle.isSelected()) {
                    // Cancel maps to code 80, and in-progress below maps to 10. Each uses the same
                    // toggle-then-sync pattern.
                    orderStatuses.add(80);
                } else {
                    orderStatuses.remove(Integer.valueOf(80));
                }
                break;
            case R.id.tv_ing://进行中
                tvIng.setSelected(!tvIng.isSelected());

                if (tvIng.isSelected()) {
                    orderStatuses.add(10);
                } else {
                    orderStatuses.remove(Integer.valueOf(10));
                }
                break;
            case R.id.tv_self_delivery://自配送
                tvSelfDelivery.setSelected(!tvSelfDelivery.isSelected());
                if (tvSelfDelivery.isSelected()) {
                    // Delivery codes follow the same pattern: 0 for the self-delivery button, and
                    // 3 for the account-return button.
                    deliveryTypes.add(0);
                } else {
                    deliveryTypes.remove(Integer.valueOf(0));
                }
                break;
            case R.id.tv_account_return_goods:
                tvAccountReturnGoods.setSelected(!tvAccountReturnGoods.isSelected());
                if (tvAccountReturnGoods.isSelected()) {
                    deliveryTypes.add(3);
                } else {
                    deliveryTypes.remove(Integer.valueOf(3));
                }
                break;
            case R.id.tv_select_destination://选择送货目的地
                // Fetches again only if the earlier fetch never filled the list. The list view is
                // shown at once, before any new fetch completes, so it can appear empty at first.
                if (ListUtil.isEmptyList(destinationList)) {
                    loadDestinations("");
                }
                recyclerViewPop.setVisibility(VISIBLE);
                break;
            case R.id.tv_select_return_goods://选择退货目的地
                if (ListUtil.isEmptyList(returnGoodsList)) {
                    loadReturnGoods("");
                }
                recyclerViewReturnGoods.setVisibility(VISIBLE);
                break;
            // Restores exactly the constructor's defaults: presets off, all status and delivery
            // buttons on, both picks cleared, and the 90-day gray range.
            case R.id.tv_reset://重置
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);

                tvCompleted.setSelected(true);
                tvCancle.setSelected(true);
                tvIng.setSelected(true);

                tvAccountReturnGoods.setSelected(true);
                tvSelfDelivery.setSelected(true);
                recyclerViewPop.setVisibility(GONE);
                recyclerViewReturnGoods.setVisibility(GONE);
                tvSelectDestination.setText("");
                tvSelectReturnGoods.setText("");
                destinationId = 0;
                returnGoodsId = 0;

                // The lists are cleared before the codes are added back. Otherwise codes that were
                // still selected would appear twice.
                orderStatuses.clear();
                orderStatuses.add(70);
                orderStatuses.add(10);
                orderStatuses.add(80);

                deliveryTypes.clear();
                deliveryTypes.add(0);
                deliveryTypes.add(3);

                setDateRange(DateTimeUtils.formatDaysFromToday(-89), DateTimeUtils.formatNow(DateTimeUtils.datePattern), false);
                break;
            case R.id.tv_sure://确定
                // The dates are read back from the two text views, so presets, picker choices and
                // defaults all arrive in the same format. The two lists are passed as the same
                // objects this view keeps changing, so later toggles show up in whatever the
                // receiver holds. A NullPointerException is thrown here if setCallBack was never
                // called.
                callBack.onFilterConfirm(
                        tvStartTime.getText().toString().trim(),
                        tvEndTime.getText().toString().trim(),
                        destinationId,
                        orderStatuses,
                        returnGoodsId,
                        deliveryTypes);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the confirmed filter. Ids are 0 when no user was picked, and the lists contain the
     * codes of the buttons that were selected at confirm time.
     */
    public interface CallBack {
        void onFilterConfirm(String startTime, String endTime, int destinationId, ArrayList<Integer> orderStatuses, int returnGoodsId, ArrayList<Integer> deliveryTypes);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

}
