/*
 * Holds a set of counters, all kept as strings, plus a list of DataBaseX rows; each row carries
 * order and stock values as strings and one boolean check flag. No method converts or checks the
 * counters, so any numeric use needs parsing by the caller. Values are read and written only
 * through plain getters and setters.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PickFinisListModel implements BaseModel {

    private String current;
    private String hitCount;
    private String pages;
    /**
     * The setter stores the list reference it is given, so later changes to that list are seen
     * through getRecords; it stays null until set.
     */
    private ArrayList<DataBaseX> records;
    private String searchCount;
    private String size;
    private String total;

    public String getCurrent() {
        return current;
    }

    public String getHitCount() {
        return hitCount;
    }

    public String getPages() {
        return pages;
    }

    public ArrayList<DataBaseX> getRecords() {
        return records;
    }

    public String getSearchCount() {
        return searchCount;
    }

    public String getSize() {
        return size;
    }

    public String getTotal() {
        return total;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setHitCount(String hitCount) {
        this.hitCount = hitCount;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setRecords(ArrayList<DataBaseX> records) {
        this.records = records;
    }

    public void setSearchCount(String searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Declared as an inner, non-static class, so each row is tied to an enclosing
     * PickFinisListModel instance and creating one needs that instance, as in outer.new
     * DataBaseX().
     */
    public class DataBaseX implements BaseModel{
        private String finishTime;
        private String orderGoodsNum;
        /**
         * The only non-string field of a row; a new row starts with false until setIscheck changes
         * it, and its accessor is named isIscheck.
         */
        private boolean ischeck;
        private String orderId;
        private String orderSn;
        private String stockNum;

        public String getFinishTime() {
            return finishTime;
        }

        public String getOrderGoodsNum() {
            return orderGoodsNum;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getStockNum() {
            return stockNum;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public void setOrderGoodsNum(String orderGoodsNum) {
            this.orderGoodsNum = orderGoodsNum;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setStockNum(String stockNum) {
            this.stockNum = stockNum;
        }
    }


}
