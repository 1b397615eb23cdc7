/*
 * Carries four order counts as ints behind plain getters and setters, and their names match the
 * keys in the class comment sample. An unset count reads 0, the same as a real zero, so a missing
 * count cannot be told from an empty one.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field makes older serialized copies fail to deserialize.
 */
public class SelectUserOrderTotalModel implements BaseModel, Serializable {

    /**
     * deliveryOrder : 15
     * operationOrderNum : 0
     * rideHailingOrderNum : 1
     * returnOrderNum : 26
     */

    private int deliveryOrder;
    private int operationOrderNum;
    private int returnOrderNum;
    private int rideHailingOrderNum;//用车的数量

    public int getDeliveryOrder() {
        return deliveryOrder;
    }

    public int getOperationOrderNum() {
        return operationOrderNum;
    }

    public int getReturnOrderNum() {
        return returnOrderNum;
    }

    public int getRideHailingOrderNum() {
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
