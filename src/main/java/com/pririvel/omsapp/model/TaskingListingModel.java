/*
 * Carries one task as listed: task-level identity, status, car and mileage, the people and
 * departure details, three optional detail beans and a list of per-stop details. Every class here
 * is a plain holder whose getters return exactly what the matching setter stored, with no checks
 * or conversion. Ongoing1DetailVOBean and CommonDetailVOBean start their string fields at "0", so
 * a reader gets "0" rather than null until a setter replaces it. The nested beans and the list are
 * held by reference, so a caller that changes a returned list or bean changes this model too.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class TaskingListingModel implements BaseModel {

    /**
     * Numeric key of the task; taskNo below is a separate string form, and nothing here keeps the
     * two in step.
     */
    private int taskId;
    private String taskNo;
    private int taskType;
    private boolean isOpen;
    /**
     * Task-level status code; each DetailsBean also carries its own taskStatus, and this class
     * never derives one from the other.
     */
    private int taskStatus;
    /**
     * The car appears twice, as the int carId and the string ecCarId; they are set independently
     * and never checked against each other.
     */
    private int carId;
    private String ecCarId;
    private int mile;
    /**
     * Each of these three beans is null until its setter runs, so a caller must check the bean
     * itself for null; the "0" defaults inside two of them only help once a bean exists.
     */
    private Ongoing1DetailVOBean ongoing1DetailVO;
    private Ongoing2DetailVOBean ongoing2DetailVO;
    private CommonDetailVOBean commonDetailVO;
    /**
     * Per-stop rows; null until setDetails is called, and an empty list is stored as given.
     */
    private List<DetailsBean> details;
    private String startUserName;
    private String endUserName;
    private String departurePerson;
    private String departureTime;
    /**
     * Read through isIsDaiNa and written through setIsDaiNa, keeping the field's is prefix in both
     * accessor names.
     */
    private boolean isDaiNa;//true-待纳
    /**
     * Initialised to false explicitly, the same value Java gives an unset boolean, so a new model
     * reports false until setShowTag(true) is called.
     */
    private boolean isShowTag = false;

    public String getStartUserName() {
        return startUserName;
    }

    public void setStartUserName(String startUserName) {
        this.startUserName = startUserName;
    }

    public String getEndUserName() {
        return endUserName;
    }

    public void setEndUserName(String endUserName) {
        this.endUserName = endUserName;
    }

    public String getDeparturePerson() {
        return departurePerson;
    }

    public void setDeparturePerson(String departurePerson) {
        this.departurePerson = departurePerson;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    /**
     * This accessor pair follows the JavaBeans pattern for a property named showTag, unlike
     * isIsOpen and isIsDaiNa, whose names keep the field's is prefix and so map to properties
     * named isOpen and isDaiNa.
     */
    public boolean isShowTag() {
        return isShowTag;
    }

    public void setShowTag(boolean showTag) {
        isShowTag = showTag;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    /**
     * The doubled is prefix comes from the field name isOpen; code that looks this property up by
     * accessor name must use isIsOpen and setIsOpen exactly.
     */
    public boolean isIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getEcCarId() {
        return ecCarId;
    }

    public void setEcCarId(String ecCarId) {
        this.ecCarId = ecCarId;
    }

    public int getMile() {
        return mile;
    }

    public void setMile(int mile) {
        this.mile = mile;
    }

    public Ongoing1DetailVOBean getOngoing1DetailVO() {
        return ongoing1DetailVO;
    }

    public void setOngoing1DetailVO(Ongoing1DetailVOBean ongoing1DetailVO) {
        this.ongoing1DetailVO = ongoing1DetailVO;
    }

    public Ongoing2DetailVOBean getOngoing2DetailVO() {
        return ongoing2DetailVO;
    }

    public void setOngoing2DetailVO(Ongoing2DetailVOBean ongoing2DetailVO) {
        this.ongoing2DetailVO = ongoing2DetailVO;
    }

    public CommonDetailVOBean getCommonDetailVO() {
        return commonDetailVO;
    }

    public void setCommonDetailVO(CommonDetailVOBean commonDetailVO) {
        this.commonDetailVO = commonDetailVO;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * edits this model's details.
     */
    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show up here.
     */
    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public boolean isIsDaiNa() {
        return isDaiNa;
    }

    public void setIsDaiNa(boolean isDaiNa) {
        this.isDaiNa = isDaiNa;
    }

    /**
     * Figures held as ready-made strings; three of them default to "0", while destination has no
     * default and starts as null.
     */
    public static class Ongoing1DetailVOBean implements BaseModel {

        private String arrivalTimeStr = "0";
        private String destination;
        private String remainingDistanceStr = "0";
        private String remainingTimeStr = "0";

        public String getArrivalTimeStr() {
            return arrivalTimeStr;
        }

        public void setArrivalTimeStr(String arrivalTimeStr) {
            this.arrivalTimeStr = arrivalTimeStr;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getDestination() {
            return destination;
        }

        public String getRemainingDistanceStr() {
            return remainingDistanceStr;
        }

        public void setRemainingDistanceStr(String remainingDistanceStr) {
            this.remainingDistanceStr = remainingDistanceStr;
        }

        public String getRemainingTimeStr() {
            return remainingTimeStr;
        }

        public void setRemainingTimeStr(String remainingTimeStr) {
            this.remainingTimeStr = remainingTimeStr;
        }
    }

    /**
     * Holds a stay place and time as strings with no defaults, so both read as null until set; the
     * stay time is neither parsed nor checked.
     */
    public static class Ongoing2DetailVOBean implements BaseModel {
        /**
         * stayPlace : 水晶之城
         * stayTime : 1258
         */

        private String stayPlace;
        private String stayTime;

        public String getStayPlace() {
            return stayPlace;
        }

        public void setStayPlace(String stayPlace) {
            this.stayPlace = stayPlace;
        }

        public String getStayTime() {
            return stayTime;
        }

        public void setStayTime(String stayTime) {
            this.stayTime = stayTime;
        }
    }

    /**
     * Driving distance, driving time and pass count are kept as strings, each defaulting to "0",
     * so a bean built without those values still returns a non-null string.
     */
    public static class CommonDetailVOBean implements BaseModel {

        private String drivingDistanceStr = "0";
        private String drivingTimeStr = "0";
        private String passNumStr = "0";

        public String getDrivingDistanceStr() {
            return drivingDistanceStr;
        }

        public void setDrivingDistanceStr(String drivingDistanceStr) {
            this.drivingDistanceStr = drivingDistanceStr;
        }

        public String getDrivingTimeStr() {
            return drivingTimeStr;
        }

        public void setDrivingTimeStr(String drivingTimeStr) {
            this.drivingTimeStr = drivingTimeStr;
        }

        public String getPassNumStr() {
            return passNumStr;
        }

        public void setPassNumStr(String passNumStr) {
            this.passNumStr = passNumStr;
        }
    }

    /**
     * One row of the details list, carrying its own id, task number, destination and site data,
     * car, driver and timing for that stop.
     */
    public static class DetailsBean implements BaseModel {

        private int id;
        private String taskNo;
        private String destinationName;
        private String siteName;
        private int destinationType;
        private int destinationId;
        private int operationSource;
        private String destinationAccount;
        private String destinationUserName;
        /**
         * Unlike the String account and user name above it, destinationUuid is an int, so an unset
         * value reads as 0 rather than null.
         */
        private int destinationUuid;
        private int siteId;
        private int carId;
        /**
         * As at the task level, the car is held both as the int carId and the string ecCarId, with
         * no link between them enforced.
         */
        private String ecCarId;
        private String driver;
        private String updateAccount;
        private int taskStatus;
        /**
         * Start and arrival times are plain strings, stored and returned without parsing, so their
         * format is whatever the setter was given.
         */
        private String startTime;
        private String arrivalTime;
        /**
         * Driving time and distance are ints here, whereas CommonDetailVOBean keeps driving
         * figures as strings; this class has no conversion between them.
         */
        private int drivingTime;
        private int drivingDistance;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }

        public String getDestinationName() {
            return destinationName;
        }

        public void setDestinationName(String destinationName) {
            this.destinationName = destinationName;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public int getDestinationType() {
            return destinationType;
        }

        public void setDestinationType(int destinationType) {
            this.destinationType = destinationType;
        }

        public int getDestinationId() {
            return destinationId;
        }

        public void setDestinationId(int destinationId) {
            this.destinationId = destinationId;
        }

        public int getOperationSource() {
            return operationSource;
        }

        public void setOperationSource(int operationSource) {
            this.operationSource = operationSource;
        }

        public String getDestinationAccount() {
            return destinationAccount;
        }

        public void setDestinationAccount(String destinationAccount) {
            this.destinationAccount = destinationAccount;
        }

        public String getDestinationUserName() {
            return destinationUserName;
        }

        public void setDestinationUserName(String destinationUserName) {
            this.destinationUserName = destinationUserName;
        }

        public int getDestinationUuid() {
            return destinationUuid;
        }

        public void setDestinationUuid(int destinationUuid) {
            this.destinationUuid = destinationUuid;
        }

        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public String getEcCarId() {
            return ecCarId;
        }

        public void setEcCarId(String ecCarId) {
            this.ecCarId = ecCarId;
        }

        public String getDriver() {
            return driver;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public String getUpdateAccount() {
            return updateAccount;
        }

        public void setUpdateAccount(String updateAccount) {
            this.updateAccount = updateAccount;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public int getDrivingTime() {
            return drivingTime;
        }

        public void setDrivingTime(int drivingTime) {
            this.drivingTime = drivingTime;
        }

        public int getDrivingDistance() {
            return drivingDistance;
        }

        public void setDrivingDistance(int drivingDistance) {
            this.drivingDistance = drivingDistance;
        }
    }
}
