/*
 * Carries the same four int counts as SelectUserOrderTotalModel, but as a separate class, so one
 * cannot be passed where the other is expected and values must be copied field by field. Unset
 * counts read 0.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID the JVM derives one from the class shape, so any field
 * change breaks reading copies serialized before it.
 */
public class SelectUserOrderTotalModelNormalCallCar implements BaseModel, Serializable {

    /**
     * deliveryOrder : 15
     * operationOrderNum : 0
     * rideHailingOrderNum : 1
     * returnOrderNum : 26
     */

    private int deliveryOrder;  //待送车的数量
    private int operationOrderNum;
    private int returnOrderNum; //待还车的数量
    private int rideHailingOrderNum; //待用车的数量

    public int getDeliveryOrder() {
        return deliveryOrder;
    }

    public int getOperationOrderNum() {
        return operationOrderNum;
    }

    public int getReturnOrderNum() {
        return returnOrderNum;
    }

    public int getRideHailingOrderNum() {//待用车的数量
        return rideHailingOrderNum;
    }

    public void setDeliveryOrder(int deliveryOrder) {
        this.deliveryOrder = deliveryOrder;
    }

    public void setOperationOrderNum(int operationOrderNum) {
        this.operationOrderNum = operationOrderNum;
    }

    public void setReturnOrderNum(int returnOrderNum) {
        this.returnOrderNum = returnOrderNum;
    }

    public void setRideHailingOrderNum(int rideHailingOrderNum) {
        this.rideHailingOrderNum = rideHailingOrderNum;
    }
}
