/*
 * Lets the user pick a departure site and an ordered list of unloading sites, then hands them back
 * to the caller as an activity result. onCreate fetches the task's current load site, which can
 * replace the departure site passed in, and loads candidate unloading users into the pop list.
 * Tapping a candidate writes it into the shared destinations list, which backs the draggable slot
 * list; that list's adapter calls back here to search candidates and to start drags. The confirm
 * button turns each filled slot into a map entry and finishes with RESULT_OK, but only when at
 * least one slot holds a site.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.CarInfoModel;
import com.pririvel.omsapp.model.CurrentLoadUserSiteModel;
import com.pririvel.omsapp.model.UnloadingUserListModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.pririvel.omsapp.view.newunmannedcarview.NewSelectDeparturePointView;
import com.pririvel.omsapp.view.newunmannedcarview.SelectDestinationAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择卸货点页面
 */
public class SelectDestinationActivity extends TitleBarActivity {

    @BindView(R.id.tv_departure_point)
    TextView tvDeparturePoint;
    @BindView(R.id.tv_update_departure_point)
    TextView tvUpdateDeparturePoint;
    @BindView(R.id.tv_battery_life)
    TextView tvBatteryLife;
    /**
     * Its state is read only on confirm, where it becomes izCompleteBack 1 or 0; onViewClicked has
     * no case for this id.
     */
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Shows candidate unloading users fetched by loadUnloadingUsers; tapping a row fills a slot in
     * destinations.
     */
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    /**
     * Shows the selected slots in order; rows are reordered by vertical drag through
     * itemTouchHelper.
     */
    @BindView(R.id.recycler_view)
    ZRecyclerView recyclerView;
    @BindView(R.id.tv_add_passing_points)
    TextView tvAddPassingPoints;

    /**
     * A value of 1 hides the button for changing the departure site.
     */
    private int carState;//当前车的状态

    /**
     * Ordered passing-point slots shared by the candidate click handler, the slot adapter and the
     * confirm step; a slot whose siteId is 0 counts as empty and is left out of the result.
     */
    ArrayList<UnloadingUserListModel> destinations = new ArrayList<>();

    private RecyclerViewBaseAdapter<UnloadingUserListModel, SimpleViewHolder> popAdapter;
    /**
     * Latest candidate list from a successful search; replaced on each reply.
     */
    private ArrayList<UnloadingUserListModel> userList;
    private SelectDestinationAdapter adapter;
    /**
     * Built in setupDragList; drags begin only from the adapter's onStartDrag callback, because
     * long-press dragging is turned off.
     */
    private ItemTouchHelper itemTouchHelper;
    //出发站点
    private int startSiteId = -1;
    private String startName;
    /**
     * Null until loadCurrentLoadSite succeeds; on confirm it supplies the load-user account and
     * uuid.
     */
    private CurrentLoadUserSiteModel currentLoadSite;
    /**
     * Set by showDeparturePicker and dismissed from the picker's own callbacks.
     */
    private DialogView departureDialog;
    private boolean isScan;//是否扫描进入页面
    private int taskId;
    /**
     * Range in km, shown in the battery text and handed to the departure picker.
     */
    private double mile;
    /**
     * When true, candidates are queried per task and the add-slot button is hidden.
     */
    private boolean centerWarehouse = false;//是否中心仓

    /**
     * The extra keys written here must match those read back in onParseIntent.
     */
    public static Intent createIntent(Context context, boolean isScan, int taskId, double mile, int startId, String startName, int carState) {
        Intent intent = new Intent(context, SelectDestinationActivity.class);
        intent.putExtra("isScan", isScan);
        intent.putExtra("id", taskId);
        intent.putExtra("MILE", mile);
        intent.putExtra("STARTID", startId);
        intent.putExtra("STARTNAME", startName);
        intent.putExtra("CARSTATE", carState);
        return intent;
    }

