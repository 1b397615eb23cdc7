/*
 * Carries a single boolean result flag, cageRelateCarFlag, which defaults to false when never set
 * and has no logic around it.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class CloseCageAndDepartCarVehicleCheckModelNormalCallCar implements BaseModel {

    private boolean cageRelateCarFlag;

    public boolean isCageRelateCarFlag() {
        return cageRelateCarFlag;
    }

    public void setCageRelateCarFlag(boolean cageRelateCarFlag) {
        this.cageRelateCarFlag = cageRelateCarFlag;
    }

}
