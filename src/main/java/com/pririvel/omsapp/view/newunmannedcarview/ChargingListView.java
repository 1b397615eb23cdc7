/*
 * Shows a list of charging records. setData builds an adapter whose rows show the car id, the time
 * elapsed since charging started, the battery percentage and the parking order. It then attaches
 * the adapter to the bound list and loads the given records.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ChargingRecordListModel;
import com.pririvel.omsapp.util.TimeElapsedCalculator;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class ChargingListView extends LinearLayout {

    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;

    /**
     * Recreated on every setData call.
     */
    private RecyclerViewBaseAdapter<ChargingRecordListModel, SimpleViewHolder> adapter;

    public ChargingListView(Context context) {
        this(context, null);
    }

    public ChargingListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChargingListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.charging_list_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Each call builds a fresh adapter and adds data to it, so the list shows only the latest
     * records and never appends to earlier ones. The view must already be constructed, because
     * recyclerViewPop is used directly.
     */
    @SuppressLint("RtlHardcoded")
    public void setData(ArrayList<ChargingRecordListModel> data) {

        adapter = new RecyclerViewBaseAdapter<ChargingRecordListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_charging_list, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final ChargingRecordListModel model, int position) {
                // Child views are looked up on every bind rather than cached in the holder.
                TextView tvCarId = ViewUtil.findChildViewById(holder.itemView, R.id.tv_car_id);
                TextView tvTime = ViewUtil.findChildViewById(holder.itemView, R.id.tv_time);
                TextView tvPower = ViewUtil.findChildViewById(holder.itemView, R.id.tv_battery_power);
                TextView tvOrderNum = ViewUtil.findChildViewById(holder.itemView, R.id.tv_parking_order);
                tvCarId.setText(model.getCarId());
                // Elapsed time is computed when the row binds; no code here refreshes it while the
                // row stays on screen.
                tvTime.setText(TimeElapsedCalculator.formatElapsedFromString(model.getStartChargingTime()));
                // The battery value gets a percent sign, so 85 is shown as 85%.
                tvPower.setText(model.getRealBattery() + "%");
                tvOrderNum.setText(model.getParkingOrder());
            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, 0);
        adapter.addAllItemsAndNotify(data);
    }


}
