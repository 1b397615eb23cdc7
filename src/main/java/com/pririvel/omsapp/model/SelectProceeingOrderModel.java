/*
 * Holds two strings, carNo and unloadingUserName, behind plain accessors with no checks; both stay
 * null until their setters run.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class SelectProceeingOrderModel implements BaseModel {


    /**
     * carNo : 测试在使用车2
     * unloadingUserName : 司机7
     */

    private String carNo; //车牌号
    private String unloadingUserName; //送车员姓名

    public String getCarNo() {
        return carNo;
    }

    public String getUnloadingUserName() {
        return unloadingUserName;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setUnloadingUserName(String unloadingUserName) {
        this.unloadingUserName = unloadingUserName;
    }
}
