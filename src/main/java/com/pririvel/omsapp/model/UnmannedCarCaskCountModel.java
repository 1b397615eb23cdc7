/*
 * Holds a driving distance as a double and a driving time as an int; both read 0 until their
 * setters run, and no conversion or formatting happens here.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class UnmannedCarCaskCountModel implements BaseModel {

    private double drivingDistance;
    private int    drivingTime;

    public double getDrivingDistance() {
        return drivingDistance;
    }

    public int getDrivingTime() {
        return drivingTime;
    }

    public void setDrivingDistance(double drivingDistance) {
        this.drivingDistance = drivingDistance;
    }

    public void setDrivingTime(int drivingTime) {
        this.drivingTime = drivingTime;
    }
}
