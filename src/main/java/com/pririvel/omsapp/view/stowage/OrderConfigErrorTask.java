/*
 * After a failed order config load, resets the view's sort and search on the UI thread using the
 * observer's sortKey.
 */
package com.pririvel.omsapp.view.stowage;

class OrderConfigErrorTask implements Runnable {
	final OrderConfigObserver observer;

	OrderConfigErrorTask( final OrderConfigObserver observer ) {
		this.observer = observer;
	}

	@Override
	public void run() {
		PutInView.callResetSortAndSearch(observer.view, observer.sortKey);
	}
}
