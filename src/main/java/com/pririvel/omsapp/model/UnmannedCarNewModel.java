/*
 * Holds a reply with a business code, a message, a phone number, a car info object and a battery
 * check object. isSuccess reads only the code; the nested battery object turns missing amounts
 * into zero so callers can do BigDecimal arithmetic without null checks.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class UnmannedCarNewModel implements BaseModel {

    private String                businessCode;
    private CarInfoModel       carInfo;
    private DeportCarBatteryVO deportCarBatteryVO;
    private String             msg;
    private String             phone;

    public String getBusinessCode() {
        return businessCode;
    }

    /**
     * The scanned car, when the scan found one.
     */
    public CarInfoModel getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoModel carInfo) {
        this.carInfo = carInfo;
    }

    public DeportCarBatteryVO getDeportCarBatteryVO() {
        return deportCarBatteryVO;
    }

    public String getMsg() {
        return msg;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSuccess(){
        // The literal goes first, so a null businessCode yields false instead of throwing; any
        // other text, even "0000 " with a trailing space, also fails.
        return "0000".equals(businessCode);
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setDeportCarBatteryVO(DeportCarBatteryVO deportCarBatteryVO) {
        this.deportCarBatteryVO = deportCarBatteryVO;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static class DeportCarBatteryVO {
        private BigDecimal carRealBattery;
        /**
         * Plain boolean, so an unset flag reads false.
         */
        private boolean enableDeport;
        private BigDecimal expectedDistance;
        private BigDecimal requiredBattery;

        public BigDecimal getCarRealBattery() {
            // Each null read returns a fresh zero, so compare with compareTo, not ==; equals also
            // checks scale, so 0 and 0.0 are not equal.
            return carRealBattery==null?new BigDecimal("0"):carRealBattery;
        }

        public BigDecimal getExpectedDistance() {
            return expectedDistance==null?new BigDecimal("0"):expectedDistance;
        }

        public BigDecimal getRequiredBattery() {
            return requiredBattery==null?new BigDecimal("0"):requiredBattery;
        }

        public boolean isEnableDeport() {
            return enableDeport;
        }

        public void setCarRealBattery(BigDecimal carRealBattery) {
            this.carRealBattery = carRealBattery;
        }

        public void setEnableDeport(boolean enableDeport) {
            this.enableDeport = enableDeport;
        }

        public void setExpectedDistance(BigDecimal expectedDistance) {
            this.expectedDistance = expectedDistance;
        }

        public void setRequiredBattery(BigDecimal requiredBattery) {
            this.requiredBattery = requiredBattery;
        }
    }
}
