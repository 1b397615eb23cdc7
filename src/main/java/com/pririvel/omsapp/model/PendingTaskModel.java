/*
 * Pairs an int site id with a flag for whether a pending task exists. The flag starts false and
 * the id zero until their setters run.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class PendingTaskModel implements BaseModel {

    private int batterySwapSiteId;
    private boolean hasPendingTask;

    public int getBatterySwapSiteId() {
        return batterySwapSiteId;
    }

    public void setBatterySwapSiteId(int batterySwapSiteId) {
        this.batterySwapSiteId = batterySwapSiteId;
    }

    public boolean isHasPendingTask() {
        return hasPendingTask;
    }

    public void setHasPendingTask(boolean hasPendingTask) {
        this.hasPendingTask = hasPendingTask;
    }
}
