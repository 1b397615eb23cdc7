/*
 * Models one page of task records: paging counters plus a list of RecordsBean, each record
 * carrying a string car id, name and time strings, a task id and status, and three nested detail
 * beans. Several detail getters replace an empty value with an empty string, so callers can show
 * the result without a null check. Ongoing1DetailVOBean can also report whether all three of its
 * fields are empty. Values are only stored and returned; nothing checks that the paging numbers
 * agree with the size of records.
 */
package com.pririvel.omsapp.model;

import android.text.TextUtils;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class MyCarTaskListModel implements BaseModel {

    /**
     * current, pages, size and total are independent ints; a caller that needs them to match
     * records must check that itself.
     */
    private int current;
    private boolean hitCount;
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * Null until setRecords is called; the getter returns this same list, not a copy.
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
     * One task entry; its nested beans are null unless set, so code calling getCommonDetailVO,
     * getOngoing1DetailVO or getOngoing2DetailVO must handle null before using their getters.
     */
    public static class RecordsBean implements BaseModel {

        /**
         * carId is a String here, while taskId and taskStatus below are ints with no range check.
         */
        private String carId;
        private CommonDetailVOBean commonDetailVO;
        private String departurePerson;
        private String departureTime;
        private String ecCarId;
        private String endUserName;
        private Ongoing1DetailVOBean ongoing1DetailVO;
        private Ongoing2DetailVOBean ongoing2DetailVO;
        private String startUserName;
        /**
         * taskStatus is kept as a raw int; the meaning of each value is decided by calling code,
         * since nothing here maps or limits it.
         */
        private int taskId;
        private int taskStatus;

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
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

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public static class CommonDetailVOBean implements BaseModel {

            /**
             * drivingDistanceStr and drivingTimeStr are returned as stored and may be null; only
             * passNumStr gets the empty-string fallback.
             */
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
                // When StringUtil.isEmpty reports the stored value empty, an empty string is
                // returned in its place, so a display can use the result directly.
                return StringUtil.isEmpty(passNumStr) ? "":passNumStr;
            }

            public void setPassNumStr(String passNumStr) {
                this.passNumStr = passNumStr;
            }
        }

        public static class Ongoing1DetailVOBean implements BaseModel {

            private String arrivalTimeStr;
            private String destination;
            private String remainingDistanceStr;

            public String getArrivalTimeStr() {
                // Same fallback as getPassNumStr: an empty stored value reads back as an empty
                // string, while getDestination below has no fallback and returns the field as is.
                return StringUtil.isEmpty(arrivalTimeStr) ? "":arrivalTimeStr;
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
                return StringUtil.isEmpty(remainingDistanceStr) ? "":remainingDistanceStr;
            }

            public void setRemainingDistanceStr(String remainingDistanceStr) {
                this.remainingDistanceStr = remainingDistanceStr;
            }

            /**
             * Checks the raw fields, not the getters, using Android's TextUtils.isEmpty, which is
             * true for null or zero length; it returns true only when all three are empty, so
             * destination "A" with the other two null gives false.
             */
            public boolean isEmpty(){
                return  TextUtils.isEmpty(arrivalTimeStr)
                        && TextUtils.isEmpty(destination)
                        && TextUtils.isEmpty(remainingDistanceStr);
            }
        }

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
                // stayTime gets the empty-string fallback; stayPlace is returned unchanged and may
                // be null.
                return StringUtil.isEmpty(stayTime)?"":stayTime;
            }

            public void setStayTime(String stayTime) {
                this.stayTime = stayTime;
            }
        }
    }
}
