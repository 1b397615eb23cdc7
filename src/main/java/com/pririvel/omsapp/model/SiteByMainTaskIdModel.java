/*
 * Holds the data for one main task: identifiers, task number and status, people and times, an
 * integer mileage, three nested groups of display text and a list of DetailsBean rows. Every type
 * here is a mutable bean whose getters and setters only read and write fields. The one exception
 * is Ongoing1DetailVOBean.isEmpty, which checks its three strings together. The nested classes are
 * static, so each can be built and filled on its own and attached through the outer setters in any
 * order.
 */
package com.pririvel.omsapp.model;

import android.text.TextUtils;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * A fresh instance has null for every object field, 0 for each int and false for isDaiNa until the
 * setters run. No setter validates or rejects a value, so negative or out-of-range status and
 * mileage pass through unchanged.
 */
public class SiteByMainTaskIdModel implements BaseModel {

    private CommonDetailVOBean commonDetailVO;
    private String departurePerson;
    private String departureTime;
    /**
     * A car identifier kept as a String alongside the int carId. The two are set independently,
     * and nothing here checks that they agree with each other.
     */
    private String ecCarId;
    private String endUserName;
    /**
     * Held as an int, so it carries whole units only and cannot keep a fractional part.
     */
    private int mile;
    /**
     * The two ongoing groups are separate objects and either may be null. Only
     * Ongoing1DetailVOBean offers an isEmpty check for the case where the object exists but holds
     * no text.
     */
    private Ongoing1DetailVOBean ongoing1DetailVO;
    private Ongoing2DetailVOBean ongoing2DetailVO;
    private String startUserName;
    private int taskId;
    private String taskNo;
    /**
     * A raw int status code; this model defines no constants or checks for its values.
     */
    private int taskStatus;
    /**
     * The accessor pair for this flag is isIsDaiNa and setIsDaiNa. Under JavaBeans naming they
     * describe a property called isDaiNa, so renaming them changes what reflection-based tools
     * see.
     */
    private boolean isDaiNa;
    private int carId;
    /**
     * Per-row records. Each DetailsBean carries its own carId, ecCarId, taskNo and taskStatus,
     * which are not tied to this object's fields of the same names.
     */
    private ArrayList<DetailsBean> details;

    public int getCarId() {
        return carId;
    }

    public CommonDetailVOBean getCommonDetailVO() {
        return commonDetailVO;
    }

