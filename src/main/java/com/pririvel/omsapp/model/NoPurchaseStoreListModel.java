/*
 * Holds a list of records, each with an int status and a supplier id and name as strings. The
 * outer object only stores the list reference. RecordsBean is static, so rows can be made without
 * an outer instance.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class NoPurchaseStoreListModel implements BaseModel {

    /**
     * Null until setRecords is called. The getter returns this same list, so changes made through
     * it are seen by every holder of the reference.
     */
    private ArrayList<NoPurchaseStoreListModel.RecordsBean> records;

    public ArrayList<NoPurchaseStoreListModel.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<NoPurchaseStoreListModel.RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements BaseModel {

        /**
         * status is a plain int; no constants or checks here limit its values.
         */
        private int status;
        private String supplierId;
        private String supplierName;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }
    }
}
