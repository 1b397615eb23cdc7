/*
 * Holds one page of goods records: a list of entries plus a total kept as text. Each entry has a
 * creation time string, a quantity, a BigDecimal price, a task number, an int named alipay and its
 * own list of RecordPagingModel, so the data nests two levels of lists.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class GoodsRecordModel implements BaseModel {

    private ArrayList<DataBaseX> records;
    /**
     * A String, so parse it before counting or comparing; the class does not check its form.
     */
    private String total;

    public ArrayList<DataBaseX> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<DataBaseX> records) {
        this.records = records;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Shares its simple name with HomeMenuModel.DataBaseX but is a separate type with other
     * fields, so write GoodsRecordModel.DataBaseX when both are in use.
     */
    public static class DataBaseX implements BaseModel {

        private int alipay;
        /**
         * Kept as plain text. Sorting these strings orders them by character, not by time, unless
         * their format makes the two agree.
         */
        private String createTime;
        private int goodsNum;
        private BigDecimal goodsPrice;
        /**
         * Null until set; the getter returns the stored list itself.
         */
        private ArrayList<RecordPagingModel> takeGoodsRecords;
        private String taskNo;

        public int getAlipay() {
            return alipay;
        }

        public void setAlipay(int alipay) {
            this.alipay = alipay;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public BigDecimal getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(BigDecimal goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public ArrayList<RecordPagingModel> getTakeGoodsRecords() {
            return takeGoodsRecords;
        }

        public void setTakeGoodsRecords(ArrayList<RecordPagingModel> takeGoodsRecords) {
            this.takeGoodsRecords = takeGoodsRecords;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }
    }
}
