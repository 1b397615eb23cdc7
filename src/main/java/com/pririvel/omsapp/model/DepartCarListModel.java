/*
 * Splits entries into two lists, failed and in progress. Each entry holds a cage frame, a car, a
 * fail reason and loading and unloading user names as strings. InProgressListBean and FailListBean
 * declare the same five fields and accessors but are distinct types, so an entry cannot move from
 * one list to the other without copying its fields into a new object. Both lists are null until
 * set and are stored and returned by reference.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class DepartCarListModel implements BaseModel {
    /**
     * No code here keeps an entry out of both lists at once; the split is whatever the caller
     * sets.
     */
    private ArrayList<FailListBean> failList;
    /**
     * Returned by getInProgressList as the same list object, so removing an entry through it
     * changes this model.
     */
    private ArrayList<InProgressListBean> inProgressList;

    public ArrayList<FailListBean> getFailList() {
        return failList;
    }

    public ArrayList<InProgressListBean> getInProgressList() {
        return inProgressList;
    }

    public void setFailList(ArrayList<FailListBean> failList) {
        this.failList = failList;
    }

    public void setInProgressList(ArrayList<InProgressListBean> inProgressList) {
        this.inProgressList = inProgressList;
    }

    /**
     * Has a failReason field like FailListBean, so an in-progress entry can carry a reason string
     * too; nothing here requires it to be null.
     */
    public static class InProgressListBean implements BaseModel {

        private String cageFrameNo;
        private String carNo;
        private String failReason;
        private String loadingUserName;
        private String unloadingUserName;

        public String getCageFrameNo() {
            return cageFrameNo;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getFailReason() {
            return failReason;
        }

        public String getLoadingUserName() {
            return loadingUserName;
        }

        public String getUnloadingUserName() {
            return unloadingUserName;
        }

        public void setCageFrameNo(String cageFrameNo) {
            this.cageFrameNo = cageFrameNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public void setLoadingUserName(String loadingUserName) {
            this.loadingUserName = loadingUserName;
        }

        public void setUnloadingUserName(String unloadingUserName) {
            this.unloadingUserName = unloadingUserName;
        }
    }

    /**
     * Mirrors InProgressListBean field for field, but a change to one class's fields is not
     * carried over to the other.
     */
    public static class FailListBean implements BaseModel {

        private String cageFrameNo;
        private String carNo;
        private String failReason;
        private String loadingUserName;
        private String unloadingUserName;

        public String getCageFrameNo() {
            return cageFrameNo;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getFailReason() {
            return failReason;
        }

        public String getLoadingUserName() {
            return loadingUserName;
        }

        public String getUnloadingUserName() {
            return unloadingUserName;
        }

        public void setCageFrameNo(String cageFrameNo) {
            this.cageFrameNo = cageFrameNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public void setLoadingUserName(String loadingUserName) {
            this.loadingUserName = loadingUserName;
        }

        public void setUnloadingUserName(String unloadingUserName) {
            this.unloadingUserName = unloadingUserName;
        }
    }
}
