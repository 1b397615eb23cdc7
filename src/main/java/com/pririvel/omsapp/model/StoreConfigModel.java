/*
 * Holds two integer display-type settings, each initialised to 1, so a fresh instance reports 1
 * for either until its setter runs. No range check applies.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class StoreConfigModel implements BaseModel {
    private int displayType = 1;
    private int refundDisplayType = 1;

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getRefundDisplayType() {
        return refundDisplayType;
    }

    public void setRefundDisplayType(int refundDisplayType) {
        this.refundDisplayType = refundDisplayType;
    }
}
