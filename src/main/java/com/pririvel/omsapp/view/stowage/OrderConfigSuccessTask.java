/*
 * Runs on the UI thread once the config has been stored, and resets the view's sort and search
 * with the observer's sortKey.
 */
package com.pririvel.omsapp.view.stowage;

class OrderConfigSuccessTask implements Runnable {
	final OrderConfigObserver observer;

	OrderConfigSuccessTask( final OrderConfigObserver observer ) {
		this.observer = observer;
	}

	@Override
	public void run() {
		PutInView.callResetSortAndSearch( observer.view , observer.sortKey );
	}
}
