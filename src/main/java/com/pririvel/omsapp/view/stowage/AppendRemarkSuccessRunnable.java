/*
 * Runs on the UI thread after a seller remark is appended: it shows a success toast and redraws
 * the order list adapter. It reaches that adapter through the observer, sure-listener and
 * click-listener chain.
 */
package com.pririvel.omsapp.view.stowage;

import com.jalrator.android.framework.util.ToastUtil;

class AppendRemarkSuccessRunnable implements Runnable {
    final AppendRemarkObserver observer;

    AppendRemarkSuccessRunnable(AppendRemarkObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        ToastUtil.showToastAsync(observer.sureListener.abnormalRemarkClick.orderAdapter.searchAdapter.putInView.getContext(), "操作成功");
        observer.sureListener.abnormalRemarkClick.orderAdapter.notifyDataSetChanged();
    }
}
