/*
 * Pull-to-refresh container that holds one inner data view and forwards loading, display and data
 * access to it. Subclasses supply the content view, the binding and the data miner, and the inner
 * view calls back into them. Every miner gets an observer wrapper that ends the pull animation on
 * the UI thread and marks data as loaded on success. A pull is allowed only when refresh is
 * enabled, a load has succeeded since the last finishLoading, and the content view can be pulled
 * down. Starting a pull notifies the refresh listener and then refreshes the inner view.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.TaskUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 默认参数 loadingView : {@link SimpleDataView}
 * <p/>
 * 需要子类实现的方法有 {@linkplain #createContentView(Context)},{@linkplain #onBindData(View, Object)} ,
 * <p/>
 * 必须实现的方法有 {@linkplain #createDataMiner(DataMiner.DataMinerObserver)}
 */
public abstract class PTRDataView<Data> extends PTRContainer {

	protected void showEmptyState() {
		internalView.showEmptyState();
	}

	public void reload() {
		internalView.reload();
	}

	public void showErrorState() {
		internalView.refresh();
	}

	protected void createContentViewNow() {
		internalView.createContentViewNow();
	}

	public void showLoadingState() {
		internalView.showLoadingState();
	}

	public void finishLoading() {
		// Clearing dataLoaded blocks pulls until the next successful load.
		dataLoaded = false;
		internalView.finishLoading();
	}

	public Data getData() {
		return internalView.getData();
	}

	public void setOnDataListener(DataView.OnDataListener<Data> listener) {
		internalView.setOnDataListener(listener);
	}

	public PTRDataView(Context context) {
		this(context, null);
	}

	public PTRDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		PTRConfig.setup(this);
		setPtrHandler(new PtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				if (refreshListener != null) {
					refreshListener.onRefresh(internalView);
				}
				internalView.refresh();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				if (refreshEnable == false) {
					return false;
				}
				if (dataLoaded == false) {
					return false;
				}
				// The inner view's content view is used when it exists, otherwise the frame's
				// default content, so the scroll check looks at the data view rather than its
				// wrapper.
				View target = getContentView(content);
				if (target != null) {
					return PtrDefaultHandler.checkContentCanBePulledDown(frame, target, header);
				}
				return false;
			}
		});
		internalView = new InternalDataView(context, null);
		addView(internalView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		onFinishInflate();// 给子view调用一次
	}

	protected View getContentView(View defaultContentView) {
		return internalView.contentView != null ? internalView.contentView : defaultContentView;
	}

	private OnRefreshListener refreshListener;

	public void setOnRefreshListener(OnRefreshListener l) {
		this.refreshListener = l;
	}

	private boolean refreshEnable = true;

	public void setRefreshEnable(boolean refreshEnable) {
		this.refreshEnable = refreshEnable;
	}

	private PTRDataView<Data>.InternalDataView internalView;
	private boolean dataLoaded = false;

	private class InternalDataView extends SimpleDataView<Data> {
		public InternalDataView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		protected Data onExtractData(DataMiner dataMiner) {
			return extractData(dataMiner);
		}

		@Override
		protected void bindData(View contentView, Data data) {
			onBindData(contentView, data);
		}

		@Override
		protected View onCreateContentView(Context paramContext) {
			return createContentView(paramContext);
		}

		@Override
		protected LoadingView onCreateLoadingView(Context paramContext) {
			return createLoadingView(paramContext);
		}

		@Override
		protected DataMiner onCreateDataMiner(DataMiner.DataMinerObserver observer) {
			// Every miner gets the wrapper, so each load posts refreshComplete() and records its success.
			return createDataMiner(new ObserverWrapper(observer));
		}

	}

	protected LoadingView createLoadingView(Context paramContext) {
		// The factory is shared static state on SimpleDataView: built lazily on first use, then
		// reused by every instance.
		if (SimpleDataView.loadingViewFactory == null) {
			SimpleDataView.loadingViewFactory = SimpleDataView.createLoadingViewFactory();
		}
		return SimpleDataView.loadingViewFactory.create(paramContext);
	}

	protected abstract void onBindData(View contentView, Data data);

	protected Data extractData(DataMiner dataMiner) {
		// A BaseDataEntity response is unwrapped to its payload, and any other response is cast as
		// it is. Both casts are unchecked, so a wrong type only fails where the data is later
		// used.
		Object t = dataMiner.getResponse();
		if (t instanceof BaseDataEntity) {
			return (Data) ((BaseDataEntity) t).getData();
		} else {
			return (Data) t;
		}
	}

	protected abstract View createContentView(Context paramContext);

	protected abstract DataMiner createDataMiner(DataMiner.DataMinerObserver observer);

	private class ObserverWrapper
			implements DataMiner.DataMinerObserver {

		DataMiner.DataMinerObserver observer;

		public ObserverWrapper(DataMiner.DataMinerObserver observer) {
			this.observer = observer;
		}

		private void postUpdate() {
			TaskUtil.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// refreshComplete() always runs on the UI thread, after either outcome.
					refreshComplete();
				}
			});
		}

		@Override
		public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataLoadError) {
			// An error leaves dataLoaded as it was. The wrapped observer's result is returned
			// unchanged.
			postUpdate();
			return observer.onDataError(dataMiner, dataLoadError);
		}

		@Override
		public void onDataSuccess(DataMiner dataMiner) {
			postUpdate();
			// Set before the wrapped observer runs, so its success handler already sees pulls
			// allowed.
			dataLoaded = true;
			observer.onDataSuccess(dataMiner);
		}

	}

}
