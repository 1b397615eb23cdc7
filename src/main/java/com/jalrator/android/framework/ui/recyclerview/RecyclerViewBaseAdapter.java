/*
 * Adapts a data list plus optional header and footer views to one RecyclerView, laying adapter
 * positions out as headers first, then data items, then footers. getItemViewType encodes that
 * layout in the view type: headers from 100, footers from 200, and data types from
 * getDataViewType. onCreateViewHolder decodes the type back to the stored header or footer view,
 * or asks the subclass for a data holder. onBindViewHolder binds only data positions, after
 * converting them to a data index. Checked state lives in a map keyed by the data object, so it
 * follows the item rather than its position. Data mutators whose names lack AndNotify change the
 * list but leave refreshing to the caller.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalrator.android.framework.R;

import java.util.ArrayList;

/**
 * 封装了数据操作和item点击回调的adapter。<br>
 * 要点：<br>
 * 1.封装了drawable的背景选择<br>
 * 2.封装了item点击和长按事件<br>
 * 3.封装了数据操作<br>
 * 4.定义了单选模式
 */
public abstract class RecyclerViewBaseAdapter<Data, VH extends SimpleViewHolder> extends
        RecyclerView.Adapter<SimpleViewHolder> implements View.OnClickListener,
        View.OnLongClickListener {
    /**
     * setData2 keeps the caller's list by reference, so later outside changes to that list show up
     * here.
     */
    private ArrayList<Data> dataList; // 可以为null
    /**
     * Holds only checked items, each mapped to true, because unchecking removes the key; the key
     * set alone is therefore the checked set. Items that are equal share one entry.
     */
    private ArrayMap<Data, Boolean> checkedMap;
    /**
     * Read by isItemDisabled; an item counts as disabled only when it is mapped to Boolean.TRUE.
     */
    private ArrayMap<Data, Boolean> disabledMap;

    private OnItemClickListener<Data> itemClickListener;
    private OnItemLongClickListener<Data> itemLongClickListener;

    public interface OnItemClickListener<Data> {
        void onItemClick(View view, Data data, int position);
    }

    public interface OnItemLongClickListener<Data> {
        void onItemLongClick(View view, Data data, int position);
    }

    public interface OnItemCheckListener<Data> {
        void onItemCheck(int position, Data data, boolean checked);
    }

    /**
     * 0 means no checking and 1 is single choice, as set by setSingleChoiceMode. In mode 2 each
     * item toggles on its own.
     */
    private int checkMode = 0;
    private OnItemCheckListener<Data> itemCheckListener;

    private int itemBackgroundRes = R.drawable.ui_bg_selector;
    private ArrayList<View> headerViews;
    private ArrayList<View> footerViews;
    private boolean rotated; // item view是否旋转180度
    /**
     * A header's type is 100 plus its index, and a footer's type is 200 plus its index. Data view
     * types must therefore stay below 100, and there must be fewer than 100 headers, so the ranges
     * do not overlap.
     */
    private final int BASE_HEADER_TYPE = 100;
    private final int BASE_FOOTER_TYPE = 200;

    public RecyclerViewBaseAdapter<Data, VH> setItemBackgroundRes(int itemBackgroundRes) {
        this.itemBackgroundRes = itemBackgroundRes;
        return this;
    }

    /**
     * 设置数据源
     *
     * @param list 数据源
     */
    public RecyclerViewBaseAdapter<Data, VH> setData2(ArrayList<Data> list) {
        dataList = list;
        return this;
    }

    private int getHeaderCount() {
        return headerViews != null ? headerViews.size() : 0;
    }

    private int getFooterCount() {
        return footerViews != null ? footerViews.size() : 0;
    }

    public int getDataCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * 获取header的数量
     */
    public int getHeaderViewCount() {
        return headerViews == null ? 0 : headerViews.size();
    }

    /**
     * 获取header列表
     */
    public ArrayList<View> getHeaderViews() {
        return headerViews;
    }

    /**
     * Gives the span lookup the header count of the given adapter.
     */
    static int headerCountOf(RecyclerViewBaseAdapter adapter) {
        return adapter.getHeaderCount();
    }

    /**
     * Lets headers and footers fill a whole grid row, while each data item asks getSpanSize.
     */
    private class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private int spanCount;

        public GridSpanSizeLookup(int spanCount) {
            this.spanCount = spanCount;
        }

        @Override
        public int getSpanSize(int position) {
            int vt = getItemViewType(position);
            // Any type of 100 or more is a header or footer and takes every span. For data, the
            // adapter position becomes a data index: with 2 headers, position 5 becomes index 3.
            if (vt >= BASE_HEADER_TYPE || vt >= BASE_FOOTER_TYPE) {
                return spanCount;
            } else {
                return RecyclerViewBaseAdapter.this.getSpanSize(vt, position
                        - headerCountOf(RecyclerViewBaseAdapter.this), spanCount);
            }
        }
    }

    /**
     * 添加footer
     */
    public RecyclerViewBaseAdapter<Data, VH> addFooter(View view) {
        if (footerViews == null) {
            footerViews = new ArrayList<>(2);
        }
        // A footer view that is already present is ignored, and the list is refreshed only when a
        // view is actually added.
        if (!(footerViews.contains(view))) {
            footerViews.add(view);
            notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public final int getItemViewType(int position) {
        // With 2 headers and 5 data items, position 1 gives type 101 and position 4 asks
        // getDataViewType(2). Position 8 gives 8 - 2 - 5 + 200 = 201, the second footer.
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            return position + BASE_HEADER_TYPE;
        } else if (position < headerCount + getDataCount()) {
            return getDataViewType(position - headerCount);
        } else {
            return position - headerCount - getDataCount() + BASE_FOOTER_TYPE;
        }
    }

    /**
     * 添加header
     */
    public RecyclerViewBaseAdapter<Data, VH> addHeader(View view) {
        if (headerViews == null) {
            headerViews = new ArrayList<>(5);
        }
        // Adding the same header twice has no effect and triggers no refresh.
        if (!(headerViews.contains(view))) {
            headerViews.add(view);
            notifyDataSetChanged();
        }
        return this;
    }

    public void removeHeader(View view) {
        if (headerViews != null && headerViews.contains(view)) {
            headerViews.remove(view);
            notifyDataSetChanged();
        }
    }

    public void removeFooter(View view) {
        if (footerViews != null && footerViews.contains(view)) {
            footerViews.remove(view);
            notifyDataSetChanged();
        }
    }

    public void clearFooters() {
        if (footerViews != null) {
            footerViews.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Use this when the grid is built before the adapter is attached, so headers and footers still
     * span full rows.
     */
    public GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(spanCount));
        return gridLayoutManager;
    }

    /**
     * 获取数据类型，以满足有多种样式的view。
     * 作用：给getSpanSize用
     *
     * @param position 数据的position
     * @return 该position数据的view类型
     */
    protected int getDataViewType(int position) {
        // All data items share type 0 unless this is overridden, and any override must return
        // values below 100.
        return 0;
    }

    /**
     * 控制数据item占用的span数
     */
    protected int getSpanSize(int viewType, int position, int spanCount) {
        // Each data item takes one span by default; header and footer positions never reach this
        // method.
        return 1;
    }

    /**
     * 给子类实现（必须）,负责创建数据的view
     */
    protected abstract VH createDataViewHolder(ViewGroup parent, int viewType);

    /**
     * 供用户实现的绑定数据
     *
     * @param position 相对于数据列表而言的
     */
    protected abstract void bindData(VH holder, Data data, int position);

    /**
     * Fallback for views that have no layout params: full width, with height wrapping the content.
     */
    private static RecyclerView.LayoutParams createDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 添加一个数据源单元
     */
    public RecyclerViewBaseAdapter<Data, VH> addItem(Data item) {
        // The list is created lazily, so adding still works after setData2(null).
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.add(item);
        return this;
    }

    /**
     * 添加多个数据源单元
     */
    public RecyclerViewBaseAdapter<Data, VH> addAllItems(ArrayList<Data> items) {
        if (dataList == null) {
            // On the first add the list becomes a new copy of items, and later batches are
            // appended; a null items list throws in either case.
            dataList = new ArrayList<>(items);
        } else {
            dataList.addAll(items);
        }
        return this;
    }

    /**
     * 添加数据源单元并且刷新页面
     */
    public RecyclerViewBaseAdapter<Data, VH> addItemAndNotify(Data item) {
        addItem(item);
        notifyDataSetChanged();
        return this;
    }

    /**
     * 添加多个数据源单元并且刷新页面
     */
    public RecyclerViewBaseAdapter<Data, VH> addAllItemsAndNotify(ArrayList<Data> items) {
        addAllItems(items);
        notifyDataSetChanged();
        return this;
    }

    @Override
    public final SimpleViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        SimpleViewHolder holder;
        // The footer range is tested first, because footer types of 200 or more would also pass
        // the header test.
        if (viewType >= BASE_FOOTER_TYPE) {
            holder = new SimpleViewHolder(footerViews.get(viewType - BASE_FOOTER_TYPE));
        } else if (viewType >= BASE_HEADER_TYPE) {
            holder = new SimpleViewHolder(headerViews.get(viewType - BASE_HEADER_TYPE));
        } else {
            holder = createDataViewHolder(parent, viewType);
        }
        if (holder.itemView.getLayoutParams() == null) {
            holder.itemView.setLayoutParams(createDefaultLayoutParams());
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(SimpleViewHolder holder,
                                       int position) {
        int headerCount = getHeaderCount();
        int dataCount = getDataCount();
        // Header and footer positions skip all binding here and only receive the rotation at the
        // end.
        if (headerCount <= position && position < (headerCount + dataCount)) {
            final int dataIndex = position - headerCount;
            Data data = getItem(dataIndex);
            // A null element in the list is not passed to bindData, but the checkable state below
            // is still applied.
            if (data != null) {
                bindData((VH) holder, data, dataIndex);
            }
            View itemView = holder.itemView;
            if (itemView instanceof CheckableView) {
                CheckableView v = (CheckableView) itemView;
                // Check state is re-applied on every bind because holders are reused across
                // positions.
                v.setCheckable(checkMode != 0);
                if (checkMode != 0) {
                    v.setChecked(isItemChecked(getItem(dataIndex)));
                    v.setDisabled(isItemDisabled(getItem(dataIndex)));
                }
            }
            boolean attachClick = false;
            if (itemClickListener != null || itemCheckListener != null) {
                // The tag stores the data index, not the adapter position; onClick and onLongClick
                // read it back and look the item up with getItem.
                holder.itemView.setTag(R.id.id_data_index, dataIndex);
                holder.itemView.setOnClickListener(this);
                attachClick = true;
            }
            if (itemLongClickListener != null) {
                holder.itemView.setTag(R.id.id_data_index, dataIndex);
                holder.itemView.setOnLongClickListener(this);
                attachClick = true;
            }
            // The selector background is applied only to items that react to clicks, and a
            // resource of 0 turns it off.
            if (attachClick && itemBackgroundRes != 0) {
                holder.itemView.setBackgroundResource(itemBackgroundRes);
            }
        }
        // Applied to every holder, headers and footers included. setRotated does not refresh, so
        // the change shows only as items are rebound.
        holder.itemView.setRotation(rotated ? 180 : 0);
    }

    @Override
    public int getItemCount() {
        return getDataCount() + getHeaderCount() + getFooterCount();
    }

    @Override
    public void onViewAttachedToWindow(SimpleViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so header and footer views are made full span as
        // they attach.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            int viewType = getItemViewType(holder.getLayoutPosition());
            p.setFullSpan(viewType >= BASE_HEADER_TYPE || viewType >= BASE_FOOTER_TYPE);
        }
    }

    /**
     * 点击事件，选择模式下切换选择状态，否则回调点击监听
     */
    @Override
    public void onClick(View v) {
        // A disabled checkable item ignores taps entirely, whether or not check mode is on.
        if (v instanceof CheckableView && ((CheckableView) v).isDisabled()) {
            return;
        }
        int dataIndex = (int) v.getTag(R.id.id_data_index);
        Data data = getItem(dataIndex);
        // In check mode, clicks on CheckableView items change checks instead of reaching the click
        // listener, so itemCheckListener must be non-null.
        if (checkMode != 0 && v instanceof CheckableView) {
            if (!isItemDisabled(data)) {
                CheckableView cv = (CheckableView) v;
                boolean newChecked = !cv.isChecked();
                // Mode 2 flips only this view and the map, without refreshing the list.
                if (checkMode == 2) {
                    cv.setChecked(newChecked);
                    setItemChecked(data, newChecked);
                    itemCheckListener.onItemCheck(dataIndex, data, newChecked);
                } else if (checkMode == 1) {
                    // In single choice, tapping the already checked item does nothing. Otherwise
                    // every old check is cleared and reported with position -1, and the new item
                    // is checked. The whole list is then refreshed so old views redraw unchecked,
                    // and the new check is reported last.
                    if (newChecked) {
                        ArrayList<Data> checkedItems = getCheckedItems();
                        if (checkedItems != null) {
                            for (int i = 0, length = checkedItems.size(); i < length; i++) {
                                setItemChecked(checkedItems.get(i), false);
                                itemCheckListener.onItemCheck(-1, checkedItems.get(i), false);
                            }
                        }
                        setItemChecked(data, true);
                        notifyDataSetChanged();
                        itemCheckListener.onItemCheck(dataIndex, data, newChecked);
                    }
                }
            }
        } else if (itemClickListener != null) {
            // Reached when check mode is off or the tapped view is not a CheckableView.
            itemClickListener.onItemClick(v, data, dataIndex);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int dataIndex = (int) v.getTag(R.id.id_data_index);
        Data data = getItem(dataIndex);
        itemLongClickListener.onItemLongClick(v, data, dataIndex);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    /**
     * 清除所有的数据
     */
    public RecyclerViewBaseAdapter<Data, VH> clearData() {
        if (dataList != null) {
            dataList.clear();
        }
        return this;
    }

    /**
     * 清除所有数据，并且刷新屏幕
     */
    public RecyclerViewBaseAdapter<Data, VH> clearDataAndNotify() {
        clearData();
        notifyDataSetChanged();
        return this;
    }

    /**
     * 获取该序号对应的数据
     *
     * @param position 序号
     */
    public Data getItem(int position) {
        // An index at or past the end, or a missing list, gives null; a negative index still
        // reaches ArrayList.get and throws.
        if (dataList != null && position < dataList.size()) {
            return dataList.get(position);
        } else {
            return null;
        }
    }

    /**
     * 获取数据源
     */
    public ArrayList<Data> getDataList() {
        return dataList;
    }

    /**
     * 设置单选模式
     */
    public RecyclerViewBaseAdapter<Data, VH> setSingleChoiceMode(OnItemCheckListener<Data> listener) {
        applyCheckMode(1, listener);
        return this;
    }

    /**
     * 在某位置插入数据
     */
    public RecyclerViewBaseAdapter<Data, VH> addItemAt(int index, Data item) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // The index must lie between 0 and the current size, or ArrayList throws.
        dataList.add(index, item);
        return this;
    }

    /**
     * 插入数据并刷新列表
     */
    public void addItemAtAndNotify(int index, Data item) {
        addItemAt(index, item);
        notifyDataSetChanged();
    }

    /**
     * 获取已被选择的item
     */
    public ArrayList<Data> getCheckedItems() {
        // Returns null until setItemChecked has run once. Otherwise it returns a new list, so
        // changing that list does not change the checks.
        if (checkedMap == null) {
            return null;
        } else {
            return new ArrayList<Data>(checkedMap.keySet());
        }
    }

    public void setRotated(boolean rotated) {
        this.rotated = rotated;
    }

    private void applyCheckMode(int mode, OnItemCheckListener<Data> listener) {
        checkMode = mode;
        itemCheckListener = listener;
        // Only mode 0 drops existing checks, and switching between other modes keeps them. The
        // refresh always runs so that views pick up the new checkable flag.
        if (checkMode == 0 && checkedMap != null) {
            checkedMap.clear();
        }
        notifyDataSetChanged();
    }

    public RecyclerViewBaseAdapter<Data, VH> setOnItemClickListener(OnItemClickListener<Data> listener) {
        this.itemClickListener = listener;
        return this;
    }

    private boolean isItemChecked(Data item) {
        // setItemChecked stores an autoboxed true, which is Boolean.TRUE, so this reference
        // comparison matches it.
        return checkedMap != null && checkedMap.get(item) == Boolean.TRUE;
    }

    private boolean isItemDisabled(Data item) {
        return disabledMap != null && disabledMap.get(item) == Boolean.TRUE;
    }

    public boolean isPositionChecked(int position) {
        if (checkedMap != null) {
            Data item = getItem(position);
            // This agrees with isItemChecked because the map holds only checked items. A position
            // past the end looks up null.
            return checkedMap.containsKey(item);
        } else {
            return false;
        }
    }

    /**
     * Changes only the map; views show the new state after the caller refreshes.
     */
    public RecyclerViewBaseAdapter<Data, VH> setItemChecked(Data item, boolean isChecked) {
        if (checkedMap == null) {
            checkedMap = new ArrayMap<>();
        }
        if (isChecked) {
            checkedMap.put(item, true);
        } else {
            checkedMap.remove(item);
        }
        return this;
    }

    public Data removeItemAt(int position) {
        // Does not refresh, and the data list must already exist. Any checked entry for the
        // removed item stays in the map.
        return dataList.remove(position);
    }

    public RecyclerViewBaseAdapter<Data, VH> setDataAndNotify(ArrayList<Data> list) {
        setData2(list);
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed here only if a GridLayoutManager is already on the view when the
        // adapter is set.
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        int spanCount;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            spanCount = glm.getSpanCount();
            glm.setSpanSizeLookup(new GridSpanSizeLookup(spanCount));
        }
    }
}
