/*
 * Adapter over a caller-owned ArrayList. RecyclerView calls the final onCreateViewHolder and
 * onBindViewHolder, which forward to the subclass's onCreateItemHolder and onBindItem, and binding
 * passes the item found by getItem. getItemViewType is final too and delegates to getItemType, so
 * subclasses choose view types there; the default 0 gives a single type. The list reference is the
 * only state: getItemCount sees later changes to that list, but the view redraws only after a
 * notify call.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 只包装数据列表的adapter：子类按item类型创建holder并绑定数据，没有header/footer和选择模式
 */
public abstract class RecyclerViewWrarBaseAdapter<Data, VH extends SimpleViewHolder> extends
        RecyclerView.Adapter<SimpleViewHolder> {
    private ArrayList<Data> dataList;

    /**
     * Keeps the given list itself and refreshes the view.
     */
    public void setData(ArrayList<Data> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    public ArrayList<Data> getDataList() {
        return dataList;
    }

    public Data getItem(int position) {
        // Null for a null list or a position at or past its size, so onBindItem must accept a null
        // item.
        return dataList != null && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        return getItemType(position);
    }

    protected int getItemType(int position) {
        return 0;
    }

    protected abstract VH onCreateItemHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItem(VH holder, Data data, int position);

    @Override
    public final SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder holder = onCreateItemHolder(parent, viewType);
        // Views inflated without a parent get full-width, wrap-height params, so bind code can
        // read and change them.
        if (holder.itemView.getLayoutParams() == null) {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(SimpleViewHolder holder, int position) {
        // The cast holds because every holder this adapter binds came from onCreateItemHolder,
        // which returns VH.
        onBindItem((VH) holder, getItem(position), position);
    }
}
