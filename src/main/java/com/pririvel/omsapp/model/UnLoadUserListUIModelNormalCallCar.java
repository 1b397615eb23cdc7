/*
 * Carries a short name, an int uuid and an int site id for one user-list entry, filled either
 * through the setters or through one of the constructors.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class UnLoadUserListUIModelNormalCallCar implements BaseModel {
    private String    shortName;
    private int       uuid;
    private int siteId;

    public UnLoadUserListUIModelNormalCallCar() {
    }

    public String getShortName() {
        return shortName;
    }

    public int getSiteId() {
        return siteId;
    }

    public int getUuid() {
        return uuid;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    /**
     * This form leaves siteId at its default 0, so a later getSiteId cannot tell an unset site
     * from site 0.
     */
    public UnLoadUserListUIModelNormalCallCar(String shortName, int uuid) {
        this.shortName = shortName;
        this.uuid = uuid;
    }

    public UnLoadUserListUIModelNormalCallCar(String shortName, int uuid,int siteId) {
        this.shortName = shortName;
        this.uuid = uuid;
        this.siteId=siteId;
    }
}
