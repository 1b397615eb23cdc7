/*
 * Holds one page of task records with the same paging counters as the car list model. The outer
 * class carries position and totals. Each RecordsBean describes one task: its car, people, status,
 * type, three optional summary objects (CommonDetailVOBean, Ongoing1DetailVOBean,
 * Ongoing2DetailVOBean) and a list of DetailsBean entries. Every class is a getter/setter holder
 * with no logic, so no value is derived, checked or kept in step with another. Text fields in the
 * first two summary beans start as "0" while other fields start at Java defaults, which decides
 * what a reader sees before anything is set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class TaskingListModel implements BaseModel {

    /**
     * hitCount and searchCount are stored and returned unchanged. pages, total, current and size
     * are not checked against each other or against the length of records.
     */
    private boolean hitCount;
    private int pages;
    private boolean searchCount;
    private int total;
    private int current;
    private int size;
    /**
     * Null until setRecords runs. The setter keeps the caller's list by reference and getRecords
     * hands back that same list, so edits through either side are shared.
     */
    private ArrayList<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One task row. taskStatus and taskType are raw ints with no name strings or checks here.
     * carId is an int while ecCarId is a separate String, and neither is derived from the other.
     */
    public static class RecordsBean implements BaseModel {

        private int carId;
        /**
         * The three summary objects are independent fields, and each is null until its setter
         * runs. Nothing here chooses one based on taskStatus or taskType, so a reader must
         * null-check whichever it uses.
         */
        private CommonDetailVOBean commonDetailVO;
        private String departurePerson;
        private String departureTime;
        private String ecCarId;
        private String endUserName;
        /**
         * isDaiNa and isOpen start false by Java default. Their accessors keep the full field name
         * after the prefix (isIsDaiNa/setIsDaiNa, isIsOpen/setIsOpen).
         */
        private boolean isDaiNa;
        private boolean isOpen;
        /**
         * Explicitly false, the same as the Java default. Unlike the two flags above, its
         * accessors drop the is prefix (isShowTag/setShowTag).
         */
        private boolean isShowTag = false;
        /**
         * An int, unlike the String drivingDistance held by each DetailsBean. No code here links
         * the two.
         */
        private int mile;
        private Ongoing1DetailVOBean ongoing1DetailVO;
        private Ongoing2DetailVOBean ongoing2DetailVO;
        private String startUserName;
        private int taskId;
        private String taskNo;
        private int taskStatus;
        private int taskType;
        /**
         * Null until setDetails runs, then held and returned by reference. Each DetailsBean
         * carries its own taskNo, taskStatus, carId and ecCarId, and nothing here keeps them equal
         * to the values on this record.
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

        public int getTaskType() {
            return taskType;
        }

        public boolean isIsDaiNa() {
            return isDaiNa;
        }

        public boolean isIsOpen() {
            return isOpen;
        }

        public boolean isShowTag() {
            return isShowTag;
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

        public void setIsOpen(boolean isOpen) {
            this.isOpen = isOpen;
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

        /**
         * Writes the isShowTag field. The parameter is named showTag, so the assignment needs no
         * this. prefix.
         */
        public void setShowTag(boolean showTag) {
            isShowTag = showTag;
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

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        /**
         * Three preformatted strings, each starting as "0", so a bean created but never filled
         * reads "0" for all three rather than null. A setter given null does store null, so the
         * default covers only fields that are never set.
         */
        public static class CommonDetailVOBean implements BaseModel {

            private String drivingDistanceStr = "0";
            private String drivingTimeStr = "0";
            private String passNumStr = "0";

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

        public static class Ongoing1DetailVOBean implements BaseModel {

            /**
             * arrivalTimeStr, remainingDistanceStr and remainingTimeStr default to "0" like the
             * strings in CommonDetailVOBean. destination has no default and reads null until
             * setDestination is called.
             */
            private String arrivalTimeStr = "0";
            private String destination;
            private String remainingDistanceStr = "0";
            private String remainingTimeStr = "0";

            public String getArrivalTimeStr() {
                return arrivalTimeStr;
            }

            public String getDestination() {
                return destination;
            }

            public String getRemainingDistanceStr() {
                return remainingDistanceStr;
            }

            public String getRemainingTimeStr() {
                return remainingTimeStr;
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

            public void setRemainingTimeStr(String remainingTimeStr) {
                this.remainingTimeStr = remainingTimeStr;
            }
        }

        /**
         * Neither field has a default, so both read null until set, unlike the "0" defaults of the
         * other two summary beans.
         */
        public static class Ongoing2DetailVOBean implements BaseModel {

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
         * One entry of a record's details list. Its times and distances (arrivalTime, startTime,
         * drivingDistance, drivingTime) are Strings kept exactly as given, with no parsing or
         * format check. Its int fields (destinationType, operationSource, taskStatus and the ids)
         * are raw codes with no names attached in this class.
         */
        public static class DetailsBean implements BaseModel {

            private String arrivalTime;
            private int carId;
            private String destinationAccount;
            private int destinationId;
            private String destinationName;
            private int destinationType;
            private String destinationUserName;
            /**
             * A separate int from destinationId, and nothing here relates the two.
             */
            private int destinationUuid;
            private String driver;
            private String drivingDistance;
            private String drivingTime;
            private String ecCarId;
            private int id;
            private int operationSource;
            private int siteId;
            private String siteName;
            private String startTime;
            private String taskNo;
            /**
             * Separate from RecordsBean.taskStatus, so setting one does not change the other.
             */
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
}
