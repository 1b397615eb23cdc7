/*
 * Carries one boolean flag, cageRelateUserAndCarFlag, which defaults to false if never set; the
 * class has no other state or logic.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class DepartCarCageCheckModelNormalCallCar implements BaseModel {

    private boolean cageRelateUserAndCarFlag;

    public boolean isCageRelateUserAndCarFlag() {
        return cageRelateUserAndCarFlag;
    }

    public void setCageRelateUserAndCarFlag(boolean cageRelateUserAndCarFlag) {
        this.cageRelateUserAndCarFlag = cageRelateUserAndCarFlag;
    }

}
