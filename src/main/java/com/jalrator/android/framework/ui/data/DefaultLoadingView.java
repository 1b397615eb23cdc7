/*
 * Loading placeholder that switches among three lazily built child views for the loading, error
 * and empty states. It keeps exactly one child attached at a time, along with a state code.
 * Clicking anywhere on the layout in the error or empty state goes back to loading and calls the
 * retry handler; clicks while loading do nothing. Subclasses can replace the inflated layouts
 * through the create methods, and state views that implement EmptyView or ErrorView are notified
 * directly.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.NetworkError;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

/**
 * 默认loading组件 由3个view，分别对应 loading/empty/error/3种状态 如果要自定义loading view，可以继承实现。
 *
 */
@SuppressWarnings("rawtypes")
public class DefaultLoadingView extends RelativeLayout implements ListLoadingView, View.OnClickListener {

	public DefaultLoadingView(Context context) {
		super(context);
		setOnClickListener(this);
	}

	protected DataRetryHandler retryHandler;
	private View loadingView, errorView, emptyView;
	// 1: 加载中, 2: 出错, 3: 空数据
	private int state = 1;

	protected boolean canPtrWhenEmpty = false;

	private void showView(View view) {
		// Removing all children first keeps only one state view attached. A null view leaves the
		// layout empty.
		removeAllViews();
		if (view != null) {
			addView(view);
		}
	}

	@Override
	public void showLoading() {
		state = 1;
		showView(getLoadingView());
	}

	@Override
	public void showEmpty() {
		state = 3;
		View v = getEmptyView();
		showView(v);
		if (v instanceof EmptyView) {
			((EmptyView) v).onShow();
		}
	}

	public DefaultLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	@Override
	public void setRetryHandler(DataRetryHandler retryHandler) {
		this.retryHandler = retryHandler;
	}

	protected RelativeLayout.LayoutParams createLayoutParams() {
		return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	protected View createEmptyView() {
		return View.inflate(this.getContext(), R.layout.default_loading_view_state_empty, null);
	}

	protected View createErrorView() {
		return View.inflate(this.getContext(), R.layout.default_loading_view_state_error, null);
	}

	protected View createLoadingView() {
		return View.inflate(this.getContext(), R.layout.default_loading_view_state_loading, null);
	}

	/**
	 * Built once and cached, so repeated showEmpty calls reuse the same view and its layout
	 * params.
	 */
	public View getEmptyView() {
		if (emptyView == null) {
			emptyView = createEmptyView();
			emptyView.setLayoutParams(createLayoutParams());
		}
		return emptyView;
	}

	public View getErrorView() {
		if (errorView == null) {
			errorView = createErrorView();
			errorView.setLayoutParams(createLayoutParams());
		}
		return errorView;
	}

	public View getLoadingView() {
		if (loadingView == null) {
			loadingView = createLoadingView();
			loadingView.setLayoutParams(createLayoutParams());
		}
		return loadingView;
	}

	@Override
	public void onClick(View v) {
		switch (state) {
			case 2:
				// Without a retry handler, a click leaves the current state view in place.
				if (retryHandler != null) {
					showLoading();
					retryHandler.retry();
				}
				break;
			case 3:
				if (retryHandler != null) {
					showLoading();
					retryHandler.retry();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void setCanPTRWhenEmpty(boolean canPtrWhenEmpty) {
		this.canPtrWhenEmpty = canPtrWhenEmpty;
	}

	@Override
	public void setErrorState(DataMiner.DataMinerError error) {
		state = 2;
		View v = getErrorView();
		showView(v);
		// A null error just shows the error view with its inflated text.
		if (error != null) {
			if (v instanceof ErrorView) {
				((ErrorView) v).setError(error);
			} else {
				// The fallback error layout must contain a TextView with the id
				// android.R.id.text1.
				TextView text1 = (TextView) ViewUtil.findChildViewById(v, android.R.id.text1);
				String errorMessage;
				// For error type 2 the server message is shown. If that message is empty, the
				// retry tip is filled with a fixed prefix plus the code, so code 500 shows that
				// prefix followed by 500. Any other type maps the code to text through
				// NetworkError.
				if (error.getErrorType() == 2) {
					String message = error.getMessage();
					if (StringUtil.isNotEmpty(message)) {
						errorMessage = message;
					} else {
						errorMessage = getContext().getString(R.string.tip_error_retry, "未知错误: " + error.getCode());
					}
				} else {
					String errorString = NetworkError.getErrorMessage(error.getCode());
					errorMessage = getContext().getString(R.string.tip_error_retry, errorString);
				}
				text1.setText(errorMessage);
			}
		}
	}

}
