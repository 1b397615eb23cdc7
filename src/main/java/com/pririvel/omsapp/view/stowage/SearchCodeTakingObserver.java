/*
 * Moves a SearchCodeTaking result to the UI thread. Success goes to SearchCodeTakingSuccessTask
 * along with the miner, and errors go to SearchCodeTakingErrorTask. onDone travels with this
 * observer for those tasks to use.
 */
package com.pririvel.omsapp.view.stowage;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class SearchCodeTakingObserver implements DataMiner.DataMinerObserver {
	final PutInView view;
	final Runnable onDone;

	SearchCodeTakingObserver( final PutInView view , final Runnable onDone ) {
		this.view = view;
		this.onDone = onDone;
	}

	@Override
	public boolean onDataError( final DataMiner dataMiner ,
			final DataMiner.DataMinerError dataMinerError ) {
		TaskUtil.runOnUiThread( new SearchCodeTakingErrorTask( this ) );
		return false;
	}

	@Override
	public void onDataSuccess( final DataMiner dataMiner ) {
		TaskUtil.runOnUiThread( new SearchCodeTakingSuccessTask( this , dataMiner ) );
	}
}
