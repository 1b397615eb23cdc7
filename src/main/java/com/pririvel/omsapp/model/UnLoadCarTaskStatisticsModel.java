/*
 * Holds three task totals (car count, car distance and task count), all as strings.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class UnLoadCarTaskStatisticsModel implements BaseModel {

    /**
     * totalTaskCarCount : 2435
     * totalTaskCarDistance : 363316.615
     * totalTaskCount : 81845
     */

    private String totalTaskCarCount;
    /**
     * The distance may carry a fractional part, as in the sample above; keeping it a string avoids
     * rounding, and any caller needing a number must parse it.
     */
    private String totalTaskCarDistance;
    private String totalTaskCount;

    public String getTotalTaskCarCount() {
        return totalTaskCarCount;
    }

    public void setTotalTaskCarCount(String totalTaskCarCount) {
        this.totalTaskCarCount = totalTaskCarCount;
    }

    public String getTotalTaskCarDistance() {
        return totalTaskCarDistance;
    }

    public void setTotalTaskCarDistance(String totalTaskCarDistance) {
        this.totalTaskCarDistance = totalTaskCarDistance;
    }

    public String getTotalTaskCount() {
        return totalTaskCount;
    }

    public void setTotalTaskCount(String totalTaskCount) {
        this.totalTaskCount = totalTaskCount;
    }
}
