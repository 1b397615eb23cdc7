/*
 * Bundles a goods name, a quantity and a refund goods id string into one request object, filled
 * through its constructor. Because only that three-argument constructor is declared, Java supplies
 * no no-argument one, though the setters can still change each value afterwards.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class PurchaseGoodsRequest implements BaseModel {

    private String goodsName;
    private int goodsNum;
    private String refundGoodsIds;

    public PurchaseGoodsRequest(String goodsName, int goodsNum, String refundGoodsIds) {
        this.goodsName = goodsName;
        this.goodsNum = goodsNum;
        this.refundGoodsIds = refundGoodsIds;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getRefundGoodsIds() {
        return refundGoodsIds;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setRefundGoodsIds(String refundGoodsIds) {
        this.refundGoodsIds = refundGoodsIds;
    }
}
