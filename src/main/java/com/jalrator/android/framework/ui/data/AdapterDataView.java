/*
 * Abstract data view that shows an ArrayList through a RecyclerView adapter, laid out in one of
 * six ways chosen by a layoutType code. The constructor reads layoutType and spanCount from XML
 * and then creates the adapter. onCreateContentView asks the subclass for the content view and
 * applies the current layout. The setters store the code, span, color and decoration, and reapply
 * them at once only if contentView already exists. Bound data goes straight into the adapter,
 * getData reads it back, and an empty list with no headers swaps the content view for the loading
 * view's empty state.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
abstract class AdapterDataView<Data>
        extends SimpleDataView<ArrayList<Data>> {

    public AdapterDataView(Context context) {
        this(context, null);
    }

    public AdapterDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListDataView);
            // A missing attribute falls back to 0, the vertical list.
            layoutType = a.getInt(R.styleable.ListDataView_layoutType, 0);
            // Codes 1, 2, 4 and 5 are grid or staggered layouts and need a spanCount above 1. For
            // example, layoutType 1 with spanCount 1, or with spanCount missing (read as 0),
            // throws during inflation.
            if (layoutType == 1
                    || layoutType == 4
                    || layoutType == 2
                    || layoutType == 5) {
                spanCount = a.getInt(R.styleable.ListDataView_spanCount, 0);
                if (spanCount <= 1) {
                    throw new RuntimeException("grid/stagger's spanCount must > 1");
                }
            }
            a.recycle();
        }
        // The adapter is built after the attributes are read, so it already exists when
        // onCreateContentView passes it to createContentView.
        adapter = createAdapter();
    }

    private void setupLayout(RecyclerView recyclerView, int type, int spanCount, int backgroundColor) {
        applyLayout(recyclerView, type, spanCount, backgroundColor, null);
    }

    // 0: 竖直列表, 3: 水平列表, 1/4: 格子, 2/5: 瀑布流
    private int layoutType = 0;

    /**
     * 设置格子布局，不使用ItemDecoration
     *
     * @param spanCount 行数/列数
     */
    public void setLayoutType(int spanCount) {
        // Switches to a vertical grid (code 1) with the given span and no decoration.
        setGridLayout(spanCount, null);
    }

    /**
     * Divider color, used only by the undecorated linear layouts (codes 0 and 3).
     */
    private int backgroundColor = 0xFFE5E5E5;

    /**
     * 设置Item间背景颜色，该方法会先设置为竖直列表模式
     */
    public void setItemBackgroundColor(int backgroundColor) {
        layoutType = 0;
        this.backgroundColor = backgroundColor;
        // Clearing the decoration makes applyLayout choose the color-divided vertical list instead
        // of a decorated one.
        this.itemDecoration = null;
        if (contentView != null) {
            setupLayout(toRecyclerView(contentView), layoutType, spanCount, backgroundColor);
        }
    }

    private int spanCount;
    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * 设置格子布局
     *
     * @param spanCount      行数/列数
     * @param itemDecoration item间隔区域
     */
    public void setGridLayout(int spanCount, RecyclerView.ItemDecoration itemDecoration) {
        layoutType = 1;
        this.spanCount = spanCount;
        this.itemDecoration = itemDecoration;
        if (contentView != null) {
            applyLayout(toRecyclerView(contentView), layoutType, this.spanCount, 0, this.itemDecoration);
        }
    }

    /**
     * 设置列表item的ItemDecoration，该方法会先设置为竖直列表模式
     */
    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        layoutType = 0;
        this.itemDecoration = itemDecoration;
        if (contentView != null) {
            applyLayout(toRecyclerView(contentView), layoutType, this.spanCount, 0, this.itemDecoration);
        }
    }

    /**
     * For the linear codes 0 and 3, a non-null decoration wins and backgroundColor is ignored.
     * Grid codes 1 and 4 take their layout manager from the adapter, so adapter must already be
     * set. Code 5 gets no decoration. Any other code leaves the RecyclerView unconfigured.
     */
    private void applyLayout(RecyclerView recyclerView, int type, int spanCount, int backgroundColor,
                             RecyclerView.ItemDecoration itemDecoration) {
        Context context = recyclerView.getContext();
        if (type == 0) {
            if (itemDecoration == null) {
                RecyclerViewUtil.setupVerticalDivided(recyclerView, backgroundColor);
            } else {
                RecyclerViewUtil.setupLinearList(recyclerView, RecyclerView.VERTICAL, itemDecoration);
            }
        } else if (type == 3) {
            if (itemDecoration == null) {
                RecyclerViewUtil.setupHorizontalDivided(recyclerView, backgroundColor);
            } else {
                RecyclerViewUtil.setupLinearList(recyclerView, RecyclerView.HORIZONTAL, itemDecoration);
            }
        } else if (type == 1) {
            RecyclerViewUtil.setupVerticalGridDecorated(recyclerView,
                    adapter.createGridLayoutManager(context, spanCount),
                    spanCount, itemDecoration);
        } else if (type == 4) {
            RecyclerViewUtil.setupHorizontalGridDecorated(recyclerView,
                    adapter.createGridLayoutManager(context, spanCount),
                    spanCount, itemDecoration);
        } else if (type == 2) {
            RecyclerViewUtil.setupVerticalStaggered(recyclerView, spanCount, itemDecoration);
        } else if (type == 5) {
            RecyclerViewUtil.setupHorizontalStaggered(recyclerView, spanCount);
        }
    }

    protected RecyclerViewBaseAdapter<Data, ?> adapter;

    /**
     * Final so that every content view gets its layout right after creation, using whatever the
     * setters stored before the view existed.
     */
    @Override
    protected final View onCreateContentView(Context context) {
        View view = createContentView(adapter);
        applyLayout(toRecyclerView(view), layoutType, spanCount, backgroundColor, itemDecoration);
        return view;
    }

    /**
     * 初始化recyclerView
     */
    protected abstract View createContentView(RecyclerViewBaseAdapter<Data, ?> adapter);

    protected abstract RecyclerViewBaseAdapter<Data, ?> createAdapter();

    protected abstract RecyclerView toRecyclerView(View contentView);

    @Override
    public void reset() {
        // A new adapter is made before super.reset runs, so the old list stays with the discarded
        // adapter.
        adapter = createAdapter();
        super.reset();
    }

    public RecyclerViewBaseAdapter<Data, ?> getAdapter() {
        return adapter;
    }

    @Override
    protected final void bindData(View contentView, ArrayList<Data> data) {
        // The contentView argument goes unused; data reaches the screen through the adapter, which
        // the content view was given when it was created.
        adapter.setDataAndNotify(data);
    }

    @Override
    protected void showData(final ArrayList<Data> data) {
        // Headers count as content: with at least one header view, a null or empty list still goes
        // to the normal display.
        if (adapter.getHeaderViewCount() == 0 && (data == null || data.isEmpty())) {
            // Posted to the UI thread because it changes the view hierarchy. Nulling contentView
            // also makes the layout setters skip reapplying until a content view exists again.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (contentView != null) {
                        removeView(contentView);
                        contentView = null;
                    }
                    if (loadingView instanceof ListLoadingView) {
                        ((ListLoadingView) loadingView).showEmpty();
                    }
                    ((View) loadingView).setVisibility(View.VISIBLE);
                }
            });
        } else {
            super.showData(data);
        }
    }

    @Override
    public ArrayList<Data> getData() {
        return adapter.getDataList();
    }

}
