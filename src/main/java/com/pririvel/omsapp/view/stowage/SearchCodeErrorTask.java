/*
 * Reports a failed scan lookup on the UI thread. It runs onDone when one was given, or else
 * refocuses etSearch. It then speaks a result phrase and logs the failure.
 */
package com.pririvel.omsapp.view.stowage;

import com.pririvel.omsapp.util.BaiDuAi;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.Utils;

class SearchCodeErrorTask implements Runnable {
	final SearchCodeObserver    observer;
	final DataMiner.DataMinerError error;

	SearchCodeErrorTask( final SearchCodeObserver observer ,
			final DataMiner.DataMinerError error ) {
		this.observer = observer;
		this.error = error;
	}

	@Override
	public void run() {
		if( observer.onDone != null ) {
			observer.onDone.run();
		}
		else	observer.view.etSearch.requestFocus();
		String ss = "扫码失败";
		final String message = error.getMessage();
		// The default failure phrase is kept unless the error message exactly matches the
		// not-found text, in which case that text is spoken. A null message keeps the default
		// because the compare is null-safe.
		if( StringUtil.equalsNullSafe("唯一码不存在",message ) ) {
			ss = "唯一码不存在";
		}
		BaiDuAi.getInstance().speak(observer.view.getContext(), ss);
		Logger.logInfo("PutInView", Utils.getIdentityHash(observer.view) + " getSearchCode onDataError requestFocus");
	}
}
