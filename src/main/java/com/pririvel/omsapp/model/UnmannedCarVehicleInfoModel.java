/*
 * Holds one vehicle's data: identifiers, licence, VIN, QR code, name, model and type, current and
 * destination sites, booked and running task numbers, arrival times, battery reading, usage tag,
 * status fields and a canSelect flag. Every field is stored and returned unchanged through plain
 * getters and setters, so any validation or derived display must happen in the code that uses this
 * model.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class UnmannedCarVehicleInfoModel implements BaseModel {
    private String  arrivalTime;
    /**
     * bookedTaskNo and doingTaskNo are separate strings; nothing here stops both being set or both
     * being null.
     */
    private String  bookedTaskNo;
    private int     cageStatus;
    /**
     * Site, network and record ids are long while returnOrderId is an int; comparing widens the
     * int, but storing a long into returnOrderId needs a cast that can drop high bits.
     */
    private long    currentSiteId;
    private long    destinationSiteId;
    private String  doingTaskNo;
    /**
     * Both arrival times are plain text; nothing here parses them or checks that one comes before
     * the other.
     */
    private String  estimatedArrivalTime;
    private long    id;
    private long    networkId;
    /**
     * A double, unlike the BigDecimal battery amounts in UnmannedCarNewModel, so arithmetic on it
     * carries binary rounding.
     */
    private double  realBattery;
    private int     returnOrderId;
    private String  returnReservation;
    private String  type;
    private String  usageTag;
    private String  vehicleLicense;
    private String  vehicleModel;
    private String  vehicleName;
    private String  vehicleNo;
    private String  vehicleQrCode;
    /**
     * vehicleStatus is text while cageStatus is an int; each is read raw, with no mapping to
     * names.
     */
    private String  vehicleStatus;
    private String  vehicleVin;
    /**
     * Defaults to false until setCanSelect runs.
     */
    private boolean canSelect;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBookedTaskNo() {
        return bookedTaskNo;
    }

    public int getCageStatus() {
        return cageStatus;
    }

    public long getCurrentSiteId() {
        return currentSiteId;
    }

    public long getDestinationSiteId() {
        return destinationSiteId;
    }

    public String getDoingTaskNo() {
        return doingTaskNo;
    }

    public String getEstimatedArrivalTime() {
        return estimatedArrivalTime;
    }

    public long getId() {
        return id;
    }

    public long getNetworkId() {
        return networkId;
    }

    public double getRealBattery() {
        return realBattery;
    }

    public int getReturnOrderId() {
        return returnOrderId;
    }

    public String getReturnReservation() {
        return returnReservation;
    }

    public String getType() {
        return type;
    }

    public String getUsageTag() {
        return usageTag;
    }

    public String getVehicleLicense() {
        return vehicleLicense;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleQrCode() {
        return vehicleQrCode;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public String getVehicleVin() {
        return vehicleVin;
    }

    /**
     * The is- prefix follows the JavaBeans rule for boolean getters, so bean tools see a property
     * named canSelect.
     */
    public boolean isCanSelect() {
        return canSelect;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBookedTaskNo(String bookedTaskNo) {
        this.bookedTaskNo = bookedTaskNo;
    }

    public void setCageStatus(int cageStatus) {
        this.cageStatus = cageStatus;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setCurrentSiteId(long currentSiteId) {
        this.currentSiteId = currentSiteId;
    }

    public void setDestinationSiteId(long destinationSiteId) {
        this.destinationSiteId = destinationSiteId;
    }

    public void setDoingTaskNo(String doingTaskNo) {
        this.doingTaskNo = doingTaskNo;
    }

    public void setEstimatedArrivalTime(String estimatedArrivalTime) {
        this.estimatedArrivalTime = estimatedArrivalTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNetworkId(long networkId) {
        this.networkId = networkId;
    }

    public void setRealBattery(double realBattery) {
        this.realBattery = realBattery;
    }

    public void setReturnOrderId(int returnOrderId) {
        this.returnOrderId = returnOrderId;
    }

    public void setReturnReservation(String returnReservation) {
        this.returnReservation = returnReservation;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsageTag(String usageTag) {
        this.usageTag = usageTag;
    }

    public void setVehicleLicense(String vehicleLicense) {
        this.vehicleLicense = vehicleLicense;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicleQrCode(String vehicleQrCode) {
        this.vehicleQrCode = vehicleQrCode;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    /**
     * Stores the VIN text unchecked; its length and format are not validated here.
     */
    public void setVehicleVin(String vehicleVin) {
        this.vehicleVin = vehicleVin;
    }
}
