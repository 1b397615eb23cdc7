/*
 * Describes one car for a detail view: plate and identity, model and brand, bound user, admin
 * contact, state code and name, start and end stations, location, mileage, battery level, volume
 * and eta. Setters store values as given; the only derived value is getDistanceStr, which turns
 * distance into display text on every call without caching anything.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UnmannedCarDetailesModel implements BaseModel {

    private String adminName;
    private String  adminPhone;
    private int     bindUserId;
    private String  bindUserName;
    private String  carBrand;
    private String  carId;
    private String  carModel;
    private String  carNo;
    private String  carPlateNumber;
    /**
     * Numeric state kept beside carStatusName; the two are set independently, so nothing here
     * keeps them in step.
     */
    private int     carState;
    private String  carStatusName;
    private String  defaultStationName;
    /**
     * Read by getDistanceStr on every call; a negative or NaN value there shows as the
     * placeholder.
     */
    private double  distance;
    /**
     * Typed Object, unlike the int startId, so callers must check the runtime type before casting.
     */
    private Object  endStationId;
    private String  endStationName;
    private int     eta;
    private int     id;
    private String  location;
    private String  locationName;
    /**
     * A second double kept apart from distance; getDistanceStr never reads it.
     */
    private double  mile;
    private String  outCode;
    private double  powerBattLevel;
    private int     startId;
    private String  startName;
    private String  startStationName;
    /**
     * Also typed Object while userTypeName is a String; check the type before using it.
     */
    private Object  userType;
    private String  userTypeName;
    private int     volume;

    public String getAdminName() {
        return adminName;
    }

    public String getAdminPhone() {
        return adminPhone;
    }

    public int getBindUserId() {
        return bindUserId;
    }

    public String getBindUserName() {
        return bindUserName;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarPlateNumber() {
        return carPlateNumber;
    }

    public int getCarState() {
        return carState;
    }

    public String getCarStatusName() {
        return carStatusName;
    }

    public String getDefaultStationName() {
        return defaultStationName;
    }

    public double getDistance() {
        return distance;
    }

    // km rounded up to one decimal, metres below 1 km, "-km" when negative
    public String getDistanceStr(){
        // NaN fails this test as well as negatives, so both fall through to the placeholder.
        if(distance>=0){
            // Exactly 1.0 takes the km branch as "1.0km", so the metre branch only ever yields 0
            // to 999.
            if(distance>=1){
                // Building from the decimal text rather than the double keeps UP rounding honest:
                // new BigDecimal(2.1) holds 2.1000000000000000888..., which UP would turn into
                // 2.2, while "2.1" stays 2.1.
                BigDecimal b = new BigDecimal(distance+"");
                // UP rounds away from zero at the dropped digits: 2.31 gives 2.4km, 2.30 gives
                // 2.3km, 12.0 gives 12.0km.
                return b.setScale(1, RoundingMode.UP)+"km";
            }else {
                // The cast truncates rather than rounds: 0.9996 becomes 999.6, shown as 999m, and
                // 0 gives 0m.
                return ((int)(distance*1000))+"m";
            }
        }
        return "-km";
    }

    public Object getEndStationId() {
        return endStationId;
    }

    public String getEndStationName() {
        return endStationName;
    }

    public int getEta() {
        return eta;
    }

    public int getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationName() {
        return locationName;
    }

    public double getMile() {
        return mile;
    }

    public String getOutCode() {
        return outCode;
    }

    public double getPowerBattLevel() {
        return powerBattLevel;
    }

    public int getStartId() {
        return startId;
    }

    public String getStartName() {
        return startName;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public Object getUserType() {
        return userType;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public int getVolume() {
        return volume;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setAdminPhone(String adminPhone) {
        this.adminPhone = adminPhone;
    }

    public void setBindUserId(int bindUserId) {
        this.bindUserId = bindUserId;
    }

    public void setBindUserName(String bindUserName) {
        this.bindUserName = bindUserName;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    public void setCarState(int carState) {
        this.carState = carState;
    }

    public void setCarStatusName(String carStatusName) {
        this.carStatusName = carStatusName;
    }

    public void setDefaultStationName(String defaultStationName) {
        this.defaultStationName = defaultStationName;
    }

    /**
     * No formatted string is stored, so the next getDistanceStr call already reflects the new
     * value.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEndStationId(Object endStationId) {
        this.endStationId = endStationId;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setMile(double mile) {
        this.mile = mile;
    }

    public void setOutCode(String outCode) {
        this.outCode = outCode;
    }

    public void setPowerBattLevel(double powerBattLevel) {
        this.powerBattLevel = powerBattLevel;
    }

    public void setStartId(int startId) {
        this.startId = startId;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
