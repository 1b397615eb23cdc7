/*
 * Adapts a list of UnmannedCarControlModel items to a RecyclerView, creating a new
 * GridUnmannedCarControlView for every row whatever the view type.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.ViewGroup;

import com.pririvel.omsapp.model.UnmannedCarControlModel;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

public class UnmannedCarSuperAdapter extends RecyclerViewBaseAdapter<UnmannedCarControlModel, SimpleViewHolder> {
    @Override protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        GridUnmannedCarControlView view = new GridUnmannedCarControlView(parent.getContext());
        return new SimpleViewHolder(view);
    }

    /**
     * Each row view is cast to Bindable and given its model, so the item view class must implement
     * Bindable or binding throws.
     */
    @Override protected void bindData(SimpleViewHolder holder, UnmannedCarControlModel data, int position) {
        ((Bindable) holder.itemView).bind(data);
    }
}
