/*
 * Shows a pull-to-refresh list of battery swap points that have batteries waiting to charge. Each
 * row can expand to show its batteries and their starting charge. The refresh miner requests
 * status 1, and parseData restores each row's open state from taskDataMap, which bindData fills on
 * every bind, so expanded rows stay expanded across reloads. After each parsed response, parseData
 * schedules refreshTask one minute later, which creates an automatic refresh loop. It also shows a
 * success toast once after onRefresh has fired.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.BatteryChargingListModel;
import com.pririvel.omsapp.model.BatterySwappingTaskData;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class BatteryPendingChargeList extends PTRListDataView<BatteryChargingListModel> {

    /**
     * Keyed by battery swap id, this records whether each row was expanded; entries are written on
     * every bind and never removed.
     */
    private final HashMap<Integer, BatterySwappingTaskData> taskDataMap;
    private final int startPage = 1;
    /**
     * 60,000 ms, which is one minute between automatic refreshes.
     */
    private int  refreshIntervalMs=1000*60;
    /**
     * Set by onRefresh and cleared after the toast, so each such callback produces at most one
     * toast.
     */
    private boolean showRefreshToast;

    public BatteryPendingChargeList(Context context) {
        this(context,null);
    }

    /**
     * Created while the view is being constructed, so refreshTask runs on the looper of the thread
     * that built the view.
     */
    public Handler handler=new Handler();
    private final Runnable refreshTask = new Runnable(){

        @Override
        public void run() {
            // A failing refresh is caught so it does not crash the handler's thread. Only
            // parseData schedules the next run, so the loop continues only after a response
            // has been parsed.
            try {
                refresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public BatteryPendingChargeList(Context context, AttributeSet attrs) {
        super(context, attrs);
        taskDataMap = new HashMap<>();
        // Only refresh is used, which matches createLoadMoreMiner returning null.
        setCanLoadMore(false);
        setMode(0);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(SimpleDataView dataView) {

            }

            @Override
            public void onRefresh(SimpleDataView dataView) {
                showRefreshToast=true;
            }
        });
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        //待充电
        params.put("status",1);
        return ZData.createMiner(UnmannedCarMiners2.class).listBatteryCharging(params, observer).setShowLoading(false);
    }
    @Override
    protected RecyclerViewBaseAdapter<BatteryChargingListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<BatteryChargingListModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_battery_pending_charge_list_view, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, BatteryChargingListModel item, int position) {
                TextView tvName = ViewUtil.findChildViewById(holder.itemView, R.id.tv_name);
                ImageView ivMore = ViewUtil.findChildViewById(holder.itemView, R.id.iv_more);
                TextView tvNum = ViewUtil.findChildViewById(holder.itemView, R.id.tv_num);
                RelativeLayout rlLayout = ViewUtil.findChildViewById(holder.itemView, R.id.rl_layout);
                LinearLayout ll_layout_view = ViewUtil.findChildViewById(holder.itemView, R.id.ll_layout_view);
                ZRecyclerView my_task_zRecy_list = ViewUtil.findChildViewById(holder.itemView, R.id.my_task_zRecy_list);

                tvName.setText(item.getBatterySwapName());
                tvNum.setText(String.valueOf(item.getPendingCount()));

                // A click flips the model's flag and rebinds the whole list; the new state reaches
                // taskDataMap during that rebind.
                rlLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.setOpen(!item.isOpen());
                        notifyDataSetChanged();
                    }
                });

                // The icon and the visibility of the nested area both follow the model's open
                // flag, so a rebind always shows the current state.
                if(item.isOpen()){
                    ivMore.setImageResource(R.mipmap.icon_down_black);
                    ll_layout_view.setVisibility(View.VISIBLE);
                }else{
                    ll_layout_view.setVisibility(View.GONE);
                    ivMore.setImageResource(R.mipmap.icon_right_black);
                }

                // A new child adapter is built on each bind, so the nested list always reflects
                // this item's current batteries.
                RecyclerViewBaseAdapter<BatteryChargingListModel.ItemsBean,SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<BatteryChargingListModel.ItemsBean, SimpleViewHolder>(){
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.battery_pending_charge_item,null));
                    }
                    @Override
                    protected void bindData(SimpleViewHolder holder, BatteryChargingListModel.ItemsBean itemsBean, int position) {
                        TextView tv_battery_no = ViewUtil.findChildViewById(holder.itemView, R.id.tv_battery_no);
                        TextView tv_battery = ViewUtil.findChildViewById(holder.itemView, R.id.tv_battery);
                        tv_battery_no.setText(itemsBean.getBatteryNo());
                        // The starting charge is shown as a percentage, e.g. 85 becomes "85%".
                        tv_battery.setText(itemsBean.getStartBattery().toString() + "%");
                    }
                };

                ArrayList<BatteryChargingListModel.ItemsBean> itemData = item.getItems();
                // With no items, the child adapter holds no data and the expanded area lists
                // nothing.
                if(ListUtil.isNotEmptyList(itemData)){
                    adapter.setDataAndNotify(itemData);
                }
                my_task_zRecy_list.setAdapter(adapter);
                RecyclerViewUtil.setupVerticalDivided(my_task_zRecy_list,Color.TRANSPARENT);

                // Recorded on every bind so parseData can copy the flag onto the fresh models of
                // the next response.
                taskDataMap.put(item.getBatterySwapId(),new BatterySwappingTaskData(item.isOpen()));
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected ArrayList<BatteryChargingListModel> parseData(DataMiner dataMiner) {
        UnmannedCarMiners2.BatteryChargingListEntity entity = dataMiner.getResponse();
        ArrayList<BatteryChargingListModel> result = entity.getData();
        // Restores each model's open flag from taskDataMap; ids that were never bound keep
        // whatever the response gave them.
        if(ListUtil.isNotEmptyList(result)){
            for (BatteryChargingListModel data : result) {
                BatterySwappingTaskData taskData = taskDataMap.get(data.getBatterySwapId());
                if(taskData!=null){
                    data.setOpen(taskData.isOpen());
                }
            }
        }

        // The toast is shown only for a refresh that followed onRefresh, not for the automatic
        // ones that run in between.
        if(showRefreshToast){
            ToastUtil.showToastAsync(getContext(),"刷新成功");
            showRefreshToast=false;
        }

        if(handler!=null){
            // keep a single pending auto-refresh
            handler.removeCallbacks(refreshTask);
            // A response parsed at time t schedules the next refresh for t + 60 s; a manual
            // refresh in between replaces that pending run with one timed from its own response.
            handler.postDelayed(refreshTask,refreshIntervalMs);
        }
        return result;
    }

}
