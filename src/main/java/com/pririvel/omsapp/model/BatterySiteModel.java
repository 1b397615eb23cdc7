/*
 * Carries a site id and name together with a battery swap name as plain values. The int id reads 0
 * and both names read null until their setters run.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class BatterySiteModel implements BaseModel {

    private String batterySwapName;
    private int siteId;
    private String siteName;

    public String getBatterySwapName() {
        return batterySwapName;
    }

    public int getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setBatterySwapName(String batterySwapName) {
        this.batterySwapName = batterySwapName;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
}
