/*
 * Carries a load-user flag and two int order counts, returnOrderNum and rideHailingOrderNum. The
 * flag starts false and the counts start at 0 until set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Desc:  是否装车用户数据
 */

public class IsLoadUserModelNormalCallCar implements BaseModel {
    private boolean isLoadUser;
    private int returnOrderNum;
    private int rideHailingOrderNum;

    public int getReturnOrderNum() {
        return returnOrderNum;
    }

    public int getRideHailingOrderNum() {
        return rideHailingOrderNum;
    }

    /**
     * The accessor pair is isIsLoadUser and setIsLoadUser, so bean-style tools name the property
     * isLoadUser.
     */
    public boolean isIsLoadUser() {
        return isLoadUser;
    }

    public void setIsLoadUser(boolean isLoadUser) {
        this.isLoadUser = isLoadUser;
    }

    public void setReturnOrderNum(int returnOrderNum) {
        this.returnOrderNum = returnOrderNum;
    }

    public void setRideHailingOrderNum(int rideHailingOrderNum) {
        this.rideHailingOrderNum = rideHailingOrderNum;
    }
}
