/*
 * Provides a ListView adapter over a list, where every row inflates one layout and subclasses fill
 * it in through convert(). Row views are reused through ViewHolder.get, which receives the
 * recycled convertView. getCount treats a null list as empty, but getItem reads the list directly.
 */
package com.jalrator.textile.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalrator.textile.common.adapter.holder.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items;
    protected int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get receives convertView so a recycled row can be reused instead of inflated
        // again; convert must then overwrite every field it shows.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * Called for every visible row, recycled ones included, so stale values must be reset here.
     */
    public abstract void convert(ViewHolder holder, T item);
}
