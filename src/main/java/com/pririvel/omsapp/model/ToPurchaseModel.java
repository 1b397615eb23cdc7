/*
 * Describes one goods item with its id, image, name, count, spec and system goods code, plus a
 * list of detail lines. Each line has its own count, two integer prices, an id, an order serial
 * number and a system goods code. Both levels are plain mutable holders with no checks and no
 * derived values.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class ToPurchaseModel implements BaseModel {

    /**
     * Null until set; the getter returns the stored list itself.
     */
    private ArrayList<ToPurchaseModel.DetailsBean> details;
    private int goodsId;
    private String goodsImage;
    private String goodsName;
    /**
     * Stored apart from the detail lines; nothing here sums their goodsNum into this field, so the
     * two can disagree.
     */
    private int goodsNum;
    private String goodsSpce;
    /**
     * Both levels have a sysGoodsCode; they are set separately, and nothing here checks that they
     * match.
     */
    private String sysGoodsCode;

    public ArrayList<ToPurchaseModel.DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<ToPurchaseModel.DetailsBean> details) {
        this.details = details;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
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

    public String getGoodsSpce() {
        return goodsSpce;
    }

    public void setGoodsSpce(String goodsSpce) {
        this.goodsSpce = goodsSpce;
    }

    public String getSysGoodsCode() {
        return sysGoodsCode;
    }

    public void setSysGoodsCode(String sysGoodsCode) {
        this.sysGoodsCode = sysGoodsCode;
    }

    public static class DetailsBean implements BaseModel {

        private int goodsNum;
        /**
         * Both prices are ints here, unlike the BigDecimal prices in other models, so they hold no
         * fractional part; this class does not fix their unit.
         */
        private int goodsPrice;
        private int goodsVipPrice;
        private int id;
        private String orderSn;
        private String sysGoodsCode;

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public int getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(int goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getGoodsVipPrice() {
            return goodsVipPrice;
        }

        public void setGoodsVipPrice(int goodsVipPrice) {
            this.goodsVipPrice = goodsVipPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getSysGoodsCode() {
            return sysGoodsCode;
        }

        public void setSysGoodsCode(String sysGoodsCode) {
            this.sysGoodsCode = sysGoodsCode;
        }
    }
}
