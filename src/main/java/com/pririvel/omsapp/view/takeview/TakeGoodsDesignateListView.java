/*
 * Shows a single-page, pull-to-refresh list of store transfer rows that the user can tick, reports
 * the ticked totals to a listener, and hands the ticked rows to another taker. A refresh sends the
 * four filter fields, set through their setters, to StowageMiners.fetchTransferStoreList.
 * parseData then resets the listener's totals to zero on the UI thread. Every row bind recounts
 * the totals over the whole list, so setStatistics must be called before any data is bound.
 * showDesignateDialog builds one request per ticked row, sends it with transferTo, and reloads the
 * list when it succeeds.
 */
package com.pririvel.omsapp.view.takeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.DesignateTaskRequest;
import com.pririvel.omsapp.model.TransferStoreListModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.view.stowage.DesignateView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class TakeGoodsDesignateListView extends PTRListDataView<TransferStoreListModel> {

    private ZAlertDialog dialog;
    /**
     * Filter values read only when a refresh request is built; isMatchGoods is also sent with the
     * transfer request.
     */
    String storeNameStr;
    String sortField;
    String labelName;
    int isMatchGoods = 0;
    /**
     * Receives the totals; it is dereferenced without a null check in updateStatistics and
     * parseData.
     */
    private Statistics statistics;

    public TakeGoodsDesignateListView(Context context) {
        this(context, null);
    }

    public TakeGoodsDesignateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load-more is off and createLoadMoreMiner returns null, so each refresh replaces the
        // whole list with one fetch.
        setCanLoadMore(false);
        setMode(0);
    }

    /**
     * Counts ticked rows and sums their goods; pickAllTask stays true only if no row is unticked,
     * so an empty or null list reports (0, 0, true). Example: rows with goods 4 (ticked), 6
     * (ticked) and 3 (unticked) report (2, 10, false).
     */
    private void updateStatistics(){
        ArrayList<TransferStoreListModel> tasksBean = getData();

        int totalTask = 0;
        int totalGoods = 0;
        boolean pickAllTask = true;

        if (tasksBean != null){
            for (TransferStoreListModel taskBean : tasksBean) {
                if (taskBean.isChecked()){
                    totalTask ++;
                    totalGoods += taskBean.getGoodsNum();
                }else{
                    // 只要一个子单没有默认中,就不是全选
                    pickAllTask = false;
                }
            }
        }
        statistics.onStatisticsChanged(totalTask, totalGoods, pickAllTask);
    }

    @Override
    protected RecyclerViewBaseAdapter<TransferStoreListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<TransferStoreListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.take_goods_designate_list_view, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final TransferStoreListModel item, final int position) {
                final CheckBox checkBox = holder.itemView.findViewById(R.id.checkbox);
                TextView orderNo = holder.itemView.findViewById(R.id.tv_store_name);
                TextView tv_type = holder.itemView.findViewById(R.id.tv_type);
                TextView storeArea = holder.itemView.findViewById(R.id.tv_code);
                orderNo.setText(item.getStoreName());
                tv_type.setText(item.getLabelName());
                storeArea.setText(item.getStoreArea());
                checkBox.setChecked(item.isChecked());
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag lives on the model, so the row is rebound to redraw the box
                        // and, through updateStatistics in bindData, to refresh the totals.
                        item.setChecked(!item.isChecked());
                        notifyItemChanged(position);
                    }
                });
                // Runs on every bind, so the totals follow any tick change at the cost of a full
                // pass over the list for each bound row.
                updateStatistics();
            }
        };
    }

    public void setIsMatchGoods(int isMatchGoods) {
        this.isMatchGoods = isMatchGoods;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setStoreNameStr(String storeNameStr) {
        this.storeNameStr = storeNameStr;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("isMatchGoods", isMatchGoods);
        params.put("sortField", sortField);
        params.put("labelName", labelName);
        params.put("storeNameStr", storeNameStr);
        return ZData.createMiner(StowageMiners.class).fetchTransferStoreList(params, callback);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver callback) {
        return null;
    }

    /**
     * Does nothing when there is no data yet; otherwise the whole adapter is notified so each row
     * rebinds and the totals are recounted.
     */
    public void setAllChecked(boolean isChecked){
        ArrayList<TransferStoreListModel> tasksBean = getData();
        if (tasksBean == null){
            return;
        }
        for (TransferStoreListModel taskBean : tasksBean) {
            taskBean.setChecked(isChecked);
        }
        adapter.notifyDataSetChanged();
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    public interface Statistics {
        void onStatisticsChanged(int totalTask, int totalGoods, boolean pickAllTask);
    }

    /**
     * A supplierId of zero or less shows a toast and opens no dialog; allGoodsQuantity is only
     * passed to DesignateView for display.
     */
    public void showDesignateDialog(int supplierId, final int allGoodsQuantity){
        if (supplierId <= 0) {
            ToastUtil.showToastAsync(getContext(), "请选择供应商");
            return;
        }
        final DesignateView designateView = new DesignateView(getContext());
        designateView.setSelectedCounts(supplierId, allGoodsQuantity);
        // Dismiss-on-OK is off, so a missing taker or a failed request leaves the dialog open; it
        // closes only in onDataSuccess.
        dialog = ZAlertDialog.create(getContext())
                .setTitle("转交任务")
                .addContentView(designateView)
                .setDismissOnOk(false)
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(designateView.selectedChildUser == null){
                            ToastUtil.showToastAsync(getContext(), "请选择拿货员");
                            return;
                        }
                        //发起转交任务请求
                        ArrayList<TransferStoreListModel> datas = getData();
                        ArrayList<DesignateTaskRequest> list = new ArrayList<>();
                        // Only ticked rows become requests. If none are ticked, storeItems is sent
                        // as an empty list.
                        for (TransferStoreListModel data : datas) {
                            if(data.isChecked()){
                                DesignateTaskRequest designateTaskRequest = new DesignateTaskRequest();
                                designateTaskRequest.setStoreId(data.getStoreId());
                                designateTaskRequest.setStoreName(data.getStoreName());
                                // takeDetailIds holds comma-separated ids; for example "12,15"
                                // yields two TakeGoodsList entries with ids 12 and 15.
                                String[] splits = data.getTakeDetailIds().split(",");
                                List<DesignateTaskRequest.TakeGoodsList> takeGoodsListBean = new ArrayList<>();
                                for (int i = 0; i < splits.length; i++) {
                                    DesignateTaskRequest.TakeGoodsList takeGoodsList = new DesignateTaskRequest.TakeGoodsList();
                                    takeGoodsList.setTakeGoodsDetailsId(Integer.parseInt(splits[i]));
                                    takeGoodsListBean.add(takeGoodsList);
                                }
                                designateTaskRequest.setTakeGoodsList(takeGoodsListBean);
                                list.add(designateTaskRequest);
                            }
                        }
                        ArrayMap<String, Object> params = new ArrayMap<>();
                        params.put("isMatchGoods", isMatchGoods);
                        params.put("transferTo", designateView.selectedChildUser.getId());
                        params.put("transferToName", designateView.selectedChildUser.getName());
                        params.put("storeItems", list);
                        ZData.createMiner(StowageMiners.class).transferTo(params, new DataMiner.DataMinerObserver() {

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                // No error handling is done here, and the dialog stays open for
                                // another try.
                                return false;
                            }

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // Posted to the UI thread because it touches the dialog and the
                                // list; reload() then refetches, and parseData clears the totals.
                                TaskUtil.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                        ToastUtil.showToastAsync(getContext(), "转交成功");
                                        reload();
                                    }
                                });
                            }
                        }).execute();
                    }
                });
        dialog.show();
    }

    @Override
    public void reload() {
        super.reload();
    }

    @Override
    protected ArrayList<TransferStoreListModel> parseData(DataMiner miner) {
        // The response is cast to the list entity, and its data list becomes the adapter's new
        // contents.
        StowageMiners.TransferStoreListEntity transferStoreListEntity = (StowageMiners.TransferStoreListEntity) miner.getResponse();
        // The reset is posted to the UI thread, and rows bound from the new data recount the
        // totals after it.
        TaskUtil.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // 每次重新加载数据后清除统计
                statistics.onStatisticsChanged(0, 0, false);
            }
        });
        return transferStoreListEntity.getData();
    }
}
