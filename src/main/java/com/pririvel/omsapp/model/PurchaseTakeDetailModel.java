/*
 * Describes one item awaiting receipt, with its prices held as doubles. getHandlePrice derives the
 * price actually used from the regular price and the member price. position and payMeth are stored
 * ints with no logic attached in this class.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * 门店收货下的待收货 推到的Model
 */
public class PurchaseTakeDetailModel implements BaseModel{

    //	订单采购子单id
    private long id;

    //	订单采购单号
    private String orderSn;

    // 商品图片
    private String goodsImage;

    // 商品名称
    private String goodsName;

    // 商品价格
    private double goodsPrice;

    // 商品规格
    private String goodsSpce;
    //会员价
    private double goodsVipPrice;

    // 唯一码
    private String sysGoodsCode;

    // 待收货数量
    private int unReceiveNum;

    /**
     * Stored and returned as set; nothing in this class checks its range.
     */
    private int position;

    private int payMeth;


    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsSpce() {
        return goodsSpce;
    }

    public double getGoodsVipPrice() {
        return goodsVipPrice;
    }

    /**
     * 真正处理的实际价格
     */
    public double getHandlePrice(){
        // A member price of exactly 0 counts as unset, so the regular price is used: price 100
        // with member price 0 gives 100.
        if(goodsVipPrice == 0) return goodsPrice;

        // When the regular price is lower, it is used: price 70 with member price 80 gives 70.
        if(goodsPrice < goodsVipPrice) return goodsPrice;

        // Otherwise the member price is used: price 100 with member price 80 gives 80, and equal
        // prices give the same value either way.
        return goodsVipPrice;
    }

    public long getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getPayMeth() {
        return payMeth;
    }

    public int getPosition() {
        return position;
    }

    public String getSysGoodsCode() {
        return sysGoodsCode;
    }

    public int getUnReceiveNum() {
        return unReceiveNum;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsSpce(String goodsSpce) {
        this.goodsSpce = goodsSpce;
    }

    public void setGoodsVipPrice(double goodsVipPrice) {
        this.goodsVipPrice = goodsVipPrice;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPayMeth(int payMeth) {
        this.payMeth = payMeth;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSysGoodsCode(String sysGoodsCode) {
        this.sysGoodsCode = sysGoodsCode;
    }

    public void setUnReceiveNum(int unReceiveNum) {
        this.unReceiveNum = unReceiveNum;
    }
}
