/*
 * Holds one page of order records for a driver, plus paging values, as a plain bean. The outer
 * class carries the page counters, two cursor strings and a list of RecordsBean entries. Each
 * RecordsBean carries one order's sites, times, vehicle, people and flags. Field names match the
 * keys in the sample data kept in the class comments. Every member is a bare getter or setter with
 * no checks, conversions or derived values, so an object holds only what was last set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 司机的订单列表
 */
public class SelectPageByUserModel implements BaseModel {

    /**
     * current : 1
     * records : [{"arrivalTime":"2022-01-24 23:40:38","createdAt":"2022-01-24 23:40:33","departureSiteName":"湖南株洲","destinationSiteName":"青哥站","id":1112146879329234948,"isBooked":0,"operationPurpose":"测试用途","orderNo":"800000329734248448","orderType":1,"orderTypeFront":1,"residenceTime":30,"returnReservation":"午饭前","situationTime":"2022-01-24 00:00","status":6,"statusInfo":"还车中","usingTimeStr":"2022-01-24 00:02 2022-01-25 00:02","vehicleId":1113851882710191617,"vehicleNo":"测试车牌"}]
     * scrollId :
     * size : 10
     * sortCursor :
     * total : 1
     */

    private int current;
    /**
     * scrollId and sortCursor are plain strings with no default, and the sample shows them empty.
     * Nothing here treats empty differently from null, so any caller that tests for a cursor must
     * handle both.
     */
    private String scrollId;
    /**
     * current, size and total are independent ints, and nothing checks records against size or
     * derives one value from another. A caller working out a page count, for example total 21 and
     * size 10 rounded up to 3, must guard against size 0 itself.
     */
    private int size;
    private String sortCursor;
    private int total;
    /**
     * records stays null until setRecords is called, so iterate only after a null check; a missing
     * list and an empty list are different states here.
     */
    private ArrayList<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this model.
     */
    public ArrayList<SelectPageByUserModel.RecordsBean> getRecords() {
        return records;
    }

    public String getScrollId() {
        return scrollId;
    }

    public int getSize() {
        return size;
    }

