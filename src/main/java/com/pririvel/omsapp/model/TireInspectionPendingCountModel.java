/*
 * Holds one vehicle count that defaults to 0, and is Serializable with a fixed serialVersionUID so
 * stored copies stay readable while the field set is unchanged.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

public class TireInspectionPendingCountModel implements BaseModel, Serializable {
    private static final long serialVersionUID = 1L;

    private int pendingVehicleCount;

    public int getPendingVehicleCount() {
        return pendingVehicleCount;
    }

    public void setPendingVehicleCount(int pendingVehicleCount) {
        this.pendingVehicleCount = pendingVehicleCount;
    }
}
