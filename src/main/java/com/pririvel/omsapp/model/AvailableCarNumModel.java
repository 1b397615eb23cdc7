/*
 * Holds one available-car count as an int; it reads 0 until set, and no range check is applied.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class AvailableCarNumModel implements BaseModel {

    private int availableCarNum;

    public int getAvailableCarNum() {
        return availableCarNum;
    }

    public void setAvailableCarNum(int availableCarNum) {
        this.availableCarNum = availableCarNum;
    }
}
