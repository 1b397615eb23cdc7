/*
 * Holds one page of order records in the same outer shape as SelectPageByUserModel: page counters,
 * two cursor strings and a list of its own RecordsBean entries. This RecordsBean lacks isBooked,
 * returnReservation, canSelect, canSelfSelectReturn, returnOrderId and returnRouteText. It adds a
 * delivery user id, a second remaining-stay count, a cancel reason and three permission-style
 * flags. All members are bare getters and setters with no validation or derived values.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class SelectPageByUserModelNormalCallCar implements BaseModel {

    /**
     * current : 1
     * records : [{"arrivalTime":"2022-01-27 16:52:48","createdAt":"2022-01-27 16:48:54","departureSiteName":"庄家坊","destinationSiteName":"西辽河","id":1113433370626912256,"operationPurpose":"测试下","orderNo":"800024602320","orderType":1,"orderTypeFront":1,"residenceTime":2,"situationTime":"2022-01-27 00:00","status":6,"statusInfo":"还车中","usingTimeStr":"2022-01-27 16:47 2022-03-01 16:47","vehicleId":1113676187387993089}]
     * scrollId : null
     * size : 10
     * sortCursor : null
     * total : 10
     */

    private int current;
    /**
     * This sample shows scrollId and sortCursor as null, while the sibling model's sample shows
     * them empty. A caller reading either model has to cover both null and empty.
     */
    private String scrollId;
    /**
     * The sample has total 10 but only one entry in records, so total cannot be read as the length
     * of records; nothing here relates the two.
     */
    private int size;
    private String sortCursor;
    private int total;
    /**
     * records is null until setRecords runs. getRecords returns this same reference, so changes
     * made through it alter the model.
     */
    private ArrayList<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public ArrayList<SelectPageByUserModelNormalCallCar.RecordsBean> getRecords() {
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
     * Keeps the caller's list reference without copying, so later edits to that list are visible
     * here.
     */
    public void setRecords(ArrayList<SelectPageByUserModelNormalCallCar.RecordsBean> records) {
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
     * The class is static and distinct from SelectPageByUserModel.RecordsBean, although both have
     * the same simple name. Moving data between the two means copying the shared fields one by
     * one, and fields that exist in only one class have no counterpart.
     */
    public static class RecordsBean implements BaseModel {
        /**
         * arrivalTime : 2022-01-27 16:52:48
         * createdAt : 2022-01-27 16:48:54
         * departureSiteName : 庄家坊
         * destinationSiteName : 西辽河
         * id : 1113433370626912256
         * operationPurpose : 测试下
         * orderNo : 800024602320
         * orderType : 1
         * orderTypeFront : 1
         * residenceTime : 2
         * situationTime : 2022-01-27 00:00
         * status : 6
         * statusInfo : 还车中
         * usingTimeStr : 2022-01-27 16:47 2022-03-01 16:47
         * vehicleId : 1113676187387993089
         */

        private String arrivalTime;
        private String callerUserName;
        private String createdAt;
        private String departureSiteName;
        private String destinationSiteName;
        /**
         * id and vehicleId need long; the sample id 1113433370626912256 is far above the int
         * maximum of 2147483647.
         */
        private long id;
        private String operationPurpose;
        /**
         * The sample orderNo here has 12 digits while the sibling sample has 18, so code must not
         * assume a fixed length.
         */
        private String orderNo;
        private int orderType;
        private int orderTypeFront;
        private int residenceTime;
        private String situationTime;
        private int status;
        private String statusInfo;
        /**
         * The sample value holds a start and an end date-time joined by a space, more than a month
         * apart. Splitting it on spaces gives four parts.
         */
        private String usingTimeStr;
        private long vehicleId;
        private String vehicleNo;
        private int arrivalBatteryPower; // 到达地剩余电量百分比
        private String shipperUserName;//寄件人（姓名）
        private String consigneeUserName;//收件人（姓名）
        private String deliverySiteName;//送车点姓名
        private String deliveryUserName;//送车员姓名

        /**
         * deliveryUserId is not in the sample and is stored apart from deliveryUserName, so
         * setting one never fills the other. An unset id reads 0.
         */
        private int deliveryUserId;//送车员id
        private String arrivedAt;
        private String dispatchedAt;

        private double estimatedTotalDrivingDistance;

        private String arrivedAtSimple;
        private String dispatchedAtSimple;
        private int consigneeUserId;


        private String unloadStayReason;
        /**
         * Both remaining-minute fields are boxed Longs, so either may be null. Check for null
         * before unboxing, or a NullPointerException follows; null and 0 are distinct values here.
         */
        private Long unloadStayRemainingMinutes;  // 还车点停留中：剩余停留时间 ,单位分钟
        private Long callStayRemainingMinutes;  //用车点停留中：剩余停留时间 ,单位分钟
        private boolean unloadStayRestricted;//还车点停留中：是否限制停留时间
        private String cancelReason; //取消原因
        /**
         * The field is named isHubSite, but its accessors are isHubSite() and setHubSite, which
         * bean introspection reports as a property called hubSite. Field-based mapping and
         * accessor-based mapping therefore see different names.
         */
        private boolean isHubSite;//是否枢纽点
        private boolean canRemoteControl;//是否可远程控车
        /**
         * These flags are primitive booleans, so an unset value reads false, the same as an
         * explicit false.
         */
        private boolean canCancelBooking;//是否可取消运力预约
        /**
         * cancelTimeStr and cancelReason are independent strings and stay null until their setters
         * run.
         */
        private String cancelTimeStr;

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

        /**
         * May return null, since the field is a boxed Long with no default.
         */
        public Long getCallStayRemainingMinutes() {
            return callStayRemainingMinutes;
        }

        public String getCallerUserName() {
            return callerUserName;
        }

        public String getCancelReason() {
            return cancelReason;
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

        public int getDeliveryUserId() {
            return deliveryUserId;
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

        public boolean isCanCancelBooking() {
            return canCancelBooking;
        }

        public boolean isCanRemoteControl() {
            return canRemoteControl;
        }

        public boolean isHubSite() {
            return isHubSite;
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

        public void setCallStayRemainingMinutes(Long callStayRemainingMinutes) {
            this.callStayRemainingMinutes = callStayRemainingMinutes;
        }

        public void setCallerUserName(String callerUserName) {
            this.callerUserName = callerUserName;
        }

        public void setCanCancelBooking(boolean canCancelBooking) {
            this.canCancelBooking = canCancelBooking;
        }

        public void setCanRemoteControl(boolean canRemoteControl) {
            this.canRemoteControl = canRemoteControl;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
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

        public void setDeliveryUserId(int deliveryUserId) {
            this.deliveryUserId = deliveryUserId;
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

        /**
         * No "this." is needed because the parameter name hubSite differs from the field name
         * isHubSite, so nothing is shadowed.
         */
        public void setHubSite(boolean hubSite) {
            isHubSite = hubSite;
        }

        public void setId(long id) {
            this.id = id;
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