    @Override
    protected void onParseIntent(Intent intent) {
        // Each extra falls back to a default when absent (false, 0, or null for the name), so a
        // missing STARTID replaces the field's initial -1 with 0.
        isScan = intent.getBooleanExtra("isScan", false);
        taskId = intent.getIntExtra("id", 0);
        mile = intent.getDoubleExtra("MILE", 0);
        startSiteId = intent.getIntExtra("STARTID", 0);
        startName = intent.getStringExtra("STARTNAME");
        carState = intent.getIntExtra("CARSTATE", 0);
        // Defaults to false, which keeps the keyword-only candidate query and a visible add-slot
        // button.
        centerWarehouse = intent.getBooleanExtra("isCenterWarehouse", false);
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_destination);
        // Binding must come before any bound view field is touched in the lines below.
        ButterKnife.bind(this);
        setTitle("选择目的地");
        // Uses taskId parsed from the intent; a non-null reply overwrites startSiteId, startName
        // and the departure label.
        loadCurrentLoadSite();
        // With mile 12.5 the text reads 续航12.5km.
        tvBatteryLife.setText("续航" + mile + "km");

        tvUpdateDeparturePoint.setVisibility(carState == 1 ? View.GONE : View.VISIBLE);
        // An empty keyword requests the unfiltered candidate list; the reply fills popAdapter's
        // rows.
        loadUnloadingUsers("");
        // Creates the first blank slot and the drag machinery before any candidate can be tapped.
        setupDragList();
        setupPopAdapter();
        tvAddPassingPoints.setVisibility(centerWarehouse ? View.GONE : View.VISIBLE);
    }

    /**
     * 卸货点筛选列表
     */
    private void setupPopAdapter() {
        // Adapter for the candidate rows; each tap edits destinations and then refreshes the slot
        // adapter.
        popAdapter = new RecyclerViewBaseAdapter<UnloadingUserListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_car_select_address_popwindow, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final UnloadingUserListModel item, int position) {
                TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                CheckBox select_or_unselect = (CheckBox) holder.itemView.findViewById(R.id.select_get_goods);

                tv_title.setText(item.getShortName());
                // The row's checkbox is hidden; a tap anywhere on the row selects the candidate.
                select_or_unselect.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A site already placed in any slot is refused with a toast and
                        // destinations stays unchanged.
                        for (UnloadingUserListModel selected : destinations) {
                            if (selected != null && selected.getSiteId() == item.getSiteId()) {
                                ToastUtil.showToastAsync(SelectDestinationActivity.this, "当前途经点已选择");
                                return;
                            }
                        }
                        // Walks slots in order and skips null ones. With slots [site 5, blank] a
                        // tap on site 7 fills index 1; with [site 5, site 6] and no blank slot it
                        // overwrites index 1, the last slot, with site 7.
                        for (int i = 0; i < destinations.size(); i++) {
                            UnloadingUserListModel destination = destinations.get(i);
                            if (destination != null) {
                                if (destination.getSiteId() == item.getSiteId()) {
                                    ToastUtil.showToastAsync(SelectDestinationActivity.this, "当前途经点已选择");
                                    return;
                                }
                                //放到第一个空缺的途经点上
                                if (destination.getSiteId() == 0) {
                                    destinations.set(i, item);
                                    break;
                                } else {//没有空缺时替换最后一个途经点
                                    if (i == destinations.size() - 1) {
                                        destinations.set(i, item);
                                        break;
                                    }
                                }
                            }
                        }
                        // Full refresh, since the changed slot can be at any index.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerViewPop.setAdapter(popAdapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, getResources().getColor(R.color.color_gray_d1));
    }

    /**
     * 已选择站点列表
     */
    private void setupDragList() {
        // The list starts with one blank slot, giving the first candidate tap a place to go.
        destinations.add(new UnloadingUserListModel());
        adapter = new SelectDestinationAdapter(recyclerView, new SelectDestinationAdapter.OnStartDragListener() {
            @Override
            public void onAddressSelected(String keyWord) {
                // Text typed into a slot becomes a keyword query that refills the candidate list.
                loadUnloadingUsers(keyWord);
            }

            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                // Only path that starts a drag, since isLongPressDragEnabled returns false.
                itemTouchHelper.startDrag(viewHolder);
            }

            @Override
            public void onDataChanged() {
                // After slot data changes the candidate list is reloaded without a filter.
                loadUnloadingUsers("");
            }
        });
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerView, 0);
        adapter.setDataAndNotify(destinations);

        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Up and down drags only; swipe flags are 0, so onSwiped is never reached and
                // stays empty.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            /**
             * 当手指触控项目时，会响应这个方法
             */
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }

            /**
             * 当手指松开或者动画结束时调用
             */
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Redraws every row once the drop settles, so row contents match the final order.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            /**
             * 交换拖拽项与目标项的位置
             */
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // ItemTouchHelper calls onMove each time the dragged row passes a neighbour, so
                // dragging row 0 to row 2 swaps 0 with 1 and then 1 with 2.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                adapter.swapItems(fromPosition, toPosition);
                return true;
            }
        };
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * 获取卸货点列表
     */
    public void loadUnloadingUsers(final String keyWord) {
        // Center-warehouse mode narrows candidates to the current task by passing taskId along
        // with the keyword.
        if (centerWarehouse) {
            ZData.createMiner(UnmannedCarMiners.class).unloadingUserListByKeyWordAndId(keyWord, taskId, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }

                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    // Posted to the UI thread because the reply updates popAdapter's rows.
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The cast assumes this query always answers with
                            // UnloadingUserListEntity.
                            UnmannedCarMiners.UnloadingUserListEntity data = (UnmannedCarMiners.UnloadingUserListEntity) dataMiner.getResponse();
                            userList = data.getData();
                            // An empty or null result clears the popup rows.
                            if (ListUtil.isNotEmptyList(userList)) {
                                popAdapter.setDataAndNotify(userList);
                            } else {
                                popAdapter.setDataAndNotify(new ArrayList<UnloadingUserListModel>());
                            }
                        }
                    });
                }
            }).setShowLoading(false).execute();
        } else {
            // Keyword-only query used when not in center-warehouse mode; replies are handled the
            // same way as the branch above.
            ZData.createMiner(UnmannedCarMiners.class).unloadingUserListByKeyWord(keyWord, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }

                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UnmannedCarMiners.UnloadingUserListEntity data = (UnmannedCarMiners.UnloadingUserListEntity) dataMiner.getResponse();
                            userList = data.getData();
                            if (ListUtil.isNotEmptyList(userList)) {
                                popAdapter.setDataAndNotify(userList);
                            } else {
                                popAdapter.setDataAndNotify(new ArrayList<UnloadingUserListModel>());
                            }
                        }
                    });
                }
            }).setShowLoading(false).execute();
        }
    }

    /**
     * 获取当前装货点站点
     */
    public void loadCurrentLoadSite() {
        // Asks for the task's current load site without a loading indicator.
        ZData.createMiner(UnmannedCarMiners.class).getCurrentLoadUserSite(taskId, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarMiners.CurrentLoadUserSiteEntity data = (UnmannedCarMiners.CurrentLoadUserSiteEntity) dataMiner.getResponse();
                        currentLoadSite = data.getData();
                        // A null payload leaves the departure site from the intent and the label
                        // unchanged.
                        if (currentLoadSite != null) {
                            startSiteId = currentLoadSite.getSiteId();
                            startName = currentLoadSite.getSiteName();
                            tvDeparturePoint.setText("出发站点：" + startName);
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    /**
     * 显示选择装货点列表
     */
    public void showDeparturePicker() {
        NewSelectDeparturePointView view = new NewSelectDeparturePointView(this);
        view.setMile(mile);
        // Preselects the current departure site in the picker.
        view.setSelectedAddressId(startSiteId);
        view.setStatisticsListener(new NewSelectDeparturePointView.StatisticsListener() {
            @Override
            public void onSiteSelected(int siteId, String name) {
                tvDeparturePoint.setText("出发站点：" + name);
                // The confirm button sends startSiteId and startName; currentLoadSite is kept in
                // step with the picked site.
                if (currentLoadSite != null) {
                    currentLoadSite.setSiteId(siteId);
                    currentLoadSite.setSiteName(name);
                }
                startSiteId = siteId;
                startName = name;
                // departureDialog is assigned below before show returns; this callback runs later
                // on a user tap, so the field is already set.
                departureDialog.dismiss();
            }

            @Override
            public void onBack() {
                departureDialog.dismiss();
            }
        });

        // Bottom dialog with no buttons; the picker view or the close icon dismisses it.
        departureDialog = ZAlertBottomDialog.create(this)
                .setTitle("选择出发站点")
                .addContentView(view)
                .hideButtons()
                .showCloseIcon()
                .show();
    }

    @OnClick({R.id.tv_update_departure_point, R.id.tv_sure, R.id.checkbox, R.id.tv_add_passing_points})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_update_departure_point:
                showDeparturePicker();
                break;
            case R.id.tv_add_passing_points:
                // Appends a blank slot that the next candidate tap can fill.
                destinations.add(new UnloadingUserListModel());
                adapter.notifyDataSetChanged();
                // Posted so the height is read after the new row has been laid out. On a 1925 px
                // screen the cap is 1925 / 10 * 2 = 384 px, and once the list is at least that
                // tall its height is pinned to 384.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int mRecyclerViewHeight = recyclerView.getHeight();
                        int height = DensityUtil.getScreenHeight(SelectDestinationActivity.this) / 10 * 2;
                        if (mRecyclerViewHeight >= height) {
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                            recyclerView.setLayoutParams(linearParams);
                        }
                    }
                });
                break;
            case R.id.tv_sure:
                // Counts filled slots; it also decides which slot supplies shortName.
                int posNfo = 0;
                ArrayMap<String, Object> sendDate = new ArrayMap<>();
                ArrayList<ArrayMap<String, Object>> destinationList = new ArrayList<>();
                String shortName = "";
                ArrayList<String> tags = new ArrayList<>();
                for (int i = 0; i < destinations.size(); i++) {
                    UnloadingUserListModel item = destinations.get(i);
                    ArrayMap<String, Object> destination = new ArrayMap<>();

                    // Null slots and slots with siteId 0 are skipped, so blank slots never reach
                    // the result.
                    if (item != null && item.getSiteId() != 0) {
                        // shortName comes from the first filled slot only.
                        if (0 == posNfo) {
                            shortName = item.getShortName();
                        }
                        posNfo++;
                        destination.put("carDestTypeEnum", CarInfoModel.UNLOADING);
                        destination.put("destinationAccount", item.getAccount());
                        destination.put("destinationId", item.getUnLoadUserId());
                        destination.put("destinationSiteId", item.getSiteId());
                        destination.put("destinationSiteName", item.getSiteName());
                        destination.put("destinationUuid", item.getUuid());
                        destination.put("destinationUserName", item.getShortName());
                        destinationList.add(destination);
                        // Each uuid is turned into a String for the uuids list.
                        tags.add(item.getUuid() + "");
                    }
                }
                sendDate.put("passingPoints", destinationList);
                int izCompleteBack = checkbox.isChecked() ? 1 : 0;
                // 1 when the checkbox is checked, 0 otherwise.
                sendDate.put("izCompleteBack", izCompleteBack);
                // If the current load site never arrived, the map has no load-user account or
                // uuid keys.
                if (currentLoadSite != null) {
                    sendDate.put("loadUserAccount", currentLoadSite.getAccount());
                    sendDate.put("loadUserUuid", currentLoadSite.getUuid());
                }
                // Holds the intent value, the fetched load site, or the last picker choice,
                // whichever was set most recently.
                sendDate.put("startSiteId", startSiteId);
                sendDate.put("startSiteName", startName);
                sendDate.put("passNum", posNfo);


                // Checked after the map is built; with no filled slot the toast shows and no
                // result is set.
                if (posNfo == 0) {
                    ToastUtil.showToastAsync(this, "请选择至少一个途径点用户");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The ArrayMap is copied into a HashMap before being stored with putSerializable.
                bundle.putSerializable("map", new HashMap<>(sendDate));
                bundle.putSerializable("uuids", tags);
                bundle.putSerializable("shortName", shortName);
                intent.putExtras(bundle);
                // The caller reads map, uuids and shortName from the result extras.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}
