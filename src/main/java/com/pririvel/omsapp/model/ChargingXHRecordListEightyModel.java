/*
 * Holds a total count and a list of charging record entries, each with start and end battery
 * values, charging times, audit fields and a display flag. Both classes only store and return
 * values. totalCount is kept apart from the list, so it need not equal the list's size. The list
 * is stored and returned by reference and stays null until setChargingRecordList is called.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class ChargingXHRecordListEightyModel implements BaseModel {

    /**
     * Independent of chargingRecordList.size(). For example, a total of 25 alongside a 10-entry
     * list is accepted as is.
     */
    private int totalCount;
    private List<ChargingRecordListBean> chargingRecordList;

    public List<ChargingRecordListBean> getChargingRecordList() {
        return chargingRecordList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setChargingRecordList(List<ChargingRecordListBean> chargingRecordList) {
        this.chargingRecordList = chargingRecordList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public static class ChargingRecordListBean implements BaseModel {

        private String carNo;
        /**
         * carState is a plain int with no constants or range check in this class.
         */
        private int carState;
        private String createAccount;
        /**
         * Timestamps such as createTime, startChargingTime and endChargingTime are raw strings
         * with no parsing or ordering check, so an end time earlier than the start is stored
         * unchanged.
         */
        private String createTime;
        /**
         * Explicitly false, which matches Java's default. It is accessed through isShowTag and
         * setShowTag, so the getter shares the field's name.
         */
        private boolean isShowTag = false;
        /**
         * endBattery is not derived from startBattery or realBattery; each one is set on its own.
         */
        private int endBattery;
        private String endChargingTime;
        /**
         * The only long field in the class. The other ids, such as vehicleId, are int, so copying
         * id into an int truncates values above the int range.
         */
        private long id;
        /**
         * Held as an int rather than a boolean, so any integer is accepted; no constant or check
         * here limits it.
         */
        private int isDeleted;
        private int realBattery;
        private int startBattery;
        private String startChargingTime;
        private String updateAccount;
        private String updateTime;
        private int vehicleId;

        public String getCarNo() {
            return carNo;
        }

        public int getCarState() {
            return carState;
        }

        public String getCreateAccount() {
            return createAccount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getEndBattery() {
            return endBattery;
        }

        public String getEndChargingTime() {
            return endChargingTime;
        }

        public long getId() {
            return id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public int getRealBattery() {
            return realBattery;
        }

        public int getStartBattery() {
            return startBattery;
        }

        public String getStartChargingTime() {
            return startChargingTime;
        }

        public String getUpdateAccount() {
            return updateAccount;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getVehicleId() {
            return vehicleId;
        }

        public boolean isShowTag() {
            return isShowTag;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public void setCarState(int carState) {
            this.carState = carState;
        }

        public void setCreateAccount(String createAccount) {
            this.createAccount = createAccount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndBattery(int endBattery) {
            this.endBattery = endBattery;
        }

        public void setEndChargingTime(String endChargingTime) {
            this.endChargingTime = endChargingTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setRealBattery(int realBattery) {
            this.realBattery = realBattery;
        }

        /**
         * The parameter showTag writes the isShowTag field directly.
         */
        public void setShowTag(boolean showTag) {
            isShowTag = showTag;
        }

        public void setStartBattery(int startBattery) {
            this.startBattery = startBattery;
        }

        public void setStartChargingTime(String startChargingTime) {
            this.startChargingTime = startChargingTime;
        }

        public void setUpdateAccount(String updateAccount) {
            this.updateAccount = updateAccount;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }
    }
}
