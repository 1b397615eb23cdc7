/*
 * Describes return records as a four-level tree: the outer model holds RecordsBean entries, and
 * each record holds InfoVOListBean groups with a return order number. Each group holds
 * DetailVOListBean lines with a SKU code, a quantity and a price. Every level stores its child
 * list by reference and returns it unchanged, so edits through a getter change the tree in place.
 * Nothing derives a record's returnCount or returnPrice from its detail lines, so keeping them
 * consistent is up to whoever fills the model.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class FSPReturnRecordModel implements BaseModel {

    /**
     * Null until setRecords is called, and returned by reference by its getter.
     */
    private ArrayList<RecordsBean> records;

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements BaseModel {

        private int alipaySwitch;
        private int deductionSwitch;
        private ArrayList<InfoVOListBean> infoVOList;
        /**
         * Text, not an int, so summing needs parsing; "2" and "3" parse to 5, while null or
         * non-digit text makes Integer.parseInt throw NumberFormatException.
         */
        private String returnCount;
        private String returnDate;
        /**
         * Stored as given and never recomputed from the detail lines' skuPrice and skuNum.
         */
        private BigDecimal returnPrice;
        /**
         * Int code that reads 0 until set, like both switch fields.
         */
        private int returnType;
        private String supplierName;
        /**
         * Starts false and changes only through setOpen.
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

        public ArrayList<InfoVOListBean> getInfoVOList() {
            return infoVOList;
        }

        public void setInfoVOList(ArrayList<InfoVOListBean> infoVOList) {
            this.infoVOList = infoVOList;
        }

        public String getReturnCount() {
            return returnCount;
        }

        public void setReturnCount(String returnCount) {
            this.returnCount = returnCount;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate;
        }

        public BigDecimal getReturnPrice() {
            return returnPrice;
        }

        public void setReturnPrice(BigDecimal returnPrice) {
            this.returnPrice = returnPrice;
        }

        public int getReturnType() {
            return returnType;
        }

        public void setReturnType(int returnType) {
            this.returnType = returnType;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        /**
         * Static nested group type that can hold several detail lines under one returnOrderNo.
         */
        public static class InfoVOListBean implements BaseModel {

            private ArrayList<DetailVOListBean> detailVOList;
            private String returnOrderNo;

            public ArrayList<DetailVOListBean> getDetailVOList() {
                return detailVOList;
            }

            public void setDetailVOList(ArrayList<DetailVOListBean> detailVOList) {
                this.detailVOList = detailVOList;
            }

            public String getReturnOrderNo() {
                return returnOrderNo;
            }

            public void setReturnOrderNo(String returnOrderNo) {
                this.returnOrderNo = returnOrderNo;
            }

            public static class DetailVOListBean implements BaseModel {

                private String skuCode;
                /**
                 * Also text, so a line total needs new BigDecimal(skuNum).multiply(skuPrice); for
                 * example, "2" and 9.90 give 19.80.
                 */
                private String skuNum;
                /**
                 * Null when unset, which would make that multiply throw NullPointerException.
                 */
                private BigDecimal skuPrice;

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

                public BigDecimal getSkuPrice() {
                    return skuPrice;
                }

                public void setSkuPrice(BigDecimal skuPrice) {
                    this.skuPrice = skuPrice;
                }
            }
        }
    }
}