    public String getSortCursor() {
        return sortCursor;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through
     * getRecords; passing null clears the records.
     */
    public void setRecords(ArrayList<SelectPageByUserModel.RecordsBean> records) {
        this.records = records;
    }

    public void setScrollId(String scrollId) {
        this.scrollId = scrollId;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSortCursor(String sortCursor) {
        this.sortCursor = sortCursor;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The class is static, so entries can be built without an outer instance and hold no reference
     * to one. It is a different type from the RecordsBean nested in
     * SelectPageByUserModelNormalCallCar despite the same simple name, so a list of one cannot be
     * assigned to the other.
     */
    public static class RecordsBean implements BaseModel {
        /**
         * arrivalTime : 2022-01-24 23:40:38
         * createdAt : 2022-01-24 23:40:33
         * departureSiteName : 湖南株洲
         * destinationSiteName : 青哥站
         * id : 1112146879329234948
         * isBooked : 0
         * operationPurpose : 测试用途
         * orderNo : 800000329734248448
         * orderType : 1
         * orderTypeFront : 1
         * residenceTime : 30
         * returnReservation : 午饭前
         * situationTime : 2022-01-24 00:00
         * status : 6
         * statusInfo : 还车中
         * usingTimeStr : 2022-01-24 00:02 2022-01-25 00:02
         * vehicleId : 1113851882710191617
         * vehicleNo : 测试车牌
         */

        private String arrivalTime;
        /**
         * callerUserName and the fields from arrivalBatteryPower down are not keys in the sample
         * above. Any field whose setter never runs keeps its Java default: null for the strings
         * and the Long, 0 for the ints and the double, false for the booleans.
         */
        private String callerUserName;
        /**
         * Times are kept as preformatted strings, not date types. The sample gives createdAt and
         * arrivalTime with seconds but situationTime only to the minute, so parsing needs a
         * pattern chosen per field.
         */
        private String createdAt;
        private String departureSiteName;
        private String destinationSiteName;
        /**
         * id and vehicleId must stay long: sample values such as 1112146879329234948 exceed the
         * int maximum of 2147483647, and narrowing them would corrupt the value.
         */
        private long id;
        /**
         * isBooked is an int, 0 in the sample, not a boolean, so tests compare numbers; its
         * accessor is getIsBooked rather than an is-prefixed boolean getter.
         */
        private int isBooked;
        private String operationPurpose;
        /**
         * orderNo is a String even though the sample value is all digits, so compare it with
         * equals, not as a number.
         */
        private String orderNo;
        /**
         * orderType and orderTypeFront are separate ints, both 1 in the sample, and neither is
         * derived from the other, so each must be set on its own.
         */
        private int orderType;
        private int orderTypeFront;
        private int residenceTime;
        private String returnReservation;
        private String situationTime;
        /**
         * In the sample, status is a numeric code and statusInfo carries text beside it. The two
         * are stored independently, so setting one does not update the other.
         */
        private int status;
        private String statusInfo;
        /**
         * usingTimeStr packs two date-times into one string. Splitting the sample value on spaces
         * yields four parts, a date and a time for each end, not two.
         */
        private String usingTimeStr;
        private long vehicleId;
        private String vehicleNo;
        private int arrivalBatteryPower; // 到达地剩余电量百分比
        private String shipperUserName;//寄件人（姓名）
        private String consigneeUserName;//收件人（姓名）
        private String deliverySiteName;//送车点姓名
        private String deliveryUserName;//送车员姓名
        private String arrivedAt;
        private String dispatchedAt;

        private double estimatedTotalDrivingDistance;

        /**
         * arrivedAtSimple and dispatchedAtSimple are separate from arrivedAt and dispatchedAt.
         * None is computed from another, so setting arrivedAt leaves arrivedAtSimple untouched.
         */
        private String arrivedAtSimple;
        private String dispatchedAtSimple;
        private boolean canSelfSelectReturn;
        private int returnOrderId;
        private int consigneeUserId;
        private boolean canSelect;
        private String cancelTimeStr;
        private String returnRouteText;

        private String unloadStayReason;
        /**
         * This field is a boxed Long, so it is null until set and can tell a missing value apart
         * from 0. Unboxing it into a long without a null check throws NullPointerException.
         */
        private Long unloadStayRemainingMinutes;
        private boolean unloadStayRestricted;

        public int getArrivalBatteryPower() {
            return arrivalBatteryPower;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public String getArrivedAt() {
            return arrivedAt;
        }

        public String getArrivedAtSimple() {
            return arrivedAtSimple;
        }

        public String getCallerUserName() {
            return callerUserName;
        }

        public String getCancelTimeStr() {
            return cancelTimeStr;
        }

        public int getConsigneeUserId() {
            return consigneeUserId;
        }

        public String getConsigneeUserName() {
            return consigneeUserName;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDeliverySiteName() {
            return deliverySiteName;
        }

        public String getDeliveryUserName() {
            return deliveryUserName;
        }

        public String getDepartureSiteName() {
            return departureSiteName;
        }

        public String getDestinationSiteName() {
            return destinationSiteName;
        }

        public String getDispatchedAt() {
            return dispatchedAt;
        }

        public String getDispatchedAtSimple() {
            return dispatchedAtSimple;
        }

        public double getEstimatedTotalDrivingDistance() {
            return estimatedTotalDrivingDistance;
        }

        public long getId() {
            return id;
        }

        public int getIsBooked() {
            return isBooked;
        }

        public String getOperationPurpose() {
            return operationPurpose;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getOrderTypeFront() {
            return orderTypeFront;
        }

        public int getResidenceTime() {
            return residenceTime;
        }

        public int getReturnOrderId() {
            return returnOrderId;
        }

        public String getReturnReservation() {
            return returnReservation;
        }

        public String getReturnRouteText() {
            return returnRouteText;
        }

        public String getShipperUserName() {
            return shipperUserName;
        }

        public String getSituationTime() {
            return situationTime;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusInfo() {
            return statusInfo;
        }

        public String getUnloadStayReason() {
            return unloadStayReason;
        }

        public Long getUnloadStayRemainingMinutes() {
            return unloadStayRemainingMinutes;
        }

        public String getUsingTimeStr() {
            return usingTimeStr;
        }

        public long getVehicleId() {
            return vehicleId;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public boolean isCanSelect() {
            return canSelect;
        }

        public boolean isCanSelfSelectReturn() {
            return canSelfSelectReturn;
        }

        public boolean isUnloadStayRestricted() {
            return unloadStayRestricted;
        }

        public void setArrivalBatteryPower(int arrivalBatteryPower) {
            this.arrivalBatteryPower = arrivalBatteryPower;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public void setArrivedAt(String arrivedAt) {
            this.arrivedAt = arrivedAt;
        }

        public void setArrivedAtSimple(String arrivedAtSimple) {
            this.arrivedAtSimple = arrivedAtSimple;
        }

        public void setCallerUserName(String callerUserName) {
            this.callerUserName = callerUserName;
        }

        public void setCanSelect(boolean canSelect) {
            this.canSelect = canSelect;
        }

        public void setCanSelfSelectReturn(boolean canSelfSelectReturn) {
            this.canSelfSelectReturn = canSelfSelectReturn;
        }

        public void setCancelTimeStr(String cancelTimeStr) {
            this.cancelTimeStr = cancelTimeStr;
        }

        public void setConsigneeUserId(int consigneeUserId) {
            this.consigneeUserId = consigneeUserId;
        }

        public void setConsigneeUserName(String consigneeUserName) {
            this.consigneeUserName = consigneeUserName;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDeliverySiteName(String deliverySiteName) {
            this.deliverySiteName = deliverySiteName;
        }

        public void setDeliveryUserName(String deliveryUserName) {
            this.deliveryUserName = deliveryUserName;
        }

        public void setDepartureSiteName(String departureSiteName) {
            this.departureSiteName = departureSiteName;
        }

        public void setDestinationSiteName(String destinationSiteName) {
            this.destinationSiteName = destinationSiteName;
        }

        public void setDispatchedAt(String dispatchedAt) {
            this.dispatchedAt = dispatchedAt;
        }

        public void setDispatchedAtSimple(String dispatchedAtSimple) {
            this.dispatchedAtSimple = dispatchedAtSimple;
        }

        public void setEstimatedTotalDrivingDistance(double estimatedTotalDrivingDistance) {
            this.estimatedTotalDrivingDistance = estimatedTotalDrivingDistance;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsBooked(int isBooked) {
            this.isBooked = isBooked;
        }

        public void setOperationPurpose(String operationPurpose) {
            this.operationPurpose = operationPurpose;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOrderTypeFront(int orderTypeFront) {
            this.orderTypeFront = orderTypeFront;
        }

        public void setResidenceTime(int residenceTime) {
            this.residenceTime = residenceTime;
        }

        public void setReturnOrderId(int returnOrderId) {
            this.returnOrderId = returnOrderId;
        }

        public void setReturnReservation(String returnReservation) {
            this.returnReservation = returnReservation;
        }

        public void setReturnRouteText(String returnRouteText) {
            this.returnRouteText = returnRouteText;
        }

        public void setShipperUserName(String shipperUserName) {
            this.shipperUserName = shipperUserName;
        }

        public void setSituationTime(String situationTime) {
            this.situationTime = situationTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusInfo(String statusInfo) {
            this.statusInfo = statusInfo;
        }

        public void setUnloadStayReason(String unloadStayReason) {
            this.unloadStayReason = unloadStayReason;
        }

        public void setUnloadStayRemainingMinutes(Long unloadStayRemainingMinutes) {
            this.unloadStayRemainingMinutes = unloadStayRemainingMinutes;
        }

        public void setUnloadStayRestricted(boolean unloadStayRestricted) {
            this.unloadStayRestricted = unloadStayRestricted;
        }

        public void setUsingTimeStr(String usingTimeStr) {
            this.usingTimeStr = usingTimeStr;
        }

        public void setVehicleId(long vehicleId) {
            this.vehicleId = vehicleId;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

    }
}
