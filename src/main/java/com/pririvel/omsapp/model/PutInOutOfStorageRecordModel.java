/*
 * Holds a page of storage records and a total. Each RecordsBean describes one item by unique code,
 * with inbound and outbound times, an out order number and tag, an owner short name and an int
 * business type. A record can point to a PurchasePackageInfoBean with a package number, purchase
 * and in-stock order numbers, a count, a serial number, store and owner names, an inbound time and
 * a remark. Readers go from getRecords to each record and then to getPurchasePackageInfo, which is
 * null unless it was set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PutInOutOfStorageRecordModel implements BaseModel {

    /**
     * Null until set, and the getter returns this same list rather than a copy.
     */
    private ArrayList<RecordsBean> records;
    /**
     * total is a String set apart from records, so it need not equal the list size and must be
     * parsed before numeric use.
     */
    private String total;

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Declared before RecordsBean and referenced from it. Being static, it can be built without an
     * outer instance.
     */
    public static class PurchasePackageInfoBean implements BaseModel {

        private String inStockOrderSn;
        /**
         * Times are Strings in both beans, so any ordering or date arithmetic requires parsing
         * them first.
         */
        private String inboundTime;
        /**
         * num is the only numeric field in the package bean and is zero until set.
         */
        private int num;
        private String ownerShortName;
        private String packNo;
        private String purchaseOrderSn;
        private String remark;
        private String serialNumber;
        private String storeName;

        public String getInStockOrderSn() {
            return inStockOrderSn;
        }

        public void setInStockOrderSn(String inStockOrderSn) {
            this.inStockOrderSn = inStockOrderSn;
        }

        public String getInboundTime() {
            return inboundTime;
        }

        public void setInboundTime(String inboundTime) {
            this.inboundTime = inboundTime;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getOwnerShortName() {
            return ownerShortName;
        }

        public void setOwnerShortName(String ownerShortName) {
            this.ownerShortName = ownerShortName;
        }

        public String getPackNo() {
            return packNo;
        }

        public void setPackNo(String packNo) {
            this.packNo = packNo;
        }

        public String getPurchaseOrderSn() {
            return purchaseOrderSn;
        }

        public void setPurchaseOrderSn(String purchaseOrderSn) {
            this.purchaseOrderSn = purchaseOrderSn;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }

    /**
     * One storage record. Its ownerShortName and inboundTime also appear in the package bean, and
     * nothing here keeps the two copies equal.
     */
    public static class RecordsBean implements BaseModel {

        /**
         * businessType is a plain int with no named values or range check here.
         */
        private int businessType;
        private String inboundTime;
        private String outOrderSn;
        private String outUniqueTag;
        private String outboundTime;
        private String ownerShortName;
        /**
         * The setter stores the given reference, so later changes to that package bean show
         * through every record that shares it.
         */
        private PutInOutOfStorageRecordModel.PurchasePackageInfoBean purchasePackageInfo;
        /**
         * uniqueCode identifies the item in this record, and nothing here rejects duplicate codes
         * across records.
         */
        private String uniqueCode;

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public String getInboundTime() {
            return inboundTime;
        }

        public void setInboundTime(String inboundTime) {
            this.inboundTime = inboundTime;
        }

        public String getOutOrderSn() {
            return outOrderSn;
        }

        public void setOutOrderSn(String outOrderSn) {
            this.outOrderSn = outOrderSn;
        }

        public String getOutUniqueTag() {
            return outUniqueTag;
        }

        public void setOutUniqueTag(String outUniqueTag) {
            this.outUniqueTag = outUniqueTag;
        }

        public String getOutboundTime() {
            return outboundTime;
        }

        public void setOutboundTime(String outboundTime) {
            this.outboundTime = outboundTime;
        }

        public String getOwnerShortName() {
            return ownerShortName;
        }

        public void setOwnerShortName(String ownerShortName) {
            this.ownerShortName = ownerShortName;
        }

        public PutInOutOfStorageRecordModel.PurchasePackageInfoBean getPurchasePackageInfo() {
            return purchasePackageInfo;
        }

        public void setPurchasePackageInfo(PutInOutOfStorageRecordModel.PurchasePackageInfoBean purchasePackageInfo) {
            this.purchasePackageInfo = purchasePackageInfo;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }
    }
}
