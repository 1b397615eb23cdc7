package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.TaskUtil;

/**
 * Loads its Data through the DataMiner of onCreateDataMiner and shows it in the content view of
 * onCreateContentView. Until data arrives the loading view shows loading, the error of the last
 * load (a tap retries) or the empty state. The view is its miners' observer.
 */
public abstract class SimpleDataView<Data> extends RelativeLayout
        implements DataView<Data>, DataMiner.DataMinerObserver {

    public interface LoadingViewFactory {
        LoadingView create(Context context);
    }

    /** Makes the loading views of all data views; set once, see createLoadingViewFactory. */
    static LoadingViewFactory loadingViewFactory;

    static LoadingViewFactory createLoadingViewFactory() {
        return new LoadingViewFactory() {
            @Override
            public LoadingView create(Context context) {
                return new DefaultLoadingView(context);
            }
        };
    }

    protected View contentView;
    protected LoadingView loadingView;
    private Data data;
    private DataView.OnDataListener<Data> onDataListener;

    public SimpleDataView(Context context) {
        this(context, null);
    }

    public SimpleDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = onCreateLoadingView(context);
        loadingView.setRetryHandler(new DataRetryHandler() {
            @Override
            public void retry() {
                reload();
            }
        });
        addView((View) loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected abstract DataMiner onCreateDataMiner(DataMiner.DataMinerObserver observer);

    protected abstract View onCreateContentView(Context context);

    protected abstract void bindData(View contentView, Data data);

    protected LoadingView onCreateLoadingView(Context context) {
        if (loadingViewFactory == null) {
            loadingViewFactory = createLoadingViewFactory();
        }
        return loadingViewFactory.create(context);
    }

    /**
     * The Data of a reply: the payload of a BaseDataEntity, else the reply itself.
     */
    @SuppressWarnings("unchecked")
    protected Data onExtractData(DataMiner dataMiner) {
        Object response = dataMiner.getResponse();
        return (Data) (response instanceof BaseDataEntity ? ((BaseDataEntity) response).getData() : response);
    }

    /** The first load. */
    public void loadData() {
        reload();
    }

    /** Shows loading and loads again; callers on other threads (a polling timer) are handed to the main thread. */
    public void reload() {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingState();
                load();
            }
        });
    }

    /** Loads again, keeping what is shown until the reply. */
    public void refresh() {
        load();
    }

    private void load() {
        DataMiner miner = onCreateDataMiner(this);
        if (miner != null) {
            // The view shows its own loading state, so no loading dialog covers the screen.
            miner.setShowLoading(false).execute();
        }
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        final Data result = onExtractData(dataMiner);
        showData(result);
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onDataListener != null) {
                    onDataListener.onDataLoaded(result);
                }
            }
        });
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (contentView == null) {
                    loadingView.setErrorState(error);
                    ((View) loadingView).setVisibility(VISIBLE);
                }
                if (onDataListener != null) {
                    onDataListener.onLoadFailed();
                }
            }
        });
        return false;
    }

    /**
     * Shows the data in the content view, which is made on the first data. May be called off the
     * UI thread.
     */
    protected void showData(final Data data) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SimpleDataView.this.data = data;
                if (contentView == null) {
                    contentView = onCreateContentView(getContext());
                    addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                ((View) loadingView).setVisibility(GONE);
                bindData(contentView, data);
            }
        });
    }

    /** Makes the content view before any data, for pages that look their views up as they are built. */
    protected void createContentViewNow() {
        if (contentView == null) {
            contentView = onCreateContentView(getContext());
            addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void showLoadingState() {
        loadingView.showLoading();
        ((View) loadingView).setVisibility(VISIBLE);
    }

    public void showEmptyState() {
        removeContent();
        if (loadingView instanceof ListLoadingView) {
            ((ListLoadingView) loadingView).showEmpty();
        }
        ((View) loadingView).setVisibility(VISIBLE);
    }

    /** Carries out a load from the start, as after a new query. */
    public void finishLoading() {
        reload();
    }

    /** Drops the content; the next data builds a new content view. */
    public void reset() {
        removeContent();
        data = null;
    }

    private void removeContent() {
        if (contentView != null) {
            removeView(contentView);
            contentView = null;
        }
    }

    @Override
    public Data getData() {
        return data;
    }

    public void setOnDataListener(DataView.OnDataListener<Data> listener) {
        this.onDataListener = listener;
    }
}
