/*
 * Holds one flag that starts false; as bean accessors, isAfterNow and setAfterNow expose it as the
 * property afterNow.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class BookingVehicleModelNormalCallCar implements BaseModel {

    private boolean isAfterNow;

    public boolean isAfterNow() {
        return isAfterNow;
    }

    public void setAfterNow(boolean afterNow) {
        isAfterNow = afterNow;
    }
}
