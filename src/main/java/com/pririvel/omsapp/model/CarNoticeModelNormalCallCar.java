/*
 * Holds one notice's car id, time, place, receiver, refund user, range, scene and two durations.
 * Two getters scale their durations down, while every other accessor passes values straight
 * through.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class CarNoticeModelNormalCallCar implements BaseModel {

    private String carId;
    private String createTime;
    private String place;
    private int receiverUuid;
    private String refundUser;
    private double remainderRange;
    private long remainderTime;
    private int scene;
    private int stayTime;

    public String getCarId() {
        return carId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPlace() {
        return place;
    }

    public int getReceiverUuid() {
        return receiverUuid;
    }

    public String getRefundUser() {
        return refundUser;
    }

    public double getRemainderRange() {
        return remainderRange;
    }

    /**
     * Divides the stored value by 60 with long integer division, dropping the remainder: 150 gives
     * 2, 59 gives 0, and -90 gives -1. The raw value is not changed.
     */
    public long getRemainderTime() {
        return remainderTime/60;
    }

    public int getScene() {
        return scene;
    }

    /**
     * Uses the same integer division by 60 as getRemainderTime, so setStayTime(125) followed by
     * getStayTime() returns 2, not 125.
     */
    public int getStayTime() {
        return stayTime/60;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setReceiverUuid(int receiverUuid) {
        this.receiverUuid = receiverUuid;
    }

    public void setRefundUser(String refundUser) {
        this.refundUser = refundUser;
    }

    public void setRemainderRange(double remainderRange) {
        this.remainderRange = remainderRange;
    }

    /**
     * Stores the undivided value; only the getter divides.
     */
    public void setRemainderTime(long remainderTime) {
        this.remainderTime = remainderTime;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }
}
