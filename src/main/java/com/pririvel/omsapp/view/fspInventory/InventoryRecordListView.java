/*
 * Shows a one-shot list of historical count records per store, each with an expandable nested list
 * of counted unique codes. The constructor turns off both pull-to-refresh and load-more and adds a
 * transparent 10dp gap between rows. createRefreshMiner sends the code and time set through
 * setCode and setTime, plus the logged-in user's uuid, to listHistoryCountingDetails, and
 * parseData takes the record list out of that response for createAdapter's rows. setCode and
 * setTime need to be called before a load starts, because the request reads the fields at that
 * moment.
 */
package com.pririvel.omsapp.view.fspInventory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.InventoryRecordListModel;
import com.pririvel.omsapp.service.FSPInventoryMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class InventoryRecordListView extends PTRListDataView<InventoryRecordListModel> {

    /**
     * Sent as the code parameter of the history request; null until setCode is called.
     */
    String code;
    /**
     * Sent under the request key today; null until setTime is called.
     */
    String time;

    public InventoryRecordListView(Context context) {
        this(context, null);
    }

    public InventoryRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        setCanRefresh(false);
        // The divider color has zero alpha, so rows are only spaced 10dp apart with nothing drawn
        // between them.
        setItemDecoration(new ListDivider(getContext(), RecyclerView.VERTICAL, DensityUtil.dip2px(getContext(), 10.0F), ColorUtil.parseColor("#00000000")));
    }

    @Override
    protected RecyclerViewBaseAdapter<InventoryRecordListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<InventoryRecordListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_inventory_record_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final InventoryRecordListModel item, final int pos) {
                final TextView tv_show = (TextView) holder.itemView.findViewById(R.id.tv_show);
                final ZRecyclerView recyclerView = (ZRecyclerView) holder.itemView.findViewById(R.id.list);
                TextView tv_store_name = (TextView) holder.itemView.findViewById(R.id.tv_store_name);
                TextView tv_total_num = (TextView) holder.itemView.findViewById(R.id.tv_total_num);
                TextView tv_total_amount = (TextView) holder.itemView.findViewById(R.id.tv_total_amount);

                tv_store_name.setText(item.getSupplierName());
                tv_total_num.setText("总清点数: " + item.getInventoryNumber());
                tv_total_amount.setText("总金额: ¥" + item.getTotalAmount());
                // Visibility and label follow the item's open flag on every bind, so reused rows
                // show each record's own state.
                recyclerView.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);
                tv_show.setText(item.isOpen() ? "收起" : "展开");
                tv_show.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The open flag lives on the model, so it survives recycling;
                        // notifyDataSetChanged then rebinds every row, not only this one.
                        item.setOpen(!item.isOpen());
                        notifyDataSetChanged();
                    }
                });

                // A new child adapter is created and attached on every bind of the outer row,
                // holding this record's history details.
                RecyclerViewBaseAdapter<InventoryRecordListModel.HistoryCountingDetailsBean, SimpleViewHolder> mAdapter = new RecyclerViewBaseAdapter<InventoryRecordListModel.HistoryCountingDetailsBean, SimpleViewHolder>() {

                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_inventory_record_child_list_view, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, InventoryRecordListModel.HistoryCountingDetailsBean itemModel, final int position) {
                        TextView tv_unique_code = (TextView) holder.itemView.findViewById(R.id.tv_unique_code);
                        TextView tv_total_amount = (TextView) holder.itemView.findViewById(R.id.tv_total_amount);
                        TextView tv_no_num = (TextView) holder.itemView.findViewById(R.id.tv_no_num);
                        TextView tv_time = (TextView) holder.itemView.findViewById(R.id.tv_time);
                        TextView tv_tag = (TextView) holder.itemView.findViewById(R.id.tv_tag);
                        tv_unique_code.setText("唯一码: " + itemModel.getCode());
                        tv_total_amount.setText("采购价: ¥" + itemModel.getPurchasePrice());
                        tv_no_num.setText("清点单号: " + itemModel.getCountingNo());
                        tv_time.setText(itemModel.getCreateTime());
                        // The sorting-box tag is hidden when empty, and hidden explicitly because
                        // a reused child row may still show an earlier tag.
                        if (StringUtil.isNotEmpty(itemModel.getSortingBoxName())) {
                            tv_tag.setVisibility(View.VISIBLE);
                            tv_tag.setText(itemModel.getSortingBoxName());
                        } else {
                            tv_tag.setVisibility(View.GONE);
                        }
                    }
                };
                // The raw cast expects getHistoryCountingDetails to return an ArrayList.
                mAdapter.setDataAndNotify((ArrayList) item.getHistoryCountingDetails());
                recyclerView.setAdapter(mAdapter);
                RecyclerViewUtil.setupVerticalDivided(recyclerView, 0);
            }
        };
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver callback) {
        // Request parameters are code, today and, only when a user is logged in, uuid; with no
        // user the uuid key is left out.
        ArrayMap<String, Object> nvps = new ArrayMap<>();
        nvps.put("code", code);
        nvps.put("today", time);
        User user = LoginManager.getCurrentUser();
        if (user != null) {
            nvps.put("uuid", user.getUuid());
        }
        return ZData.createMiner(FSPInventoryMiners.class).listHistoryCountingDetails(nvps, callback);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver callback) {
        // Load-more is turned off in the constructor, so no load-more request is built.
        return null;
    }

    @Override
    protected ArrayList<InventoryRecordListModel> parseData(DataMiner dataMiner) {
        // The response is cast to InventoryRecordListEntity, so this only works with the
        // listHistoryCountingDetails miner above; its data list becomes the rows.
        return (ArrayList) ((FSPInventoryMiners.InventoryRecordListEntity) dataMiner.getResponse()).getData();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
