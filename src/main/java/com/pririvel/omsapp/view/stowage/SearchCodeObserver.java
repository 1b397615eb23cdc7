/*
 * Receives the lookup result for one scanned code and moves it to the UI thread. A success task
 * holding the miner or an error task holding the error carries this observer's view, onDone and
 * code.
 */
package com.pririvel.omsapp.view.stowage;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class SearchCodeObserver implements DataMiner.DataMinerObserver {
	final PutInView view;
	/**
	 * Optional. When non-null it runs after the lookup in place of refocusing etSearch.
	 */
	final Runnable onDone;
	final String code;

	SearchCodeObserver( final PutInView view , final Runnable onDone ,
			final String code ) {
		this.view = view;
		this.onDone = onDone;
		this.code = code;
	}

	@Override
	public boolean onDataError( final DataMiner dataMiner ,
			final DataMiner.DataMinerError dataMinerError ) {
		TaskUtil.runOnUiThread( new SearchCodeErrorTask( this, dataMinerError ) );
		return false;
	}

	@Override
	public void onDataSuccess( final DataMiner dataMiner ) {
		TaskUtil.runOnUiThread( new SearchCodeSuccessTask( this, dataMiner ) );

	}
}
