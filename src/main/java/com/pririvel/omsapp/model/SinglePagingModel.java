/*
 * Holds one goods line as a plain mutable bean: an image, a name, a count, a price and several
 * string identifiers tying it to an order, SKU, store and detail record. Every field is filled
 * through the no-argument constructor and setters. Each getter returns the field exactly as
 * stored, with no conversion or checks.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class SinglePagingModel implements BaseModel {
    private String goodsImage;

    private String goodsName;

    /**
     * The count is kept as text, so callers that need a number must parse it themselves. It stays
     * null until set.
     */
    private String goodsNum;
    /**
     * This is a primitive double, so an unset price reads as 0.0 rather than null. It is also
     * subject to binary floating-point rounding, unlike the BigDecimal prices in other models
     * here.
     */
    private double goodsPrice;
    private String id;
    private String orderGoodsId;
    private String orderSn;
    private String skuId;
    private String storeId;
    private String wavesTakeDetailId;

    public SinglePagingModel() {
    }

    public String getGoodsImage() {
        return this.goodsImage;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getGoodsNum() {
        return this.goodsNum;
    }

    public double getGoodsPrice() {
        return this.goodsPrice;
    }

    public String getId() {
        return this.id;
    }

    public String getOrderGoodsId() {
        return this.orderGoodsId;
    }

    public String getOrderSn() {
        return this.orderSn;
    }

    public String getSkuId() {
        return this.skuId;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public String getWavesTakeDetailId() {
        return this.wavesTakeDetailId;
    }

    public void setGoodsImage(String param) {
        this.goodsImage = param;
    }

    public void setGoodsName(String param) {
        this.goodsName = param;
    }

    public void setGoodsNum(String param) {
        this.goodsNum = param;
    }

    public void setGoodsPrice(double param) {
        this.goodsPrice = param;
    }

    public void setId(String param) {
        this.id = param;
    }

    public void setOrderGoodsId(String param) {
        this.orderGoodsId = param;
    }

    public void setOrderSn(String param) {
        this.orderSn = param;
    }

    public void setSkuId(String param) {
        this.skuId = param;
    }

    public void setStoreId(String param) {
        this.storeId = param;
    }

    public void setWavesTakeDetailId(String param) {
        this.wavesTakeDetailId = param;
    }

}
