/*
 * Shows a pull-to-refresh list of orders whose picking is finished, 20 per page, with a check icon
 * on each row, and submits the checked orders in a single request. createRefreshMiner and
 * createLoadMoreMiner set loadingPageNo. parseData then commits it to pageNo, keeps the response
 * model and gathers records in loadedRecords, which it clears on page 1. hasMoreData compares the
 * pages read with the model's total. Tapping a row's icon toggles that record's check flag;
 * offShelfChecked later scans loadedRecords for the flags and, on success, refreshes the list,
 * which restarts at page 1.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PickFinisListModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * 分拣完成订单列表
 */

public class PickfinislistView extends PTRListDataView<PickFinisListModel.DataBaseX> {
    public PickfinislistView(Context context){this(context,null);}
    public PickfinislistView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    /**
     * Last page whose response was parsed; it starts at 1 and feeds both the next load-more page
     * number and hasMoreData.
     */
    private int pageNo=1;
    /**
     * Page of the request just built; it is copied into pageNo only inside parseData.
     */
    private int loadingPageNo=1;
    /**
     * Every record parsed since the last page-1 response; offShelfChecked scans this list, not the
     * adapter.
     */
    private ArrayList<PickFinisListModel.DataBaseX> loadedRecords = new ArrayList<PickFinisListModel.DataBaseX>();
    /**
     * Model of the latest parsed response; it is null before the first one, and offShelfChecked
     * does nothing while it is null.
     */
    private PickFinisListModel pickFinisListModel;
    private PickfinislistView.IsAllCheck isAllCheckListener;
    private boolean isChecked;
    public void setIsAllCheck(PickfinislistView.IsAllCheck isAllCheckListener){
        this.isAllCheckListener = isAllCheckListener;
    }
    @Override
    protected RecyclerViewBaseAdapter<PickFinisListModel.DataBaseX, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PickFinisListModel.DataBaseX, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Rows are inflated without a parent, so the inflater does not apply the item
                // root's layout params.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.soldout_item_view,null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final PickFinisListModel.DataBaseX item, int position) {
                ((TextView)ViewUtil.findChildViewById(holder.itemView,R.id.tv_product_id)).setText("订单编号："+item.getOrderSn());
                ((TextView)ViewUtil.findChildViewById(holder.itemView,R.id.tv_commodity_num)).setText(item.getOrderGoodsNum());
                ((TextView)ViewUtil.findChildViewById(holder.itemView,R.id.tv_sorting_time)).setText(item.getFinishTime());
                ((TextView)ViewUtil.findChildViewById(holder.itemView,R.id.tv_stock_num)).setText("货号"+item.getStockNum()+"号位");
                final ImageView ivIsCheck = (ImageView) ViewUtil.findChildViewById(holder.itemView,R.id.is_check);
                // 下架选择图片更改
                if (item.isIscheck())
                    ivIsCheck.setImageResource(R.mipmap.pitch_on_icon);
                else
                    ivIsCheck.setImageResource(R.mipmap.unselected_icon);
                ivIsCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is kept on the record itself, where offShelfChecked reads it
                        // back; notifyDataSetChanged then rebinds every row so the icon follows
                        // the new state.
                        item.setIscheck(!item.isIscheck());
                        setsCheck(item.isIscheck());
                        PickfinislistView.this.adapter.notifyDataSetChanged();
                    }
                });

            }
        };
    }
    /**
     * Stores the check state of the row toggled most recently.
     */
    public void setsCheck(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * 下架
     */
    public void offShelfChecked() {
        // Nothing is submitted until at least one page has been parsed.
        if (pickFinisListModel != null){
            String ids = "";
            // The records of all pages loaded since the last refresh are scanned. Checked ones are
            // joined by commas, e.g. order ids 7, 9 and 12 give "7,9,12".
            for (int i = 0;i<loadedRecords.size();i++){
                PickFinisListModel.DataBaseX dataBaseX = loadedRecords.get(i);
                if (dataBaseX.isIscheck()){
                    ids += (StringUtil.isNotEmpty(ids) ?","+dataBaseX.getOrderId() : dataBaseX.getOrderId());
                }
            }
            // 所有选中订单一次提交
            if (!ids.isEmpty()){
                ZData.createMiner(OMSMiners.class).finishOrderPick(ids,new DataMiner.DataMinerObserver(){
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        //请求成功之后刷新界面
                        refresh();
                        ToastUtil.showToastAsync(getContext(),"下架成功");
                    }
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).execute();
            }else {
                ToastUtil.showToastAsync(getContext(),"请选择下架订单");
            }
        }
    }
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Asks for the page after the last parsed one; pageNo advances only once that page is parsed.
        loadingPageNo = pageNo + 1;
        // The page size of 20 here, in createRefreshMiner and in hasMoreData must match, because
        // hasMoreData assumes every page holds 20 records.
        return ZData.createMiner(OMSMiners.class).getPickFinishList(loadingPageNo,20,observer);
    }
    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // A refresh always restarts at page 1, and parseData uses that page number to clear
        // loadedRecords.
        loadingPageNo = 1;
        return ZData.createMiner(OMSMiners.class).getPickFinishList(loadingPageNo,20,observer);
    }
    @Override
    protected boolean hasMoreData(ArrayList<PickFinisListModel.DataBaseX> items) {
        // Reads the total from the model kept by the latest parseData call, so parseData
        // must have run at least once before this.
        int i = NumberUtil.parseInt(pickFinisListModel.getTotal());
        // With a total of 45, after page 2 the test 40 < 45 holds and more is loaded; after page 3
        // the test 60 < 45 fails and loading stops.
        return pageNo*20 < i;
    }
    @Override
    protected ArrayList<PickFinisListModel.DataBaseX> parseData(DataMiner dataMiner) {
        OMSMiners.PickFinisListEntity entity = (OMSMiners.PickFinisListEntity) dataMiner.getResponse();
        // Kept so hasMoreData can reach the total; records are gathered for offShelfChecked.
        pickFinisListModel = entity.getData();
        // The requested page is committed only once its response is in hand.
        pageNo = loadingPageNo;
        // A page-1 response replaces the gathered records, so a refresh drops the records and
        // selections of the earlier load.
        if (pageNo == 1) loadedRecords.clear();
        loadedRecords.addAll(pickFinisListModel.getRecords());
        return pickFinisListModel.getRecords();
    }

    public interface IsAllCheck{
    }
}
