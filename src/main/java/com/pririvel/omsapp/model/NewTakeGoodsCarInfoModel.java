/*
 * Holds a list of records, each a flat bean of names, codes, int states, a distance string, an int
 * eta, a double battery level and one boolean. All methods are plain accessors without checks, so
 * until set, Strings read null, numbers 0 and the boolean false. The list getter returns the
 * stored list itself.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class NewTakeGoodsCarInfoModel implements BaseModel {

    /**
     * Refers to this file's nested RecordsBean. FuzzyQueryPageModel has its own class of that name
     * with other fields.
     */
    private ArrayList<RecordsBean> records;

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements BaseModel {

        private String bindUserName;
        private String bindUserShortName;
        /**
         * carBusinessStatus and carState are two separate ints; the class sets neither from the
         * other and defines no values for them.
         */
        private int carBusinessStatus;
        private String carModel;
        private String carNo;
        private int carState;
        private String destinationUserName;
        /**
         * The distance is text while eta is an int, and the class states no unit for either.
         */
        private String distanceStr;
        private int eta;
        /**
         * An int id, 0 when unset, so 0 cannot be told apart from a missing id.
         */
        private int id;
        private String locationShortName;
        private String outCode;
        /**
         * A double with no range enforced; the setter stores any value, including negative numbers
         * or NaN.
         */
        private double powerBattLevel;
        private String refundShortName;
        /**
         * Kept as text, like the other time values in these models, with no parsing.
         */
        private String stayTime;
        /**
         * Defaults to false. Because this is a primitive boolean, the getter uses the is prefix
         * and becomes isLessThenLoadUser2CarParkLowBattery.
         */
        private boolean lessThenLoadUser2CarParkLowBattery;

        public String getBindUserName() {
            return bindUserName;
        }

        public void setBindUserName(String bindUserName) {
            this.bindUserName = bindUserName;
        }

        public String getBindUserShortName() {
            return bindUserShortName;
        }

        public void setBindUserShortName(String bindUserShortName) {
            this.bindUserShortName = bindUserShortName;
        }

        public int getCarBusinessStatus() {
            return carBusinessStatus;
        }

        public void setCarBusinessStatus(int carBusinessStatus) {
            this.carBusinessStatus = carBusinessStatus;
        }

        public String getCarModel() {
            return carModel;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public int getCarState() {
            return carState;
        }

        public void setCarState(int carState) {
            this.carState = carState;
        }

        public String getDestinationUserName() {
            return destinationUserName;
        }

        public void setDestinationUserName(String destinationUserName) {
            this.destinationUserName = destinationUserName;
        }

        public String getDistanceStr() {
            return distanceStr;
        }

        public void setDistanceStr(String distanceStr) {
            this.distanceStr = distanceStr;
        }

        public int getEta() {
            return eta;
        }

        public void setEta(int eta) {
            this.eta = eta;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLocationShortName() {
            return locationShortName;
        }

        public void setLocationShortName(String locationShortName) {
            this.locationShortName = locationShortName;
        }

        public String getOutCode() {
            return outCode;
        }

        public void setOutCode(String outCode) {
            this.outCode = outCode;
        }

        public double getPowerBattLevel() {
            return powerBattLevel;
        }

        public void setPowerBattLevel(double powerBattLevel) {
            this.powerBattLevel = powerBattLevel;
        }

        public String getRefundShortName() {
            return refundShortName;
        }

        public void setRefundShortName(String refundShortName) {
            this.refundShortName = refundShortName;
        }

        public String getStayTime() {
            return stayTime;
        }

        public void setStayTime(String stayTime) {
            this.stayTime = stayTime;
        }

        public boolean isLessThenLoadUser2CarParkLowBattery() {
            return lessThenLoadUser2CarParkLowBattery;
        }

        public void setLessThenLoadUser2CarParkLowBattery(boolean lessThenLoadUser2CarParkLowBattery) {
            this.lessThenLoadUser2CarParkLowBattery = lessThenLoadUser2CarParkLowBattery;
        }
    }
}
