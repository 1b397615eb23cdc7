/*
 * Lets the user edit the stops of an unmanned-car task and returns the edited stop list as the
 * activity result. The first entry of the passed details list becomes the departure point. The
 * remaining entries, plus one trailing blank row, become destination rows in selectedUsers, which
 * the destination adapter displays. Typing in a row or deleting one reloads candidates from
 * UnmannedCarMiners into the popup list, and tapping a candidate writes it into selectedUsers.
 * Rows are reordered by drags that the adapter starts through its listener, using ItemTouchHelper.
 * Confirming turns selectedUsers and deletedDetailIds into a serializable map.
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
import com.pririvel.omsapp.model.MyTaskDetailesModel;
import com.pririvel.omsapp.model.UnloadingUserListModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.pririvel.omsapp.view.newunmannedcarview.TaskRecordSelectDestinationAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class UnmannedCarChangeTaskActivity extends TitleBarActivity {

    @BindView(R.id.tv_departure_point)
    TextView tvDeparturePoint;
    @BindView(R.id.tv_battery_life)
    TextView tvBatteryLife;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.recycler_view)
    ZRecyclerView recyclerView;
    @BindView(R.id.tv_add_passing_points)
    TextView tvAddPassingPoints;

    /**
     * Popup list of candidate destinations; its data is replaced each time a loadUnloadingUsers
     * request succeeds.
     */
    private RecyclerViewBaseAdapter<UnloadingUserListModel, SimpleViewHolder> adapter;
    /**
     * Holds the last fetched candidate list, exactly as the response's getData returned it.
     */
    private ArrayList<UnloadingUserListModel> unloadingUsers;
    /**
     * Holds the destination rows after the departure point, in display order. A row with siteId 0
     * counts as blank: taps fill it, and confirm skips it.
     */
    ArrayList<UnloadingUserListModel> selectedUsers = new ArrayList<>();

    /**
     * 里程
     */
    private double mileage;
    /**
     * Task details from the intent. Index 0 is the departure point and later indexes are
     * destinations; null when the extra is missing.
     */
    private ArrayList<MyTaskDetailesModel.DetailsBean> detailsList;
    /**
     * Assigned at the end of setupDestinationList; the adapter's startDrag callback uses it once
     * the user begins a drag.
     */
    private ItemTouchHelper itemTouchHelper;
    private TaskRecordSelectDestinationAdapter destinationAdapter;
    /**
     * Holds the detail id of each deleted row whose id is non-zero. It is sent as "delDetailIds" on
     * confirm.
     */
    public ArrayList<Integer> deletedDetailIds = new ArrayList<>();


    /**
     * The extra keys match those read in onParseIntent. The list goes in as a Serializable extra,
     * so its DetailsBean elements must be serializable when the intent is parcelled.
     */
    public static Intent createIntent(Context context, double mileage, ArrayList<MyTaskDetailesModel.DetailsBean> detailsList) {
        Intent intent = new Intent(context, UnmannedCarChangeTaskActivity.class);
        intent.putExtra("MILE", mileage);
        intent.putExtra("detailsList",detailsList);
        return intent;
    }

    /**
     * Builds the popup adapter. Tapping a candidate places it into selectedUsers and then
     * refreshes the destination list, so destinationAdapter must already exist.
     */
    private void setupPopAdapter() {
        adapter = new RecyclerViewBaseAdapter<UnloadingUserListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_car_select_address_popwindow, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, UnloadingUserListModel item, int position) {
                TextView tvTitle = (TextView) holder.itemView.findViewById(R.id.tv_title);
                CheckBox selectCheckBox = (CheckBox) holder.itemView.findViewById(R.id.select_get_goods);
                tvTitle.setText(item.getShortName());
                selectCheckBox.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Scans rows in order. A row already holding the tapped siteId shows a
                        // toast and stops. Otherwise the first blank row (siteId 0) is replaced,
                        // and if the scan reaches the last row, that row is replaced. Example:
                        // rows [site 5, blank] and a tap on site 7 give i=0 (no match) and then
                        // i=1 (blank, replaced), leaving [site 5, site 7]. Null rows are passed
                        // over.
                        for (int i = 0; i < selectedUsers.size(); i++) {
                            UnloadingUserListModel userListModel = selectedUsers.get(i);
                            if (userListModel != null) {
                                if (userListModel.getSiteId() == item.getSiteId()) {
                                    ToastUtil.showToastAsync(UnmannedCarChangeTaskActivity.this, "当前途经点已选择");
                                    return;
                                }
                                if (userListModel.getSiteId() == 0) {
                                    selectedUsers.set(i, item);
                                    break;
                                }
                                if (i == selectedUsers.size() - 1) {
                                    selectedUsers.set(i, item);
                                    break;
                                }
                            }
                        }
                        // Redraws the destination rows so the replaced entry becomes visible.
                        destinationAdapter.notifyDataSetChanged();

                    }
                });

            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, getResources().getColor(R.color.color_gray_d1));
    }

    /**
     * Converts detailsList into the departure label and destination rows, then attaches the
     * adapter and the drag helper. It must run before setupPopAdapter's click handler can fire.
     */
    private void setupDestinationList() {
        if (detailsList != null) {
            for (int i = 0; i < detailsList.size(); i++) {
                MyTaskDetailesModel.DetailsBean detailsBean = detailsList.get(i);
                if (detailsBean != null) {
                    // The departure detail id is kept as the view tag; confirm reads it back as
                    // the first item's "id".
                    if (i == 0) {
                        tvDeparturePoint.setText("出发站点：" + detailsBean.getSiteName());
                        tvDeparturePoint.setTag(detailsBean.getId());
                    } else {
                        UnloadingUserListModel userListModel = new UnloadingUserListModel();
                        userListModel.setAccount(detailsBean.getDestinationAccount());
                        userListModel.setShortName(detailsBean.getDestinationUserName());
                        userListModel.setSiteId(detailsBean.getSiteId());
                        userListModel.setSiteName(StringUtil.isNotEmpty(detailsBean.getDestinationUserName()) ? detailsBean.getDestinationUserName() : detailsBean.getDestinationName());
                        userListModel.setUuid(detailsBean.getDestinationUuid());
                        // A non-zero id marks an existing task detail. Confirm sends such a row by
                        // id alone, and onDeleteItem records the id for deletion.
                        userListModel.setId(detailsBean.getId());
                        userListModel.setUnLoadUserId(detailsBean.getDestinationId());
                        userListModel.setCarId(detailsBean.getCarId());
                        userListModel.setDrag(detailsBean.getTaskStatus() == 10 || detailsBean.getTaskStatus() == 80 );//任务状态为10或80时可以拖动排序
                        selectedUsers.add(userListModel);
                    }
                }
            }
        }
        selectedUsers.add(new UnloadingUserListModel()); //新增一个空白的item用来填入收货客户

        destinationAdapter = new TaskRecordSelectDestinationAdapter(recyclerView, new TaskRecordSelectDestinationAdapter.OnStartDragListener() {
            @Override
            public void onAddressEntered(String itemText) {
                loadUnloadingUsers(itemText);
            }

            @Override
            public void startDrag(RecyclerView.ViewHolder viewHolder) {
                // itemTouchHelper is assigned further down in this method; this callback runs only
                // when a user drags, after setup has finished.
                itemTouchHelper.startDrag(viewHolder);
            }

            // Only rows with a detail id are recorded. Blank or newly picked rows have nothing
            // to delete.
            @Override
            public void onDeleteItem(UnloadingUserListModel model) {
                if (model.getId() != 0){
                    deletedDetailIds.add(model.getId());
                }
                // An empty keyword reloads the full candidate list into the popup after a delete.
                loadUnloadingUsers("");
            }
        });
        recyclerView.setAdapter(destinationAdapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerView,0);
        destinationAdapter.setDataAndNotify(selectedUsers);
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

                super.onSelectedChanged(viewHolder, actionState);

            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Rebinds every row after a drop, so row contents reflect their new positions.
                destinationAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // 不启用自带拖动功能
                return false;
            }

            /**
             * 设置动作标识
             */
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;  //上下拖动
                final int swipeFlag = 0; // 不启用侧滑
                return makeMovementFlags(dragFlags, swipeFlag);
            }

            /**
             * 拖动事件的操作调用
             */
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Refuses a move when the row at the target position has isDrag false, so rows
                // whose status is not 10 or 80 are not displaced by a drop onto them. A null
                // target item does not block the move.
                final int fromPosition = viewHolder.getAdapterPosition();
                final int toPosition = target.getAdapterPosition();
                UnloadingUserListModel userListModel = destinationAdapter.getItem(toPosition);
                if (userListModel != null && !userListModel.isDrag()) {
                    return false;
                }
                destinationAdapter.moveItem(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        };

        // Attaching the helper enables the manual drags started through startDrag; long-press
        // dragging stays off.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

    }

    @Override
    protected void onParseIntent(Intent intent) {
        // Falls back to 0.0 when the extra is absent; the value is shown as entered, for example
        // 12.5 becomes "续航12.5km".
        mileage = intent.getDoubleExtra("MILE", 0.0);
        // Unchecked cast of the serializable extra. When it is null, setupDestinationList leaves
        // the departure label unset and shows only the blank row.
        detailsList = (ArrayList<MyTaskDetailesModel.DetailsBean>) intent.getSerializableExtra("detailsList");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unmeanned_car_change_task);
        ButterKnife.bind(this);
        setTitle("修改任务");
        tvBatteryLife.setText("续航" + mileage + "km");
        loadUnloadingUsers("");
        // Builds the destination list before the popup adapter, because popup taps call
        // destinationAdapter.
        setupDestinationList();
        setupPopAdapter();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @OnClick({R.id.tv_sure, R.id.tv_add_passing_points})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                //返回需要的参数
                ArrayMap arrayMap = new ArrayMap();
                ArrayList<ArrayMap> items = new ArrayList<>();

                ArrayMap departure = new ArrayMap();
                // Taken from the tag set in setupDestinationList; it is null when the details list
                // had no first entry.
                departure.put("id", tvDeparturePoint.getTag());

                items.add(departure);
                for (int i = 0; i < selectedUsers.size(); i++) {
                    UnloadingUserListModel model = selectedUsers.get(i);
                    if (model != null) {
                        // Blank rows are left out of the result.
                        if (model.getSiteId() != 0) {
                            ArrayMap destination = new ArrayMap();
                            // A row without a detail id is a newly picked stop and carries all
                            // destination fields. An existing row is sent by its id alone.
                            // Example: rows [id 12 / site 3, id 0 / site 9, blank] give items
                            // [departure, {id: 12}, {destinationSiteId: 9, ...}].
                            if (model.getId() == 0) {
                                destination.put("carDestTypeEnum", CarInfoModel.UNLOADING);
                                destination.put("destinationAccount", model.getAccount());
                                destination.put("destinationSiteId", model.getSiteId());
                                destination.put("destinationSiteName", model.getSiteName());
                                destination.put("destinationUuid", model.getUuid());
                                destination.put("destinationUserName", model.getShortName());
                                destination.put("destinationId", model.getUnLoadUserId());
                            } else {
                                destination.put("id", model.getId());
                            }
                            items.add(destination);
                        }
                    }
                }
                arrayMap.put("taskDetailList", items);
                arrayMap.put("delDetailIds", deletedDetailIds);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Copies the entries into a HashMap, because putSerializable needs a Serializable
                // value; the caller reads it under the key "map".
                HashMap<Object, Object> paramMap = new HashMap<>(arrayMap);
                bundle.putSerializable("map", paramMap);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_add_passing_points:
                // Appends a blank row for the user to fill by typing or tapping a candidate.
                selectedUsers.add(new UnloadingUserListModel());
                destinationAdapter.notifyDataSetChanged();
                // Posted so the height is measured after the new row has been laid out.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int height = recyclerView.getHeight();
                        int screenHeight = DensityUtil.getScreenHeight(UnmannedCarChangeTaskActivity.this);
                        // Integer math: a 1920 px screen gives 1920 / 10 * 2 = 384 px. Once the
                        // list reaches that height it is fixed at 384 px, and it is not shrunk
                        // back later.
                        int i = screenHeight / 10 * 2;
                        if (height >= i) { //高度最多为屏幕高度的五分之一
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i);
                            recyclerView.setLayoutParams(params);
                        }
                    }
                });
                break;
        }
    }


    /**
     * Fetches candidates matching the keyword without cache. An empty result clears the popup.
     */
    public void loadUnloadingUsers(String keyWord) {
        ZData.createMiner(UnmannedCarMiners.class)
                .unloadingUserListByKeyWord(keyWord, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The result is applied on the UI thread because it updates the popup
                        // adapter.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UnmannedCarMiners.UnloadingUserListEntity entity = (UnmannedCarMiners.UnloadingUserListEntity) dataMiner.getResponse();
                                unloadingUsers = entity.getData();
                                if (ListUtil.isNotEmptyList(unloadingUsers)) {
                                    adapter.setDataAndNotify(unloadingUsers);
                                } else {
                                    adapter.setDataAndNotify(new ArrayList<UnloadingUserListModel>());
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                })
                .setCache(false)
                .execute();
    }
}
