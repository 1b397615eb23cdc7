/*
 * Observer that keeps the activity and a string value for a request whose reply holds an
 * UnmannedCarNewModel. On success it unwraps the model on the calling thread and posts it to
 * NewUnmannedCarActivity$25$2. On error it only posts NewUnmannedCarActivity$25$1 to close the
 * loading dialog.
 */
package com.pririvel.omsapp.activity;

import com.pririvel.omsapp.model.UnmannedCarNewModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class NewUnmannedCarActivity$25 implements DataMiner.DataMinerObserver {
    final NewUnmannedCarActivity activity;
    /**
     * value is passed unchanged to the retry-start dialog on success.
     */
    final String value;
    NewUnmannedCarActivity$25(final NewUnmannedCarActivity unmannedCarActivity, final String s) {
        activity = unmannedCarActivity;
        value = s;
    }

    @Override
    public boolean onDataError(DataMiner dataminer, DataMiner.DataMinerError dataminererror) {
        TaskUtil.runOnUiThread(new NewUnmannedCarActivity$25$1(this));
        // Returns false, while the car-info observer in $12 returns true.
        return false;
    }

    @Override
    public void onDataSuccess(DataMiner dataminer) {
        UnmannedCarMiners.UnmannedCarNewEntity entity = (UnmannedCarMiners.UnmannedCarNewEntity) dataminer.getResponse();
        final UnmannedCarNewModel model = entity.getData();
        TaskUtil.runOnUiThread(new NewUnmannedCarActivity$25$2(this, model));
    }
}
