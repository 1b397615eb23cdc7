/*
 * Keeps the paging state of the list between loads. A refresh reply passes through onExtractData,
 * which counts refreshes and resets hasMore from the first page. Scrolling to the last item runs
 * loadMore, whose page is appended only if no refresh reply was extracted meanwhile. Success and
 * error of a refresh both close the pull header on the UI thread.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * A paged list: createRefreshMiner loads the first page (on load, pull-to-refresh and refresh),
 * createLoadMoreMiner the next one when the list is scrolled to its end. parseData takes the
 * page's items from the reply, hasMoreData tells whether another page follows.
 */
public abstract class PTRListDataView<Data> extends ListDataView<Data> {

    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    /**
     * 0 enables pull-to-refresh and next pages; loadMore and checkCanDoRefresh both test it.
     */
    private int mode = 0;
    private boolean hasMore;
    /**
     * Set while a next-page miner runs, so repeated scroll callbacks start only one request.
     */
    private boolean loadingMore;
    /**
     * Incremented per extracted refresh reply; a next-page request records it and drops its page
     * if it has changed, since replies may arrive off the UI thread.
     */
    private volatile int refreshCount;
    private OnRefreshListener refreshListener;
    private PtrFrameLayout ptrLayout;
    private RecyclerView recyclerView;

    public PTRListDataView(Context context) {
        this(context, null);
    }

    public PTRListDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer);

    /**
     * @return the miner of the next page, or null when there is none
     */
    protected abstract DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer);

    /**
     * The items of a page: by default the payload of a BaseDataEntity.
     */
    @SuppressWarnings("unchecked")
    protected ArrayList<Data> parseData(DataMiner miner) {
        // A null reply yields null; a reply that is not an ArrayList fails the cast.
        Object response = miner.getResponse();
        return (ArrayList<Data>) (response instanceof BaseDataEntity ? ((BaseDataEntity) response).getData() : response);
    }

    /**
     * Whether a page follows the given one: by default while pages are not empty.
     */
    protected boolean hasMoreData(ArrayList<Data> data) {
        // An empty or null page ends paging: after a page of 0 items loadMore stops asking.
        return ListUtil.isNotEmptyList(data);
    }

    @Override
    protected final DataMiner onCreateDataMiner(DataMiner.DataMinerObserver observer) {
        // The first load, reload and refresh all use the refresh miner.
        return createRefreshMiner(observer);
    }

    @Override
    protected ArrayList<Data> onExtractData(DataMiner dataMiner) {
        // Counted first, so a next page requested before this refresh is discarded when it
        // arrives.
        refreshCount++;
        ArrayList<Data> page = parseData(dataMiner);
        hasMore = hasMoreData(page);
        return page;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        super.onDataSuccess(dataMiner);
        refreshComplete();
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        // The header closes before the base class shows the error state, which it does only when
        // no content exists yet.
        refreshComplete();
        return super.onDataError(dataMiner, error);
    }

    private void refreshComplete() {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ptrLayout != null) {
                    ptrLayout.refreshComplete();
                }
            }
        });
    }

    /**
     * The RecyclerView inside a pull-to-refresh frame; reaching its end loads the next page.
     */
    @Override
    protected View createContentView(RecyclerViewBaseAdapter<Data, ?> adapter) {
        final RecyclerView list = (RecyclerView) super.createContentView(adapter);
        // Kept for toRecyclerView and getRecyclerView, because the view returned here is the pull
        // frame, not the list.
        recyclerView = list;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                // True on every scroll step once the last item shows, e.g. 20 items with position
                // 19 visible; loadMore's guards keep it to one request.
                if (manager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
                    loadMore();
                }
            }
        });
        // Built in code, so the initializer adds the list and calls onFinishInflate itself, since
        // no inflater does it.
        ptrLayout = new PTRContainer(getContext()) {
            {
                addView(list);
                onFinishInflate();
            }
        };
        PTRConfig.setup(ptrLayout);
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The listener hears of the pull before the reload starts.
                if (refreshListener != null) {
                    refreshListener.onRefresh(PTRListDataView.this);
                }
                onRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling starts a refresh only when enabled, in mode 0, and with the list
                // scrolled to its top.
                return canRefresh && mode == 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, list, header);
            }
        });
        return ptrLayout;
    }

    /**
     * What a pull to refresh does: by default refresh().
     */
    public void onRefresh() {
        refresh();
    }

    @Override
    protected RecyclerView toRecyclerView(View contentView) {
        return recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void loadMore() {
        // Skipped when disabled, in a non-zero mode, after the last page, or while a page is
        // loading.
        if (!canLoadMore || mode != 0 || !hasMore || loadingMore) {
            return;
        }
        // Records which refresh this page belongs to.
        final int count = refreshCount;
        DataMiner miner = createLoadMoreMiner(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final ArrayList<Data> page = parseData(dataMiner);
                // A stale page must not change hasMore for the newer list.
                if (count == refreshCount) {
                    hasMore = hasMoreData(page);
                }
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared on the UI thread even for a stale or null page, so the next
                        // scroll can load again.
                        loadingMore = false;
                        if (page != null && count == refreshCount) {
                            adapter.addAllItemsAndNotify(page);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Only the flag is reset, so the next scroll to the end asks for the page again.
                loadingMore = false;
                return false;
            }
        });
        // No further page: hasMore stays false until the next refresh reply resets it.
        if (miner == null) {
            hasMore = false;
            return;
        }
        // Set before execute so scroll callbacks during the request return early.
        loadingMore = true;
        if (refreshListener != null) {
            refreshListener.onLoadMore(this);
        }
        miner.setShowLoading(false).execute();
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    /**
     * 0: pull-to-refresh and next pages (the default); any other mode: neither.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * A vertical list with gaps of the given height between items.
     */
    public void setDividerHeight(int height) {
        setItemDecoration(new ListDivider(getContext(), RecyclerView.VERTICAL, height, 0));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }
}
