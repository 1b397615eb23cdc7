/*
 * Receives the order config load result. On success it records the loaded flag and the config on
 * the view in the callback's own thread, and only then posts a task to the UI thread. Both
 * outcomes end in a UI-thread task that resets sort and search with sortKey. An error leaves
 * configLoaded and the stored config unchanged.
 */
package com.pririvel.omsapp.view.stowage;

import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class OrderConfigObserver implements DataMiner.DataMinerObserver {
	final PutInView view;
	final String    sortKey;

	OrderConfigObserver( final PutInView view , final String sortKey ) {
		this.view = view;
		this.sortKey = sortKey;
	}

	@Override
	public boolean onDataError( final DataMiner dataMiner ,
			final DataMiner.DataMinerError dataMinerError ) {
		TaskUtil.runOnUiThread(new OrderConfigErrorTask(this));
		return false;
	}

	@Override
	public void onDataSuccess( final DataMiner dataMiner ) {
		final OMSMiners.OrderConfigEntity entity = ( ( OMSMiners.OrderConfigEntity ) dataMiner.getResponse() );
		PutInView.setConfigLoaded(view,true);
		final OrderConfigModel data = entity.getData();
		PutInView.setOrderConfig(view,data);
		TaskUtil.runOnUiThread(new OrderConfigSuccessTask(this));
	}
}
