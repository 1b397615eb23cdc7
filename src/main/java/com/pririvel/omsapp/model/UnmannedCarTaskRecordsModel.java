/*
 * Holds one page of task records with its paging data: current page, page size, page count, total
 * and two count flags. Each RecordsBean describes one task with its car, start and destination
 * sites, times kept as text, status codes, and distance and time driven. The only derived value is
 * RecordsBean.getDistanceStr, which follows the same rules as
 * UnmannedCarDetailesModel.getDistanceStr for drivingDistance; keep the two in step if the display
 * rules change.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class UnmannedCarTaskRecordsModel implements BaseModel {

    /**
     * Paging numbers are stored as given; nothing here checks that current stays within pages or
     * that records holds at most size entries.
     */
    private int                  current;
    /**
     * Both count flags read false until they are set.
     */
    private boolean              hitCount;
    private int                  pages;
    /**
     * Null until setRecords runs, and getRecords hands back this same list, so callers must
     * null-check it and any change they make to it changes the model.
     */
    private ArrayList<RecordsBean> records;
    private boolean              searchCount;
    private int                  size;
    private int                  total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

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
     * Implements BaseModel itself, so a single record can go wherever a BaseModel is expected, not
     * only inside the page.
     */
    public static class RecordsBean implements BaseModel{

        /**
         * Every time-like field here (arrivalTime, createTime, day, endTime, startTime, time,
         * updateTime) is a String kept as received; no parsing or ordering happens in this class.
         */
        private             String arrivalTime;
        private             int    carId;
        private             String carNumber;
        private             String createAccount;
        private             String createTime;
        private             String day;
        private             String destAddress;
        private             int    destSiteId;
        private             String destSiteName;
        /**
         * Feeds getDistanceStr on each call; getDrivingDistance returns the raw number
         * unformatted.
         */
        private             double drivingDistance;
        private             int    drivingTime;
        private             String endTime;
        private             String externalTaskNumber;
        private             int    id;
        /**
         * isDeleted, notifyUser and taskStatus are plain ints with no named constants here; an
         * unset one reads 0.
         */
        private             int    isDeleted;
        private             int    notifyUser;
        private             String startAddress;
        private             int    startSiteId;
        private             String startSiteName;
        private             String startTime;
        private             int taskStatus;
        private             String time;
        private             String updateAccount;
        private             String updateTime;

        public String getArrivalTime() {
            return arrivalTime;
        }

        public int getCarId() {
            return carId;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getCreateAccount() {
            return createAccount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDay() {
            return day;
        }

        public String getDestAddress() {
            return destAddress;
        }

        public int getDestSiteId() {
            return destSiteId;
        }

        public String getDestSiteName() {
            return destSiteName;
        }

        // km rounded up to one decimal, metres below 1 km, "-km" when negative
        public String getDistanceStr(){
            // NaN as well as negatives fails this test and lands on the placeholder string.
            if(drivingDistance>=0){
                // 1.0 itself goes to km as "1.0km", so the metre branch only sees values from 0 up
                // to just under 1.
                if(drivingDistance>=1){
                    // The decimal text of the double is used so tenths stay exact: new
                    // BigDecimal(3.1) would hold 3.100000000000000088..., and UP would turn that
                    // into 3.2.
                    BigDecimal b = new BigDecimal(drivingDistance+"");
                    // Worked through: 12.34 becomes 12.4km, 12.30 stays 12.3km, 5.01 becomes
                    // 5.1km.
                    return b.setScale(1, RoundingMode.UP)+"km";
                }else {
                    // The int cast drops the fraction: 0.0457 gives 45.7, shown as 45m; 0.0 gives
                    // 0m.
                    return ((int)(drivingDistance*1000))+"m";
                }
            }
            return "-km";
        }

        public double getDrivingDistance() {
            return drivingDistance;
        }

        public int getDrivingTime() {
            return drivingTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getExternalTaskNumber() {
            return externalTaskNumber;
        }

        public int getId() {
            return id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public int getNotifyUser() {
            return notifyUser;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public int getStartSiteId() {
            return startSiteId;
        }

        public String getStartSiteName() {
            return startSiteName;
        }

        public String getStartTime() {
            return startTime;
        }

        /**
         * Returns the raw code; no mapping to a name happens here.
         */
        public int getTaskStatus() {
            return taskStatus;
        }

        public String getTime() {
            return time;
        }

        public String getUpdateAccount() {
            return updateAccount;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public void setCreateAccount(String createAccount) {
            this.createAccount = createAccount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setDestAddress(String destAddress) {
            this.destAddress = destAddress;
        }

        public void setDestSiteId(int destSiteId) {
            this.destSiteId = destSiteId;
        }

        public void setDestSiteName(String destSiteName) {
            this.destSiteName = destSiteName;
        }

        /**
         * Takes any double, negatives included; only getDistanceStr treats a negative value
         * specially.
         */
        public void setDrivingDistance(double drivingDistance) {
            this.drivingDistance = drivingDistance;
        }

        public void setDrivingTime(int drivingTime) {
            this.drivingTime = drivingTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setExternalTaskNumber(String externalTaskNumber) {
            this.externalTaskNumber = externalTaskNumber;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setNotifyUser(int notifyUser) {
            this.notifyUser = notifyUser;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public void setStartSiteId(int startSiteId) {
            this.startSiteId = startSiteId;
        }

        public void setStartSiteName(String startSiteName) {
            this.startSiteName = startSiteName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUpdateAccount(String updateAccount) {
            this.updateAccount = updateAccount;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
