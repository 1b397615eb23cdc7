/*
 * Holds a list of records and a total given as text. Each record has a creation time, a store
 * name, a refund count, a refund amount, a deduction flag, an open flag and a list of DetailsModel
 * entries. All of it is plain mutable state, and the getters return the stored references
 * unchanged.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class ReturnDetailsModel implements BaseModel {

    private ArrayList<ReturnDetailsModel.RecordsBean> records;
    /**
     * Held as a String, unlike the long total in TireInspectionPageModel, so callers must parse it
     * before doing arithmetic with it.
     */
    private String total;

    public ArrayList<ReturnDetailsModel.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<ReturnDetailsModel.RecordsBean> records) {
        this.records = records;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public static class RecordsBean implements BaseModel {

        private String createTime;
        private ArrayList<DetailsModel> list;
        private int refund;
        /**
         * Held as a double and kept separate from refund; nothing here derives one from the other.
         */
        private double refundAmount;
        private String storeName;
        /**
         * Both hasDeduction and open start false. Under JavaBeans naming, isHasDeduction exposes a
         * property called hasDeduction and isOpen one called open.
         */
        private boolean hasDeduction;
        private boolean open;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public ArrayList<DetailsModel> getList() {
            return list;
        }

        public void setList(ArrayList<DetailsModel> list) {
            this.list = list;
        }

        public int getRefund() {
            return refund;
        }

        public void setRefund(int refund) {
            this.refund = refund;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(double refundAmount) {
            this.refundAmount = refundAmount;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public boolean isHasDeduction() {
            return hasDeduction;
        }

        public void setHasDeduction(boolean hasDeduction) {
            this.hasDeduction = hasDeduction;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
