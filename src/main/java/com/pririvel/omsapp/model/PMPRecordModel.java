/*
 * Holds supplier records in three nested levels. Each record lists purchase record infos, and each
 * info lists detail rows with a price, SKU code and SKU count. A record also carries two int
 * switches, a pick-up time, a purchase count, a supplier name, a total and an open flag. A reader
 * walks getRecords, then getPurchaseRecordsInfo, then getDetailsList, and any of these lists is
 * null if its setter was never called.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PMPRecordModel implements BaseModel {

    private ArrayList<RecordsBean> records;

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements BaseModel {

        /**
         * alipaySwitch and deductionSwitch are ints rather than booleans; no values are defined or
         * checked here.
         */
        private int alipaySwitch;
        private int deductionSwitch;
        private String pickUpTime;
        /**
         * purchaseCount is a String, so it must be parsed before any arithmetic.
         */
        private String purchaseCount;
        private ArrayList<PurchaseRecordsInfoBean> purchaseRecordsInfo;
        private String supplierName;
        /**
         * totalPirce is a double set on its own, not computed from the detail prices below, so it
         * can differ from their sum.
         */
        private double totalPirce;
        /**
         * open starts false and is read through isOpen; it is not filled from any other field.
         */
        private boolean open;

        public int getAlipaySwitch() {
            return alipaySwitch;
        }

        public void setAlipaySwitch(int alipaySwitch) {
            this.alipaySwitch = alipaySwitch;
        }

        public int getDeductionSwitch() {
            return deductionSwitch;
        }

        public void setDeductionSwitch(int deductionSwitch) {
            this.deductionSwitch = deductionSwitch;
        }

        public String getPickUpTime() {
            return pickUpTime;
        }

        public void setPickUpTime(String pickUpTime) {
            this.pickUpTime = pickUpTime;
        }

        public String getPurchaseCount() {
            return purchaseCount;
        }

        public void setPurchaseCount(String purchaseCount) {
            this.purchaseCount = purchaseCount;
        }

        public ArrayList<PurchaseRecordsInfoBean> getPurchaseRecordsInfo() {
            return purchaseRecordsInfo;
        }

        public void setPurchaseRecordsInfo(ArrayList<PurchaseRecordsInfoBean> purchaseRecordsInfo) {
            this.purchaseRecordsInfo = purchaseRecordsInfo;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public double getTotalPirce() {
            return totalPirce;
        }

        public void setTotalPirce(double totalPirce) {
            this.totalPirce = totalPirce;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        /**
         * Static nested one level down in RecordsBean; each instance groups the detail rows under
         * a single purchase order number.
         */
        public static class PurchaseRecordsInfoBean implements BaseModel {

            private ArrayList<DetailsListBean> detailsList;
            private String purchaseOrderNo;

            public ArrayList<DetailsListBean> getDetailsList() {
                return detailsList;
            }

            public void setDetailsList(ArrayList<DetailsListBean> detailsList) {
                this.detailsList = detailsList;
            }

            public String getPurchaseOrderNo() {
                return purchaseOrderNo;
            }

            public void setPurchaseOrderNo(String purchaseOrderNo) {
                this.purchaseOrderNo = purchaseOrderNo;
            }

            /**
             * This DetailsListBean is nested inside PurchaseRecordsInfoBean. It is a different
             * type from the DetailsListBean in PMPPurchaseListModel, though the simple name is the
             * same.
             */
            public static class DetailsListBean implements BaseModel {

                private double price;
                private String skuCode;
                /**
                 * skuNum is a String while price is a double, so skuNum must be parsed before use.
                 * For example, price 2.5 with skuNum "4" gives 2.5 times 4, which is 10.0.
                 */
                private String skuNum;

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public String getSkuCode() {
                    return skuCode;
                }

                public void setSkuCode(String skuCode) {
                    this.skuCode = skuCode;
                }

                public String getSkuNum() {
                    return skuNum;
                }

                public void setSkuNum(String skuNum) {
                    this.skuNum = skuNum;
                }
            }
        }
    }
}
