/*
 * Holds one store's share of a transfer task: the goods lines to move for that store and a
 * selection flag a list screen can toggle. The outer model keeps the store identity and the list
 * of goods beans. Each GoodsDetailVOSBean holds one goods line with its code, quantity, unit price
 * and batch numbers.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;

public class TransferTaskDetailModel implements BaseModel {

    /**
     * The getter returns this same list object, not a copy, so changes made through it show up in
     * the model; the list is null until it is set.
     */
    private List<TransferTaskDetailModel.GoodsDetailVOSBean> goodsDetailVOS;
    private int storeId;
    private String storeName;
    /**
     * Plain selection state kept on the model; it is false until setChecked is called.
     */
    private boolean checked;

    public List<TransferTaskDetailModel.GoodsDetailVOSBean> getGoodsDetailVOS() {
        return goodsDetailVOS;
    }

    public void setGoodsDetailVOS(List<TransferTaskDetailModel.GoodsDetailVOSBean> goodsDetailVOS) {
        this.goodsDetailVOS = goodsDetailVOS;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static class GoodsDetailVOSBean implements BaseModel {

        /**
         * All batch numbers for the line are kept in one string, and nothing here splits or checks
         * that text.
         */
        private String batchNos;
        private String goodsCode;
        private String goodsImage;
        private String goodsName;
        /**
         * An int that reads 0 when never set, so a missing quantity cannot be told apart from a
         * zero quantity.
         */
        private int goodsNum;
        /**
         * Null until set, so any caller doing arithmetic with the price must check for null first.
         */
        private BigDecimal goodsPrice;
        private String goodsSpec;

        public String getBatchNos() {
            return batchNos;
        }

        public void setBatchNos(String batchNos) {
            this.batchNos = batchNos;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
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

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }
    }
}
