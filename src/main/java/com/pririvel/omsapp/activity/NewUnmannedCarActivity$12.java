/*
 * Observer for the car-info request started after a scan. It keeps the activity, the requested
 * operation, the scanned code and extra params for the runnables it posts. Both callbacks only
 * hand off to the UI thread: success goes to NewUnmannedCarActivity$12$2 and failure to
 * NewUnmannedCarActivity$12$1.
 */
package com.pririvel.omsapp.activity;

import android.util.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class NewUnmannedCarActivity$12 implements DataMiner.DataMinerObserver {

    @Override
    public boolean onDataError(DataMiner dataminer, DataMiner.DataMinerError dataminererror) {
        TaskUtil.runOnUiThread(new NewUnmannedCarActivity$12$1(this, dataminererror));
        // Returns true here, while the observers in $25 and $29 return false.
        return true;
    }

    @Override
    public void onDataSuccess(DataMiner dataminer) {
        TaskUtil.runOnUiThread(new NewUnmannedCarActivity$12$2(this, dataminer));
    }
    final NewUnmannedCarActivity activity;
    final int operation;
    final String scanCode;
    /**
     * params is read only by the DN departure path of operation 1.
     */
    final ArrayMap params;

    NewUnmannedCarActivity$12(NewUnmannedCarActivity activity, final int operation,
                              final String scanCode,final ArrayMap params) {
        this.activity = activity;
        this.operation = operation;
        this.scanCode = scanCode;
        this.params = params;
    }
}
