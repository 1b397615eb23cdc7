/*
 * Holds a page of return task records and a total. Each RecordsBean has a task number, store name,
 * creation time, goods count and amount, an open flag and a list of DetailRcdsBean rows. Each
 * detail row gives a goods code, an order number, a count and an amount.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class QrCodeReturnDetailesModel implements BaseModel {

    private ArrayList<RecordsBean> records;
    /**
     * total is a String set apart from records, so it must be parsed before numeric use and need
     * not match the list size.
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

    public static class RecordsBean implements BaseModel {

        private String createTime;
        private ArrayList<DetailRcdsBean> detailRcds;
        /**
         * goodsAmount and goodsNum on the record are stored, not summed from detailRcds, so they
         * can differ from the rows. For rows of 2 and 3 goods the sum is 5, but goodsNum keeps
         * whatever value was set.
         */
        private double goodsAmount;
        private int goodsNum;
        private String storeName;
        private String taskNo;
        /**
         * open starts false and is read through isOpen; it is not filled from any other field.
         */
        private boolean open;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public ArrayList<DetailRcdsBean> getDetailRcds() {
            return detailRcds;
        }

        public void setDetailRcds(ArrayList<DetailRcdsBean> detailRcds) {
            this.detailRcds = detailRcds;
        }

        public double getGoodsAmount() {
            return goodsAmount;
        }

        public void setGoodsAmount(double goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        /**
         * Static and nested in the static RecordsBean, so rows are created as
         * RecordsBean.DetailRcdsBean without any outer instance.
         */
        public static class DetailRcdsBean implements BaseModel {

            /**
             * Amounts are doubles in both beans, so compare totals with a tolerance or round them
             * for display.
             */
            private double goodsAmount;
            private String goodsCode;
            private int goodsNum;
            private String orderSn;

            public double getGoodsAmount() {
                return goodsAmount;
            }

            public void setGoodsAmount(double goodsAmount) {
                this.goodsAmount = goodsAmount;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }
        }
    }
}