    public String getDeparturePerson() {
        return departurePerson;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes rows changes
     * this model; it is null if setDetails was never called.
     */
    public ArrayList<DetailsBean> getDetails() {
        return details;
    }

    public String getEcCarId() {
        return ecCarId;
    }

    public String getEndUserName() {
        return endUserName;
    }

    public int getMile() {
        return mile;
    }

    public Ongoing1DetailVOBean getOngoing1DetailVO() {
        return ongoing1DetailVO;
    }

    public Ongoing2DetailVOBean getOngoing2DetailVO() {
        return ongoing2DetailVO;
    }

    public String getStartUserName() {
        return startUserName;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public boolean isIsDaiNa() {
        return isDaiNa;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setCommonDetailVO(CommonDetailVOBean commonDetailVO) {
        this.commonDetailVO = commonDetailVO;
    }

    public void setDeparturePerson(String departurePerson) {
        this.departurePerson = departurePerson;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up through getDetails.
     */
    public void setDetails(ArrayList<DetailsBean> details) {
        this.details = details;
    }

    public void setEcCarId(String ecCarId) {
        this.ecCarId = ecCarId;
    }

    public void setEndUserName(String endUserName) {
        this.endUserName = endUserName;
    }

    public void setIsDaiNa(boolean isDaiNa) {
        this.isDaiNa = isDaiNa;
    }

    public void setMile(int mile) {
        this.mile = mile;
    }

    public void setOngoing1DetailVO(Ongoing1DetailVOBean ongoing1DetailVO) {
        this.ongoing1DetailVO = ongoing1DetailVO;
    }

    public void setOngoing2DetailVO(Ongoing2DetailVOBean ongoing2DetailVO) {
        this.ongoing2DetailVO = ongoing2DetailVO;
    }

    public void setStartUserName(String startUserName) {
        this.startUserName = startUserName;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * Three text values grouped together. Nothing here parses or formats them, and each is null
     * until set.
     */
    public static class CommonDetailVOBean implements BaseModel{

        private String drivingDistanceStr;
        private String drivingTimeStr;
        private String passNumStr;

        public String getDrivingDistanceStr() {
            return drivingDistanceStr;
        }

        public String getDrivingTimeStr() {
            return drivingTimeStr;
        }

        public String getPassNumStr() {
            return passNumStr;
        }

        public void setDrivingDistanceStr(String drivingDistanceStr) {
            this.drivingDistanceStr = drivingDistanceStr;
        }

        public void setDrivingTimeStr(String drivingTimeStr) {
            this.drivingTimeStr = drivingTimeStr;
        }

        public void setPassNumStr(String passNumStr) {
            this.passNumStr = passNumStr;
        }

    }

    public static class Ongoing1DetailVOBean implements BaseModel{

        private String arrivalTimeStr;
        private String destination;
        private String remainingDistanceStr;

        public String getArrivalTimeStr() {
            return arrivalTimeStr;
        }

        public String getDestination() {
            return destination;
        }

        public String getRemainingDistanceStr() {
            return remainingDistanceStr;
        }

        //是否全部为空
        public boolean isEmpty(){
            // TextUtils.isEmpty is true for null or a zero-length string, so this returns true
            // only when all three fields are null or empty, and a single space in any field counts
            // as content. Example: destination " " with the other two null gives false, while all
            // three null gives true.
            return TextUtils.isEmpty(arrivalTimeStr) && TextUtils.isEmpty(destination) && TextUtils.isEmpty(remainingDistanceStr);
        }

        public void setArrivalTimeStr(String arrivalTimeStr) {
            this.arrivalTimeStr = arrivalTimeStr;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public void setRemainingDistanceStr(String remainingDistanceStr) {
            this.remainingDistanceStr = remainingDistanceStr;
        }
    }

    /**
     * Unlike Ongoing1DetailVOBean, this group has no emptiness check, so a caller must test
     * stayPlace and stayTime itself.
     */
    public static class Ongoing2DetailVOBean implements BaseModel{

        private String stayPlace;
        private String stayTime;

        public String getStayPlace() {
            return stayPlace;
        }

        public String getStayTime() {
            return stayTime;
        }

        public void setStayPlace(String stayPlace) {
            this.stayPlace = stayPlace;
        }

        public void setStayTime(String stayTime) {
            this.stayTime = stayTime;
        }
    }

    /**
     * One row of the details list. Ints default to 0 and Strings to null when never set, so a zero
     * id or siteId cannot be told apart from an unset one here.
     */
    public static class DetailsBean implements BaseModel{

        /**
         * Time values are kept as Strings, and no parsing or ordering check links arrivalTime and
         * startTime.
         */
        private String arrivalTime;
        private int carId;
        private String destinationAccount;
        private int destinationId;
        private String destinationName;
        /**
         * destinationType and operationSource are bare int codes with no constants or validation
         * in this model.
         */
        private int destinationType;
        private String destinationUserName;
        private int destinationUuid;
        private String driver;
        /**
         * drivingDistance and drivingTime are text here, while the outer model keeps mile as an
         * int; this code derives neither from the other.
         */
        private String drivingDistance;
        private String drivingTime;
        private String ecCarId;
        private int id;
        private int operationSource;
        private int siteId;
        private String siteName;
        private String startTime;
        private String taskNo;
        private int taskStatus;
        private String updateAccount;

        public String getArrivalTime() {
            return arrivalTime;
        }

        public int getCarId() {
            return carId;
        }

        public String getDestinationAccount() {
            return destinationAccount;
        }

        public int getDestinationId() {
            return destinationId;
        }

        public String getDestinationName() {
            return destinationName;
        }

        public int getDestinationType() {
            return destinationType;
        }

        public String getDestinationUserName() {
            return destinationUserName;
        }

        public int getDestinationUuid() {
            return destinationUuid;
        }

        public String getDriver() {
            return driver;
        }

        public String getDrivingDistance() {
            return drivingDistance;
        }

        public String getDrivingTime() {
            return drivingTime;
        }

        public String getEcCarId() {
            return ecCarId;
        }

        public int getId() {
            return id;
        }

        public int getOperationSource() {
            return operationSource;
        }

        public int getSiteId() {
            return siteId;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getUpdateAccount() {
            return updateAccount;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public void setDestinationAccount(String destinationAccount) {
            this.destinationAccount = destinationAccount;
        }

        public void setDestinationId(int destinationId) {
            this.destinationId = destinationId;
        }

        public void setDestinationName(String destinationName) {
            this.destinationName = destinationName;
        }

        public void setDestinationType(int destinationType) {
            this.destinationType = destinationType;
        }

        public void setDestinationUserName(String destinationUserName) {
            this.destinationUserName = destinationUserName;
        }

        public void setDestinationUuid(int destinationUuid) {
            this.destinationUuid = destinationUuid;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public void setDrivingDistance(String drivingDistance) {
            this.drivingDistance = drivingDistance;
        }

        public void setDrivingTime(String drivingTime) {
            this.drivingTime = drivingTime;
        }

        public void setEcCarId(String ecCarId) {
            this.ecCarId = ecCarId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOperationSource(int operationSource) {
            this.operationSource = operationSource;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setUpdateAccount(String updateAccount) {
            this.updateAccount = updateAccount;
        }
    }
}
