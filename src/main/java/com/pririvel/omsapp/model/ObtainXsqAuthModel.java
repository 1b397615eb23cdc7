/*
 * Carries the token, user id, vehicle number and VIN used to re-authorize a vehicle's signal
 * device; all four are plain strings set and read with no checks. Unlike most models in this
 * package, it does not implement BaseModel.
 */
package com.pririvel.omsapp.model;

/**
 * 无人车重新登录失败获取信号器authorization信息
 */

public class ObtainXsqAuthModel {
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
