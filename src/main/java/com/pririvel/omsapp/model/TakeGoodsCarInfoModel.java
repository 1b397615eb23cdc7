/*
 * Holds one page of car records together with the paging counters sent with it. The outer class
 * carries the page position and totals, and each RecordsBean describes one car. Both are plain
 * getter/setter holders with no checks. The only derived value is RecordsBean.getDistanceStr,
 * which turns the raw distance into display text. Fields keep Java defaults (0, false, null) until
 * their setters run, so records stays null rather than empty on a page that was never filled.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class TakeGoodsCarInfoModel implements BaseModel {

    /**
     * hitCount and searchCount are stored and returned unchanged. pages, total, current and size
     * are also kept raw, so nothing checks that current does not exceed pages or that records
     * holds at most size entries.
     */
    private boolean hitCount;
    private int pages;
    private boolean searchCount;
    private int total;
    private int current;
    private int size;
    private ArrayList<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the held list itself, not a copy, so adding to or clearing the result changes this
     * model. It is null until setRecords is called.
     */
    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through getRecords.
     */
    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One car row. carState and userType are raw ints stored next to separate name strings
     * (carStatusName, userTypeName). Nothing here derives one from the other, so both must be set
     * to stay consistent.
     */
    public static class RecordsBean implements BaseModel {

        private String adminName;
        private String adminPhone;
        private int bindUserId;
        private String carBrand;
        private String carId;
        private String carModel;
        private String carNo;
        private int carState;
        private String carStatusName;
        /**
         * Read only by getDistanceStr and getDistance. setDistance stores any double, including
         * negatives, which getDistanceStr treats specially.
         */
        private double distance;
        private int endStationId;
        private String endStationName;
        private int eta;
        private int id;
        private String location;
        private String locationName;
        private double mile;
        private String outCode;
        private double powerBattLevel;
        private String startStationName;
        private int userType;
        private String userTypeName;

        public String getAdminName() {
            return adminName;
        }

        public String getAdminPhone() {
            return adminPhone;
        }

        public int getBindUserId() {
            return bindUserId;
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

        public int getCarState() {
            return carState;
        }

        public String getCarStatusName() {
            return carStatusName;
        }

        public double getDistance() {
            return distance;
        }

        // Under 1 km the distance is shown in metres; a negative distance is shown as unknown.
        public String getDistanceStr() {
            // Zero counts as a known distance and takes the metres branch, giving "0m".
            if (distance >= 0) {
                if (distance >= 1) {
                    // The BigDecimal is built from the double's string form, so 2.3 stays 2.3
                    // instead of its binary expansion. RoundingMode.UP then rounds away from zero
                    // at one decimal: 2.31 gives "2.4km", 2.3 gives "2.3km" and 1 gives "1.0km".
                    return (new BigDecimal(distance + "").setScale(1, RoundingMode.UP)).toString() + "km";
                } else {
                    // The cast truncates rather than rounds: 0.4567 becomes 456.7 and prints
                    // "456m", and 0.9999 prints "999m".
                    return (int)(distance * 1000) + "m";
                }
            } else {
                // Any negative input yields this fixed text instead of a number.
                return "-km";
            }
        }

        public int getEndStationId() {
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

        public String getStartStationName() {
            return startStationName;
        }

        public int getUserType() {
            return userType;
        }

        public String getUserTypeName() {
            return userTypeName;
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

        public void setCarState(int carState) {
            this.carState = carState;
        }

        public void setCarStatusName(String carStatusName) {
            this.carStatusName = carStatusName;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setEndStationId(int endStationId) {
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

        public void setStartStationName(String startStationName) {
            this.startStationName = startStationName;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setUserTypeName(String userTypeName) {
            this.userTypeName = userTypeName;
        }
    }
}
