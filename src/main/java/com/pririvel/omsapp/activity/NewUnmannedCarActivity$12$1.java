/*
 * Runs on the UI thread after the car-info request watched by NewUnmannedCarActivity$12 fails.
 */
package com.pririvel.omsapp.activity;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.ToastUtil;

class NewUnmannedCarActivity$12$1 implements Runnable {

    final DataMiner.DataMinerError error;
    final NewUnmannedCarActivity$12 parent;

    NewUnmannedCarActivity$12$1(NewUnmannedCarActivity$12 observer, DataMiner.DataMinerError dataMinerError) {
        parent = observer;
        error = dataMinerError;
    }

    @Override
    public void run() {
        // Error code 400 closes the scan dialog and opens the car-status dialog with case 5, the
        // scanned code and no car model. Any other code only shows the error message as a toast
        // and leaves the scan dialog open.
        if (error.getCode() == 400) {
            NewUnmannedCarActivity.getScanDialog(parent.activity).dismiss();
            parent.activity.showCarStatusDialog(parent.operation, 5, parent.scanCode, null);
        } else {
            ToastUtil.showToastAsync(parent.activity, error.getMessage());
        }
    }
}
