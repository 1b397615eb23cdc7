/*
 * A pull-to-refresh list view shows return orders nested three levels deep: supplier areas, then
 * suppliers within each area, then each supplier's return orders as a three-column grid of biz
 * numbers. A refresh builds a query from the current user's id and an optional search term, whose
 * key is chosen by queryType. parseData unwraps the response, posts the totals to the listener and
 * hands the area list to the adapter. Expand and check state live on the model beans, so
 * getSelectedBizNos walks the loaded data to collect checked biz numbers, which
 * confirmReturnOrders and discardReturnOrders send as batch requests before reloading.
 */
package com.pririvel.omsapp.view.FsReturnGoodsNoteView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.FSPReturnGoodsNoteListActivity;
import com.pririvel.omsapp.model.FspRetuenGoodsNoteOrderListModel;
import com.pririvel.omsapp.service.FSPReturnGoodsNoteMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class FsReturnGoodsNoteStoreListView extends PTRListDataView<FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean> {
    private String searchText;
    /**
     * Selects the search key in createRefreshMiner: 1 sends bizNo, 2 uniqueCode, 3 skuCode; any
     * other value sends no search term.
     */
    private int queryType;
    private StoreListInfoListener listener;
    /**
     * Set by getSelectedBizNos: false when a pass starts, true once a confirm-mode pass has seen
     * at least one return order, checked or not. confirmReturnOrders reads it right after that
     * call.
     */
    private boolean hasAlreadyConfirmed = false;

    /**
     * Unlike the AttributeSet constructor, this one leaves load-more enabled and sets no item
     * divider.
     */
    public FsReturnGoodsNoteStoreListView(Context context) {
        super(context);
    }

    @Override
    protected RecyclerViewBaseAdapter<FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean, ?> createAdapter() {
        // The outer adapter binds one supplier-area row per item and builds the nested supplier
        // and order adapters inside each bind.
        return new RecyclerViewBaseAdapter<FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(),R.layout.fsp_return_goods_note_view,null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean bean, int position) {
                LinearLayout ll_layout = (LinearLayout) ViewUtil.findChildViewById(holder.itemView,R.id.ll_layout);
                TextView tv_region_name = (TextView) ViewUtil.findChildViewById(holder.itemView,R.id.tv_region_name);
                TextView tv_totle_store = (TextView) ViewUtil.findChildViewById(holder.itemView,R.id.tv_totle_store);
                ImageView iv_jt = (ImageView) ViewUtil.findChildViewById(holder.itemView,R.id.iv_jt);
                ZRecyclerView zrecy_list = (ZRecyclerView) ViewUtil.findChildViewById(holder.itemView, R.id.zrecy_list);
                tv_region_name.setText(bean.getSupplierAreaName());
                // Both the arrow state and the nested list's visibility come from bean.isCheck(),
                // so a recycled row shows the right expanded state.
                iv_jt.setSelected(bean.isCheck());
                zrecy_list.setVisibility(bean.isCheck()? View.VISIBLE:View.GONE);
                ll_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flipping the flag on the bean and rebinding only this position toggles
                        // expand and collapse; the position is the one captured when this row was
                        // bound.
                        bean.setCheck(!bean.isCheck());
                        notifyItemChanged(position);
                    }
                });
                final ArrayList<FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean.SupplierReturnOrderListBean> supplierReturnOrderList = bean.getSupplierReturnOrderList();
                // Without a supplier list, binding stops here, so the count text and nested list
                // are not set by this bind.
                if (supplierReturnOrderList == null){
                    return;
                }
                // Shows the supplier count, for example 4 suppliers gives "共4家供应商".
                tv_totle_store.setText("共" + supplierReturnOrderList.size() + "家供应商");
                // A fresh supplier adapter is created and filled on every bind of the area row.
                RecyclerViewBaseAdapter<FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean.SupplierReturnOrderListBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean.SupplierReturnOrderListBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(),R.layout.fsp_return_goods_note_child_view,null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean.SupplierReturnOrderListBean bean, int position) {
                        TextView tv_store_name = (TextView) holder.itemView.findViewById(R.id.tv_store_name);
                        ZRecyclerView zrecy_list = (ZRecyclerView) holder.itemView.findViewById(R.id.zrecy_list);
                        final ArrayList<FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean.SupplierReturnOrderListBean.ReturnOrderListBean> returnOrderList = bean.getReturnOrderList();
                        // A supplier with a null order list gets no name text and no grid in this
                        // bind.
                        if (returnOrderList == null){
                            return;
                        }
                        // Supplier name followed by its order count, for example supplier "A" with
                        // 5 orders shows "A[5]".
                        tv_store_name.setText(bean.getSupplierName() + "[" + returnOrderList.size() + "]");
                        RecyclerViewBaseAdapter<FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean.SupplierReturnOrderListBean.ReturnOrderListBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean.SupplierReturnOrderListBean.ReturnOrderListBean, SimpleViewHolder>() {
                            @Override
                            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                return new SimpleViewHolder(View.inflate(parent.getContext(),R.layout.fsp_return_goods_note_child_code_view,null));
                            }

                            @Override
                            protected void bindData(SimpleViewHolder holder, FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean.SupplierReturnOrderListBean.ReturnOrderListBean bean, int position) {
                                CheckBox checkbox = (CheckBox) holder.itemView.findViewById(R.id.checkbox);
                                TextView tv_code = (TextView) holder.itemView.findViewById(R.id.tv_code);
                                checkbox.setChecked(bean.isCheck());
                                tv_code.setText(bean.getBizNo());
                                // UNCONFIRMED orders get one background drawable; every other
                                // status, null included, gets the other.
                                tv_code.setBackgroundResource("UNCONFIRMED".equals(bean.getStatus())
                                        ? R.drawable.shape_rectangle_0000_2_stroke_ffffff_1_sloid_ff2d51
                                        : R.drawable.shape_rectangle_0000_2_stroke_ffffff_1_sloid_00c208);
                                checkbox.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The check state is stored on the order bean itself;
                                        // getSelectedBizNos later reads it back from the loaded
                                        // data.
                                        bean.setCheck(!bean.isCheck());
                                        notifyItemChanged(position);
                                    }
                                });
                                tv_code.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping the code opens the return-note activity, passing
                                        // this order's status and biz number.
                                        FsReturnGoodsNoteStoreListView.this.getContext().startActivity(FSPReturnGoodsNoteListActivity.createIntent(FsReturnGoodsNoteStoreListView.this.getContext(),bean.getStatus(),bean.getBizNo()));
                                    }
                                });
                            }
                        };
                        adapter.setDataAndNotify(returnOrderList);
                        zrecy_list.setAdapter(adapter);
                        // Orders are laid out as a vertical grid of three columns.
                        RecyclerViewUtil.setupVerticalGrid(zrecy_list,3);
                    }
                };
                adapter.setDataAndNotify(supplierReturnOrderList);
                zrecy_list.setAdapter(adapter);
                RecyclerViewUtil.setupVerticalDivided(zrecy_list, 0);

            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Returns no miner, so only the refresh miner ever fetches data.
        return null;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        User currentUser = LoginManager.getCurrentUser();
        // With no logged-in user, pickerId is left out of the query.
        if (currentUser != null){
            params.put("pickerId",currentUser.getUser_id());
        }
        // Only a non-empty search text is sent, under the key chosen by queryType; if queryType is
        // 2, the text goes as uniqueCode.
        if (StringUtil.isNotEmpty(searchText)){
            if (queryType == 1){
                params.put("bizNo",searchText);
            }
            if (queryType == 2){
                params.put("uniqueCode",searchText);
            }
            if (queryType == 3){
                params.put("skuCode",searchText);
            }
        }
        // The miner is handed the observer from the base view, which then calls parseData with the
        // result.
        return ZData.createMiner(FSPReturnGoodsNoteMiners.class).queryFmcgReturnOrderList(params,dataMinerObserver);
    }

    public void discardReturnOrders(){
        // Asks for confirmation first; the selection is read only when OK is pressed, so checks
        // changed while the dialog is open are included.
        ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addMessage("作废退货单不可逆,请确定")
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false collects every checked order, whatever its status.
                        ArrayList<String> selectedBizNos = getSelectedBizNos(false);
                        // With nothing checked, the dialog closes without a request or a message.
                        if (ListUtil.isEmptyList(selectedBizNos)){
                            return;
                        }
                        ArrayMap<String, Object> params = new ArrayMap<>();
                        params.put("status","DISCARDED");
                        params.put("bizNoList",selectedBizNos);
                        // Sends every selected biz number in one request with status DISCARDED,
                        // with no loading indicator and with error toasts turned on.
                        ZData.createMiner(FSPReturnGoodsNoteMiners.class).batchDiscardReturnOrder(params, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(final DataMiner dataMiner) {
                                // The toast and the reload run on the UI thread, and reload
                                // fetches the list again from the server.
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToastAsync(getContext(),"已作废");
                                        FsReturnGoodsNoteStoreListView.this.reload();
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                return false;
                            }
                        }).setShowLoading(false).setShowErrorToast(true).execute();
                    }
                })
                .show();
    }

    @Override
    protected ArrayList<FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean> parseData(DataMiner dataMiner) {
        // The response is cast to the order-list entity type that queryFmcgReturnOrderList
        // produces.
        FSPReturnGoodsNoteMiners.FmcgReturnOrderListEntity dataJson = (FSPReturnGoodsNoteMiners.FmcgReturnOrderListEntity) dataMiner.getResponse();
        final FspRetuenGoodsNoteOrderListModel data = dataJson.getData();
        if (data != null){
            // Totals are posted to the UI thread before the list is returned, and the listener is
            // checked for null inside the runnable, when it runs.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null){
                        listener.onTotalChanged(data.getTotalReturnPrice(),data.getTotalReturnOrderNum());
                    }
                }
            });
        }
        // A response with no data body yields an empty list, and the listener is not called.
        if (data == null){
            return new ArrayList<>();
        }
        return data.getSupplierAreaListVOList();
    }

    /**
     * Collects the biz numbers of all checked return orders; when isConfirm is set,
     * only unconfirmed ones are taken.
     */
    public ArrayList<String> getSelectedBizNos(boolean isConfirm){
        // Reset on every call, so a discard-mode call also clears the flag left by an earlier
        // confirm pass.
        hasAlreadyConfirmed = false;
        ArrayList<String> result = new ArrayList<>();
        ArrayList<FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean> data = getData();
        // Before the first load, or with no data, the result is an empty list.
        if (data == null){
            return result;
        }
        for (FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean bean : data) {
            ArrayList<FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean.SupplierReturnOrderListBean> returnOrderList = bean.getSupplierReturnOrderList();
            if (returnOrderList == null){
                continue;
            }
            for (FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean.SupplierReturnOrderListBean supplierReturnOrderListBean : returnOrderList) {
                ArrayList<FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean.SupplierReturnOrderListBean.ReturnOrderListBean> bizNoList = supplierReturnOrderListBean.getReturnOrderList();
                if (bizNoList == null){
                    continue;
                }
                for (FspRetuenGoodsNoteOrderListModel.SupplierAreaListVOListBean.SupplierReturnOrderListBean.ReturnOrderListBean returnOrderListBean : bizNoList) {
                    // Example: with two checked orders, one UNCONFIRMED and one CONFIRMED, confirm
                    // mode returns only the UNCONFIRMED biz number, while discard mode returns
                    // both.
                    if (isConfirm){
                        // Set for every order seen in confirm mode, whether it is checked or not.
                        hasAlreadyConfirmed = true;
                        if (returnOrderListBean.isCheck() && "UNCONFIRMED".equals(returnOrderListBean.getStatus())){
                            result.add(returnOrderListBean.getBizNo());
                        }
                    }else {
                        if (returnOrderListBean.isCheck()){
                            result.add(returnOrderListBean.getBizNo());
                        }
                    }

                }
            }
        }
        return result;
    }

    /**
     * Unlike discard, confirmation is sent right away with no dialog, and only checked UNCONFIRMED
     * orders are included.
     */
    public void confirmReturnOrders() {
        ArrayList<String> selectedBizNos = getSelectedBizNos(true);
        if (ListUtil.isEmptyList(selectedBizNos)){
            // The toast shows when orders are loaded but none is both checked and UNCONFIRMED.
            // With no orders loaded at all, the method returns without a message.
            if (hasAlreadyConfirmed){
                ToastUtil.showToastAsync(getContext(),"退货单状态为已确认");
            }
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        // All eligible biz numbers go in one batch with status CONFIRMED, using the miner's
        // default loading and error settings.
        params.put("status","CONFIRMED");
        params.put("bizNoList",selectedBizNos);
        ZData.createMiner(FSPReturnGoodsNoteMiners.class).batchConfirmReturnOrder(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // On success, a toast is shown and the list is reloaded on the UI thread, so
                // statuses and check marks come back from the server.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToastAsync(getContext(),"已确认");
                        FsReturnGoodsNoteStoreListView.this.reload();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).execute();
    }

    /**
     * Takes effect on the next refresh, when createRefreshMiner reads it.
     */
    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setStoreListInfoListener(StoreListInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the search term used by the next refresh; an empty or null value means no search
     * filter.
     */
    public void setText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Receives the total return price, as the model's string, and the total return order count
     * after each load that returns data.
     */
    public interface StoreListInfoListener{
        void onTotalChanged(String totalPrice,int orderNum);
    }

    @Override
    public void loadData() {
        // Every load goes through refresh, so the query is rebuilt from the current search text
        // and query type.
        refresh();
    }

    public FsReturnGoodsNoteStoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns off load-more to match createLoadMoreMiner returning null.
        setCanLoadMore(false);
        // Adds a 10dp gap between area rows, converted to pixels, using a fully transparent
        // divider color so only the spacing shows.
        setItemDecoration(new ListDivider(context, 1, DensityUtil.dip2px(context, 10.0F), ColorUtil.parseColor("#00000000")));
    }
}
