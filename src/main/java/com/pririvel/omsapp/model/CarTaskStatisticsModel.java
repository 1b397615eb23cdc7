/*
 * Holds three totals exactly as given: a task car count, a task count and a task car distance.
 * Nothing here sums, averages or checks them.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class CarTaskStatisticsModel implements BaseModel {

    private int totalTaskCarCount;
    /**
     * The distance is a double while the two counts are ints, so only the distance keeps a
     * fractional part.
     */
    private double totalTaskCarDistance;
    private int totalTaskCount;

    public int getTotalTaskCarCount() {
        return totalTaskCarCount;
    }

    public double getTotalTaskCarDistance() {
        return totalTaskCarDistance;
    }

    public int getTotalTaskCount() {
        return totalTaskCount;
    }

    public void setTotalTaskCarCount(int totalTaskCarCount) {
        this.totalTaskCarCount = totalTaskCarCount;
    }

    public void setTotalTaskCarDistance(double totalTaskCarDistance) {
        this.totalTaskCarDistance = totalTaskCarDistance;
    }

    public void setTotalTaskCount(int totalTaskCount) {
        this.totalTaskCount = totalTaskCount;
    }
}
