/*
 * Holds the four values of one purchase label: sysGoodsCode, orderSn, goodsName and goodsSpce.
 * Unlike the other label beans, its four-argument constructor stores every value as given with no
 * shortening, and the no-argument constructor leaves all four null for setters.
 */
package com.jalrator.textile.common.model;

public class BarPrinterBeanForPurchase {
 private String sysGoodsCode;
 private String orderSn;
 private String goodsName;
 private String goodsSpce;

    public BarPrinterBeanForPurchase() {
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSpce() {
        return goodsSpce;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getSysGoodsCode() {
        return sysGoodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSpce(String goodsSpce) {
        this.goodsSpce = goodsSpce;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setSysGoodsCode(String sysGoodsCode) {
        this.sysGoodsCode = sysGoodsCode;
    }

    /**
     * Arguments go straight to fields, so long names or specs are kept at full length.
     */
    public BarPrinterBeanForPurchase(String sysGoodsCode, String orderSn, String goodsName,String goodsSpce) {
        this.sysGoodsCode = sysGoodsCode;
        this.orderSn = orderSn;
        this.goodsName = goodsName;
        this.goodsSpce = goodsSpce;
    }
}
