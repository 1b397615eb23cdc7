/*
 * Pull-to-refresh frame that installs its own circular-progress header in every constructor and
 * ignores horizontal drags. While no refresh is running, the header maps the pull distance to a
 * percentage of the header height. It then shows 100 and spins during a refresh, and returns to 0
 * when the refresh completes or the UI resets.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.util.ViewUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * PtrFrameLayout 简单封装
 *
 */
public class PTRContainer extends PtrFrameLayout {
	public PTRContainer(Context context) {
		super(context);
		initHeader();
	}

	public PTRContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeader();
	}

	public PTRContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initHeader();
	}

	/**
	 * Every constructor calls this, so each instance gets its own header. The same header object
	 * goes to both setHeaderView and addPtrUIHandler.
	 */
	private void initHeader() {
		disableWhenHorizontalMove(true);
		MyPtrHeader header = new MyPtrHeader(getContext());
		setHeaderView(header);
		addPtrUIHandler(header);
	}

	static class MyPtrHeader extends RelativeLayout implements PtrUIHandler {

		CircleProgress progressBar;

		public MyPtrHeader(Context context) {
			super(context);
			// The inflated layout must contain a CircleProgress with the id progress_bar, which
			// every callback below uses.
			RelativeLayout.inflate(context, R.layout.my_ptr_header, this);
			progressBar = (CircleProgress) ViewUtil.findChildViewById(this, R.id.progress_bar);
		}

		/**
		 * begun is set by onUIRefreshPrepare and cleared only by onUIRefreshComplete. Once
		 * onUIRefreshBegin sets complete, progress stops following the indicator.
		 */
		boolean complete, begun;

		@Override
		public void onUIRefreshPrepare(PtrFrameLayout frame) {
			complete = false;
			begun = true;
		}

		/**
		 * 按下拉距离更新进度
		 */
		@Override
		public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator mPtrIndicator) {
			if (!complete) {
				// Integer math: pulling 60 px on a 120 px header gives 60*100/120 = 50. Pulls
				// beyond the header height give values above 100.
				progressBar.setProgress(mPtrIndicator.getCurrentPosY() * 100
						/ mPtrIndicator.getHeaderHeight());
			}
		}

		@Override
		public void onUIReset(PtrFrameLayout frame) {
			progressBar.setProgress(0);
		}

		@Override
		public void onUIRefreshBegin(PtrFrameLayout frame) {
			progressBar.setProgress(100);
			progressBar.startSpinning();
			complete = true;
		}

		@Override
		public void onUIRefreshComplete(PtrFrameLayout frame) {
			progressBar.setProgress(0);
			progressBar.stopSpinning();
			complete = false;
			begun = false;
		}

	}

}
