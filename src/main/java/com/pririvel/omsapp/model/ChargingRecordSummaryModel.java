/*
 * Holds a two-level summary: a top-level count plus a list of stations, each station carrying its
 * own counts, optional thresholds, an open flag and a list of per-vehicle item records. Every type
 * here only stores and returns values through getters and setters. No method computes, validates
 * or derives anything, so any link between totalNeedPowerOnCount and the per-item flags is kept
 * only by the code that fills the object. Lists are stored and returned by reference, so a caller
 * that edits the list from getStations or getItems edits the model itself.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class ChargingRecordSummaryModel implements BaseModel {

    /**
     * Null until setStations is called, because nothing here creates an empty list; code that
     * iterates it must handle null.
     */
    private ArrayList<StationsBean> stations;

    /**
     * Plain int that defaults to 0. It is not recomputed from the items' isNeedPowerOn flags, so
     * the two can disagree when they are set separately.
     */
    private int totalNeedPowerOnCount;

    /**
     * Returns the stored list itself, not a copy, so adding or removing stations through it
     * changes this model.
     */
    public ArrayList<StationsBean> getStations() {
        return stations;
    }

    public int getTotalNeedPowerOnCount() {
        return totalNeedPowerOnCount;
    }

    public void setStations(ArrayList<StationsBean> stations) {
        this.stations = stations;
    }

    public void setTotalNeedPowerOnCount(int totalNeedPowerOnCount) {
        this.totalNeedPowerOnCount = totalNeedPowerOnCount;
    }

    /**
     * A single station's entry in the summary. Being static, it holds no reference to the outer
     * object and is tied to it only by being placed in the stations list.
     */
    public static class StationsBean implements BaseModel {

        private int batterySwapId;
        private String batterySwapName;
        private int batterySwapSiteId;
        private int canPowerOnCount;
        private int pendingChargingCount;
        private ArrayList<ItemsBean> items;
        /**
         * Starts as true rather than Java's default false, so a station that is read without
         * setOpen ever being called reports open.
         */
        private boolean isOpen = true;
        /**
         * A boxed Integer, unlike the int counts, so it is null when no value was set. Unboxing it
         * into an int without a null check throws NullPointerException.
         */
        private Integer chargingThreshold;
        /**
         * Follows the same nullable Integer rule as chargingThreshold.
         */
        private Integer powerOnThreshold;

        public int getBatterySwapId() {
            return batterySwapId;
        }

        public String getBatterySwapName() {
            return batterySwapName;
        }

        public int getBatterySwapSiteId() {
            return batterySwapSiteId;
        }

        public int getCanPowerOnCount() {
            return canPowerOnCount;
        }

        public Integer getChargingThreshold() {
            return chargingThreshold;
        }

        public ArrayList<ItemsBean> getItems() {
            return items;
        }

        public int getPendingChargingCount() {
            return pendingChargingCount;
        }

        public Integer getPowerOnThreshold() {
            return powerOnThreshold;
        }

        /**
         * Reads the isOpen field; the matching setter is setOpen, not setIsOpen.
         */
        public boolean isOpen() {
            return isOpen;
        }

        public void setBatterySwapId(int batterySwapId) {
            this.batterySwapId = batterySwapId;
        }

        public void setBatterySwapName(String batterySwapName) {
            this.batterySwapName = batterySwapName;
        }

        public void setBatterySwapSiteId(int batterySwapSiteId) {
            this.batterySwapSiteId = batterySwapSiteId;
        }

        public void setCanPowerOnCount(int canPowerOnCount) {
            this.canPowerOnCount = canPowerOnCount;
        }

        public void setChargingThreshold(Integer chargingThreshold) {
            this.chargingThreshold = chargingThreshold;
        }

        public void setItems(ArrayList<ItemsBean> items) {
            this.items = items;
        }

        /**
         * The parameter is named open and the field isOpen, so the assignment needs no this
         * prefix.
         */
        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setPendingChargingCount(int pendingChargingCount) {
            this.pendingChargingCount = pendingChargingCount;
        }

        public void setPowerOnThreshold(Integer powerOnThreshold) {
            this.powerOnThreshold = powerOnThreshold;
        }

        /**
         * A per-item record within a station. It is nested inside StationsBean but static, so it
         * keeps no link back to the station it is listed under.
         */
        public static class ItemsBean implements BaseModel {

            /**
             * Time-like values such as arriveTime, powerOnNotifyTime and waitDurationMinutes are
             * kept as raw strings, and nothing here parses or checks their format.
             */
            private String arriveTime;
            private boolean batterySwapRequired;
            private int bookedTaskRequiredBattery;
            private int carId;
            private int chargeDuration;
            /**
             * chargeDuration and chargeDurationStr are stored separately and neither setter
             * updates the other, so they match only if both are set.
             */
            private String chargeDurationStr;
            private int estimatedBattery;
            private int id;
            /**
             * isCanClaim and isNeedPowerOn are read through isIsCanClaim and isIsNeedPowerOn and
             * written through setIsCanClaim and setIsNeedPowerOn, which keep the field prefix in
             * the accessor names.
             */
            private boolean isCanClaim;
            private boolean isNeedPowerOn;
            private String parkingSpaceNo;
            private int parkingSpaceNoNumber;
            private String powerOnNotifyTime;
            private boolean powerstate;
            /**
             * realBattery and realBatteryConfig are separate ints that default to 0. No code here
             * relates them to each other or to estimatedBattery.
             */
            private int realBattery;
            private int realBatteryConfig;
            private String vehicleCarId;
            private String waitDurationMinutes;

            public String getArriveTime() {
                return arriveTime;
            }

            public int getBookedTaskRequiredBattery() {
                return bookedTaskRequiredBattery;
            }

            public int getCarId() {
                return carId;
            }

            public int getChargeDuration() {
                return chargeDuration;
            }

            public String getChargeDurationStr() {
                return chargeDurationStr;
            }

            public int getEstimatedBattery() {
                return estimatedBattery;
            }

            public int getId() {
                return id;
            }

            public String getParkingSpaceNo() {
                return parkingSpaceNo;
            }

            public int getParkingSpaceNoNumber() {
                return parkingSpaceNoNumber;
            }

            public String getPowerOnNotifyTime() {
                return powerOnNotifyTime;
            }

            public int getRealBattery() {
                return realBattery;
            }

            public int getRealBatteryConfig() {
                return realBatteryConfig;
            }

            public String getVehicleCarId() {
                return vehicleCarId;
            }

            public String getWaitDurationMinutes() {
                return waitDurationMinutes;
            }

            public boolean isBatterySwapRequired() {
                return batterySwapRequired;
            }

            public boolean isIsCanClaim() {
                return isCanClaim;
            }

            public boolean isIsNeedPowerOn() {
                return isNeedPowerOn;
            }

            public boolean isPowerstate() {
                return powerstate;
            }

            public void setArriveTime(String arriveTime) {
                this.arriveTime = arriveTime;
            }

            public void setBatterySwapRequired(boolean batterySwapRequired) {
                this.batterySwapRequired = batterySwapRequired;
            }

            public void setBookedTaskRequiredBattery(int bookedTaskRequiredBattery) {
                this.bookedTaskRequiredBattery = bookedTaskRequiredBattery;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public void setChargeDuration(int chargeDuration) {
                this.chargeDuration = chargeDuration;
            }

            public void setChargeDurationStr(String chargeDurationStr) {
                this.chargeDurationStr = chargeDurationStr;
            }

            public void setEstimatedBattery(int estimatedBattery) {
                this.estimatedBattery = estimatedBattery;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsCanClaim(boolean isCanClaim) {
                this.isCanClaim = isCanClaim;
            }

            public void setIsNeedPowerOn(boolean isNeedPowerOn) {
                this.isNeedPowerOn = isNeedPowerOn;
            }

            public void setParkingSpaceNo(String parkingSpaceNo) {
                this.parkingSpaceNo = parkingSpaceNo;
            }

            public void setParkingSpaceNoNumber(int parkingSpaceNoNumber) {
                this.parkingSpaceNoNumber = parkingSpaceNoNumber;
            }

            public void setPowerOnNotifyTime(String powerOnNotifyTime) {
                this.powerOnNotifyTime = powerOnNotifyTime;
            }

            public void setPowerstate(boolean powerstate) {
                this.powerstate = powerstate;
            }

            public void setRealBattery(int realBattery) {
                this.realBattery = realBattery;
            }

            public void setRealBatteryConfig(int realBatteryConfig) {
                this.realBatteryConfig = realBatteryConfig;
            }

            public void setVehicleCarId(String vehicleCarId) {
                this.vehicleCarId = vehicleCarId;
            }

            public void setWaitDurationMinutes(String waitDurationMinutes) {
                this.waitDurationMinutes = waitDurationMinutes;
            }
        }
    }
}
