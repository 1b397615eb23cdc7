/*
 * After a successful order-remark update, runs on the UI thread to show a toast, store the remark
 * in the model, set it on the row's remark view and redraw the list. Storing it in the model keeps
 * the text when rows bind again.
 */
package com.pririvel.omsapp.view.stowage;

import com.jalrator.android.framework.util.ToastUtil;

class RemarkUpdateSuccessRunnable implements Runnable {
    final RemarkUpdateObserver observer;

    RemarkUpdateSuccessRunnable(RemarkUpdateObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        ToastUtil.showToastAsync(observer.sureListener.remarkClick.orderAdapter.searchAdapter.putInView.getContext(), "操作成功");
        observer.sureListener.remarkClick.model.setOrderRemark(observer.remark);
        observer.sureListener.remarkClick.remarkView.setText(observer.remark);
        observer.sureListener.remarkClick.orderAdapter.notifyDataSetChanged();
    }
}
