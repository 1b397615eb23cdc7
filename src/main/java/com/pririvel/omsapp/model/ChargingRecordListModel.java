/*
 * Holds one charging record as a flat bean with Lombok-generated accessors. Its start and real
 * battery values are doubles, and endBattery is an untyped Object whose runtime type must be
 * checked before it is used as a number.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import lombok.Data;

@Data
public class ChargingRecordListModel implements BaseModel {
    private String carId;
    private String carNo;
    private int carState;
    private String createAccount;
    private String createTime;
    private Object endBattery;
    private String endChargingTime;
    private long id;
    private int isDeleted;
    private String outCode;
    private String parkingOrder;
    private double realBattery;
    private double startBattery;
    private String startChargingTime;
    private String updateAccount;
    private String updateTime;
    private int vehicleId;
}
