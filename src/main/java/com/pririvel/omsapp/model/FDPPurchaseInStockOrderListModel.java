/*
 * Holds a list of RecordsBean rows, each with three text fields, two int counts and a boolean
 * flag, and has no logic beyond reading and writing fields.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class FDPPurchaseInStockOrderListModel implements BaseModel {

    /**
     * Null until setRecords is called, because Java gives reference fields no default list, so
     * callers must check for null before iterating.
     */
    private ArrayList<RecordsBean> records;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing rows through the
     * result changes this model.
     */
    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Static nested class, so a row can be built without an enclosing list model.
     */
    public static class RecordsBean implements BaseModel {

        private String pickerName;
        private String purchaseOrderNo;
        private String supplierName;
        /**
         * Both counts are plain ints that start at 0, and nothing here keeps warehouseWaitNum at
         * or below totalNum or above zero.
         */
        private int totalNum;
        private int warehouseWaitNum;
        /**
         * Starts false and changes only through setCheck, with no effect on any other field.
         */
        private boolean check;

        public String getPickerName() {
            return pickerName;
        }

        public void setPickerName(String pickerName) {
            this.pickerName = pickerName;
        }

        public String getPurchaseOrderNo() {
            return purchaseOrderNo;
        }

        public void setPurchaseOrderNo(String purchaseOrderNo) {
            this.purchaseOrderNo = purchaseOrderNo;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getWarehouseWaitNum() {
            return warehouseWaitNum;
        }

        public void setWarehouseWaitNum(int warehouseWaitNum) {
            this.warehouseWaitNum = warehouseWaitNum;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
