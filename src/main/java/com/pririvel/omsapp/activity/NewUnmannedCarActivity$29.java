/*
 * Observer for the refused-delivery-users check made before a departure. It keeps the scan code,
 * operation, car model and bundle that the later invokeHandleMapResult call needs. Success is
 * posted to NewUnmannedCarActivity$29$1 on the UI thread.
 */
package com.pririvel.omsapp.activity;

import android.os.Bundle;

import com.pririvel.omsapp.model.CarInfoModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class NewUnmannedCarActivity$29 implements DataMiner.DataMinerObserver {

    final NewUnmannedCarActivity activity;
    final String scanCode;
    final int operation;
    final CarInfoModel model;
    final Bundle bundle;

    NewUnmannedCarActivity$29(NewUnmannedCarActivity unmannedCarActivity,
                              final String scanCode, final int operation, final CarInfoModel model,
                              final Bundle bundle) {
        activity = unmannedCarActivity;
        this.scanCode = scanCode;
        this.operation = operation;
        this.model = model;
        this.bundle = bundle;
    }

    @Override
    public void onDataSuccess(DataMiner dataminer) {
        TaskUtil.runOnUiThread(new NewUnmannedCarActivity$29$1(this, dataminer));
    }

    @Override
    public boolean onDataError(DataMiner dataminer, DataMiner.DataMinerError dataminererror) {
        // Errors post nothing, so a failed check never reaches invokeHandleMapResult and no
        // message is shown here.
        return false;
    }
}
