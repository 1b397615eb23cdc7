/*
 * Holds one int setting, transferTask, which reads 0 until its setter is called; no values are
 * checked.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class DesignateUserConfigModel implements BaseModel {

    private int transferTask;

    public int getTransferTask() {
        return transferTask;
    }

    public void setTransferTask(int transferTask) {
        this.transferTask = transferTask;
    }
}
