/*
 * Models one page of task records with paging counters and a list of RecordsBean. Each record adds
 * to the car and task fields an int mile, a task number and type, a boolean flag and a list of
 * DetailsBean entries. Each DetailsBean holds destination, site, driver, timing, distance and
 * status fields. Every getter here returns its field exactly as stored, so any String or object
 * getter can return null, and an int reads as 0 when it was never set. No method checks or links
 * values across fields.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class MyCarTaskModel implements BaseModel {

    /**
     * current, pages, size and total are separate ints with no link among them or to records; a
     * total of 0 with a non-empty records list is accepted.
     */
    private int current;
    private boolean hitCount;
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * Null until setRecords runs; getRecords returns this same list, so a caller that adds to it
     * changes this model.
     */
    private ArrayList<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * A single task; all of its object fields start null, including the three nested beans and
     * details, so each must be checked before use.
     */
    public static class RecordsBean implements BaseModel {

        /**
         * carId here is an int, while ecCarId is a String; both are stored with no check.
         */
        private int carId;
        private CommonDetailVOBean commonDetailVO;
        private String departurePerson;
        /**
         * departureTime is kept as text; nothing parses it, so its format is whatever the setter
         * received.
         */
        private String departureTime;
        private String ecCarId;
        private String endUserName;
        /**
         * mile is an int, so a fractional value cannot be stored; the setter does no rounding and
         * keeps what it is given.
         */
        private int mile;
        private Ongoing1DetailVOBean ongoing1DetailVO;
        private Ongoing2DetailVOBean ongoing2DetailVO;
        /**
         * startUserName, endUserName and departurePerson are independent strings with no check
         * that they agree.
         */
        private String startUserName;
        private int taskId;
        /**
         * taskNo is a String kept alongside the int taskId; the code keeps them apart and never
         * derives one from the other.
         */
        private String taskNo;
        private int taskStatus;
        /**
         * taskStatus and taskType are raw ints; no value is rejected, and a record reports 0 for
         * either if its setter is never called.
         */
        private int taskType;
        /**
         * Its accessors are named isIsDaiNa and setIsDaiNa, so code or tools that match on method
         * names must use these exact spellings.
         */
        private boolean isDaiNa;
        /**
         * Null until set; getDetails returns the stored list itself, so an empty list and a
         * missing one are two different states for callers.
         */
        private ArrayList<DetailsBean> details;

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public CommonDetailVOBean getCommonDetailVO() {
            return commonDetailVO;
        }

        public void setCommonDetailVO(CommonDetailVOBean commonDetailVO) {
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

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        /**
         * Returns the stored flag, which stays false until setIsDaiNa(true) is called.
         */
        public boolean isIsDaiNa() {
            return isDaiNa;
        }

        public void setIsDaiNa(boolean isDaiNa) {
            this.isDaiNa = isDaiNa;
        }

        public ArrayList<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(ArrayList<DetailsBean> details) {
            this.details = details;
        }

        /**
         * Same three string fields as the task list model's version, but getPassNumStr here
         * returns the field directly, so a missing value reads as null rather than an empty
         * string.
         */
        public static class CommonDetailVOBean implements BaseModel {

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
         * Has no isEmpty helper and no empty-string fallbacks; each getter can return null, so
         * callers that show these values must guard them.
         */
        public static class Ongoing1DetailVOBean implements BaseModel {

            private String arrivalTimeStr;
            private String destination;
            private String remainingDistanceStr;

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
        }

        /**
         * An entry in a record's details list; it repeats carId, ecCarId, taskNo and taskStatus
         * from the enclosing record, and nothing keeps the two copies equal when either is set.
         */
        public static class DetailsBean implements BaseModel {

            /**
             * arrivalTime and startTime are plain strings; no format is parsed or checked, so
             * comparing them as times is left to the caller.
             */
            private String arrivalTime;
            private int carId;
            private String destinationAccount;
            /**
             * destinationId, destinationType and destinationUuid are ints, separate from the
             * strings destinationAccount, destinationName and destinationUserName; none are
             * validated.
             */
            private int destinationId;
            private String destinationName;
            private int destinationType;
            private String destinationUserName;
            private int destinationUuid;
            /**
             * driver is a free string with no link to carId or ecCarId.
             */
            private String driver;
            /**
             * drivingDistance and drivingTime are whole numbers with no unit fixed in code; a
             * value of 0 cannot be told apart from one that was never set.
             */
            private int drivingDistance;
            private int drivingTime;
            private String ecCarId;
            /**
             * id is this entry's own int, distinct from siteId and destinationId; duplicate ids
             * across entries in details are not detected.
             */
            private int id;
            /**
             * operationSource is a raw int code with no mapping here.
             */
            private int operationSource;
            /**
             * siteId and siteName are set separately, so changing siteId does not update siteName.
             */
            private int siteId;
            private String siteName;
            private String startTime;
            private String taskNo;
            private int taskStatus;
            /**
             * updateAccount is stored as given and may be null.
             */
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

            public int getDestinationType() {
                return destinationType;
            }

            public void setDestinationType(int destinationType) {
                this.destinationType = destinationType;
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

            public String getDriver() {
                return driver;
            }

            public void setDriver(String driver) {
                this.driver = driver;
            }

            public int getDrivingDistance() {
                return drivingDistance;
            }

            public void setDrivingDistance(int drivingDistance) {
                this.drivingDistance = drivingDistance;
            }

            public int getDrivingTime() {
                return drivingTime;
            }

            public void setDrivingTime(int drivingTime) {
                this.drivingTime = drivingTime;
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
         * Like Ongoing1DetailVOBean here, both getters return the stored value unchanged, so
         * getStayTime can return null.
         */
        public static class Ongoing2DetailVOBean implements BaseModel {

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
}
