/*
 * Holds the detail view of one task: top-level task fields, a list of detail entries, and three
 * nested objects holding only strings plus one boolean. Every class here implements Serializable,
 * so the whole graph can pass through Java serialization. That requires each object held in a
 * field to be serializable as well. The nested classes are static, so they carry no hidden
 * reference to an outer instance. All methods are plain accessors. Nested objects and lists stay
 * null until set, so a chained call such as getCommonDetailVO().getPassNumStr() needs a null
 * check.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Changing its
 * fields or non-private methods therefore stops copies serialized before the change from reading
 * back. The same holds for each nested class.
 */
public class MyTaskDetailesModel implements BaseModel, Serializable {

    private MyTaskDetailesModel.CommonDetailVOBean commonDetailVO;
    private String departurePerson;
    private String departureTime;
    /**
     * ArrayList is itself serializable, and its DetailsBean entries are too, so the list survives
     * serialization whole.
     */
    private ArrayList<MyTaskDetailesModel.DetailsBean> details;
    /**
     * Each DetailsBean has its own ecCarId; the copies are set separately and nothing keeps them
     * equal.
     */
    private String ecCarId;
    private String endUserName;
    /**
     * A double with no unit stated in the class; it is 0.0 when unset.
     */
    private double mile;
    private MyTaskDetailesModel.Ongoing1DetailVOBean ongoing1DetailVO;
    private MyTaskDetailesModel.Ongoing2DetailVOBean ongoing2DetailVO;
    private String startUserName;
    /**
     * taskId is an int and taskNo a String; they are set separately and nothing here keeps them
     * consistent.
     */
    private int taskId;
    private String taskNo;
    /**
     * Independent of the taskStatus in each DetailsBean; setting one does not change the others.
     */
    private int taskStatus;
    /**
     * Because the field name starts with is, the getter becomes isIsDaiNa. JavaBeans introspection
     * maps it and setIsDaiNa to a property named isDaiNa, so renaming either accessor changes the
     * property name that tools see.
     */
    private boolean isDaiNa;

    public MyTaskDetailesModel.CommonDetailVOBean getCommonDetailVO() {
        return commonDetailVO;
    }

    public void setCommonDetailVO(MyTaskDetailesModel.CommonDetailVOBean commonDetailVO) {
        this.commonDetailVO = commonDetailVO;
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

    public ArrayList<MyTaskDetailesModel.DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<MyTaskDetailesModel.DetailsBean> details) {
        this.details = details;
    }

    public String getEcCarId() {
        return ecCarId;
    }

    public void setEcCarId(String ecCarId) {
        this.ecCarId = ecCarId;
    }

    public String getEndUserName() {
        return endUserName;
    }

    public void setEndUserName(String endUserName) {
        this.endUserName = endUserName;
    }

    public double getMile() {
        return mile;
    }

    public void setMile(double mile) {
        this.mile = mile;
    }

    public MyTaskDetailesModel.Ongoing1DetailVOBean getOngoing1DetailVO() {
        return ongoing1DetailVO;
    }

    public void setOngoing1DetailVO(MyTaskDetailesModel.Ongoing1DetailVOBean ongoing1DetailVO) {
        this.ongoing1DetailVO = ongoing1DetailVO;
    }

    public MyTaskDetailesModel.Ongoing2DetailVOBean getOngoing2DetailVO() {
        return ongoing2DetailVO;
    }

    public void setOngoing2DetailVO(MyTaskDetailesModel.Ongoing2DetailVOBean ongoing2DetailVO) {
        this.ongoing2DetailVO = ongoing2DetailVO;
    }

    public String getStartUserName() {
        return startUserName;
    }

    public void setStartUserName(String startUserName) {
        this.startUserName = startUserName;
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

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public boolean isIsDaiNa() {
        return isDaiNa;
    }

    public void setIsDaiNa(boolean isDaiNa) {
        this.isDaiNa = isDaiNa;
    }

    /**
     * All three values are strings only, so any numeric value in them must be parsed by the
     * caller.
     */
    public static class CommonDetailVOBean implements BaseModel, Serializable {

        private String drivingDistanceStr;
        private String drivingTimeStr;
        private String passNumStr;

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
     * One entry of the details list. Its ids are ints (destinationUuid included), so none can
     * exceed Integer.MAX_VALUE, and each reads 0 when unset.
     */
    public static class DetailsBean implements BaseModel, Serializable {

        /**
         * Both time fields are strings and are not parsed here; comparing them as strings orders
         * them by character.
         */
        private String arrivalTime;
        private int carId;
        private String destinationAccount;
        private int destinationId;
        private String destinationName;
        private String destinationUserName;
        private int destinationUuid;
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

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public String getDestinationAccount() {
            return destinationAccount;
        }

        public void setDestinationAccount(String destinationAccount) {
            this.destinationAccount = destinationAccount;
        }

        public int getDestinationId() {
            return destinationId;
        }

        public void setDestinationId(int destinationId) {
            this.destinationId = destinationId;
        }

        public String getDestinationName() {
            return destinationName;
        }

        public void setDestinationName(String destinationName) {
            this.destinationName = destinationName;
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

        public String getEcCarId() {
            return ecCarId;
        }

        public void setEcCarId(String ecCarId) {
            this.ecCarId = ecCarId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOperationSource() {
            return operationSource;
        }

        public void setOperationSource(int operationSource) {
            this.operationSource = operationSource;
        }

        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getUpdateAccount() {
            return updateAccount;
        }

        public void setUpdateAccount(String updateAccount) {
            this.updateAccount = updateAccount;
        }
    }

    /**
     * Three strings and one flag, all set separately, with no checks between them.
     */
    public static class Ongoing1DetailVOBean implements BaseModel, Serializable {

        private String arrivalTimeStr;
        private String destination;
        private String remainingDistanceStr;
        /**
         * A primitive flag that reads false unless set. isEmpty is an ordinary getter for this
         * field and does not look at the other fields.
         */
        private boolean empty;

        public String getArrivalTimeStr() {
            return arrivalTimeStr;
        }

        public void setArrivalTimeStr(String arrivalTimeStr) {
            this.arrivalTimeStr = arrivalTimeStr;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getRemainingDistanceStr() {
            return remainingDistanceStr;
        }

        public void setRemainingDistanceStr(String remainingDistanceStr) {
            this.remainingDistanceStr = remainingDistanceStr;
        }

        public boolean isEmpty() {
            return empty;
        }

        public void setEmpty(boolean empty) {
            this.empty = empty;
        }
    }

    /**
     * Two strings, null until set, with no checks.
     */
    public static class Ongoing2DetailVOBean implements BaseModel, Serializable {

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
}
