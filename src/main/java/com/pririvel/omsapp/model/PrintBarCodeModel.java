/*
 * Plain data holder for one barcode print job, read and written through getters and setters. All
 * fields are strings except diffDate, which getDiffDateStr also turns into a short label.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class PrintBarCodeModel implements BaseModel {
    private String goodsName;
    private String goodsNum;//总商品数量
    private String goodsUniqueCode;
    private String storeName;
    private String waveName;
    private String waveType;
    /**
     * Unlike the string fields it defaults to 0, which getDiffDateStr turns into an empty label.
     */
    private int diffDate;
    private String orderSn;
    private String payMeth;
    private String payCode;
    private String goodsCode;
    private String goodsSpce;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsUniqueCode() {
        return goodsUniqueCode;
    }

    public void setGoodsUniqueCode(String goodsUniqueCode) {
        this.goodsUniqueCode = goodsUniqueCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getWaveName() {
        return waveName;
    }

    public void setWaveName(String waveName) {
        this.waveName = waveName;
    }

    public String getWaveType() {
        return waveType;
    }

    public void setWaveType(String waveType) {
        this.waveType = waveType;
    }


    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getDiffDate() {
        return diffDate;
    }

    /**
     * Puts the character 延 in front of the raw count. Example: 3 gives "延3", while 0 or -2 give an
     * empty string.
     */
    public String getDiffDateStr() {
        if(diffDate > 0){
            return "延"  + diffDate;
        }
        return "";
    }

    public void setDiffDate(int diffDate) {
        this.diffDate = diffDate;
    }

    public String getPayMeth() {
        return payMeth;
    }

    public void setPayMeth(String payMeth) {
        this.payMeth = payMeth;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsSpce() {
        return goodsSpce;
    }

    public void setGoodsSpce(String goodsSpce) {
        this.goodsSpce = goodsSpce;
    }
}
