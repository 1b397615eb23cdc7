/*
 * Binds one block per store. Each block shows the store name and hosts a goods adapter built with
 * the store's warehouse id and the current keyword. When that goods adapter removes an item or
 * changes a check, the store's checkAll is recomputed: it is true only when every goods row is
 * fully checked. The owner is then notified. A goods removal is reported as onCheckChanged, while
 * a goods check change is reported as onItemsChanged. A store block is removed when its goods list
 * is empty after a removal.
 */
package com.pririvel.omsapp.view.nopurchaseintostorage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageGoodsModel;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageStoreModel;

import java.util.ArrayList;

public class NoPurchaseIntoStorageStoreAdapter extends RecyclerViewBaseAdapter<NoPurchaseIntoStorageStoreModel, SimpleViewHolder> {
    private OnCallBack callBack;
    /**
     * Forwarded to each goods adapter at bind time, so a new value only takes effect when the
     * stores are rebound.
     */
    String keyword;

    @Override
    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_no_purchase_into_storage_store, null);
        return new SimpleViewHolder(view);
    }

    @Override
    protected void bindData(SimpleViewHolder holder, final NoPurchaseIntoStorageStoreModel item, final int position) {
        ((TextView)ViewUtil.findChildViewById(holder.itemView,R.id.tv_store_name)).setText(item.getStoreName());
        RecyclerView rcvGoods = ViewUtil.findChildViewById(holder.itemView,R.id.rcv_goods);
        // A new goods adapter is built on every bind and carries the store's warehouse id down to
        // the delete requests.
        NoPurchaseIntoStorageGoodsAdapter goodsAdapter = new NoPurchaseIntoStorageGoodsAdapter(item.getWarehouseId());
        rcvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setKeyword(keyword);
        RecyclerViewUtil.setupVerticalDivided(rcvGoods, 0);
        goodsAdapter.setData2(item.getNoPurchaseIntoStorageGoodsModelList());
        goodsAdapter.setCallBack(new NoPurchaseIntoStorageGoodsAdapter.OnCallBack() {
            @Override
            public void onItemRemoved() {
                ArrayList<NoPurchaseIntoStorageGoodsModel> noPurchaseIntoStorageGoodsModelList = item.getNoPurchaseIntoStorageGoodsModelList();
                // The store block is dropped once its last goods row is gone; the loop below then
                // runs over an empty list and gives checkAll true.
                if (ListUtil.isEmptyList(noPurchaseIntoStorageGoodsModelList)) {
                    NoPurchaseIntoStorageStoreAdapter.this.removeItemAt(position);
                }
                boolean isCheckAll = true;
                // This loop has no early exit but gives the same result: [true, false, true] gives
                // false.
                for (NoPurchaseIntoStorageGoodsModel it : noPurchaseIntoStorageGoodsModelList) {
                    if (it.isCheckAll() == false) {
                        isCheckAll = false;
                    }
                }
                // The flag is stored on the store model so that later binds show the updated
                // state.
                item.setCheckAll(isCheckAll);
                if (null != callBack) {
                    callBack.onCheckChanged();
                }
            }

            @Override
            public void onCheckChanged() {
                boolean isCheckAll = true;
                for (NoPurchaseIntoStorageGoodsModel it : item.getNoPurchaseIntoStorageGoodsModelList()) {
                    if (it.isCheckAll() == false) {
                        isCheckAll = false;
                    }
                }
                item.setCheckAll(isCheckAll);
                if (null != callBack) {
                    callBack.onItemsChanged();
                }
            }
        });
    }

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public interface OnCallBack {
        void onItemsChanged();

        void onCheckChanged();
    }
}
