/*
 * Carries the same four strings as ObtainXsqAuthModel (token, user id, vehicle number and VIN) for
 * the ordinary car-call flow that maintains vehicle details. The two classes share no base type,
 * so a change to one is not reflected in the other, and neither implements BaseModel.
 */
package com.pririvel.omsapp.model;

/**
 * APP端自动化运输-普通叫车-维护车辆信息
 */

public class ObtainXsqAuthModelNormalCallCar {

    /***
     * token : <获取信号期token >
     * vehicleNo : <车辆编号>
     * vehicleVin : <车辆vin>
     */
    private String token;
    private String userId;
    private String vehicleNo;
    private String vehicleVin;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleVin() {
        return vehicleVin;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicleVin(String vehicleVin) {
        this.vehicleVin = vehicleVin;
    }
}
