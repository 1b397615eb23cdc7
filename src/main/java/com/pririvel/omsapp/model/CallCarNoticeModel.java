/*
 * Holds start and destination site names with distance and eta as ints. Values pass through
 * unchanged, with no unit conversion or range check here.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class CallCarNoticeModel implements BaseModel{

    private String destSiteName;
    /**
     * Both ints default to 0, which cannot be told apart from a real zero set by a caller.
     */
    private int distance;
    private int eta;
    private String startSiteName;

    public String getDestSiteName() {
        return destSiteName;
    }

    public int getDistance() {
        return distance;
    }

    public int getEta() {
        return eta;
    }

    public String getStartSiteName() {
        return startSiteName;
    }

    public void setDestSiteName(String destSiteName) {
        this.destSiteName = destSiteName;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    public void setStartSiteName(String startSiteName) {
        this.startSiteName = startSiteName;
    }
}
