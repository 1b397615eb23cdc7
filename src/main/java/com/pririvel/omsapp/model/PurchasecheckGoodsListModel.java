/*
 * Describes a goods line with refund details: code, image, name, spec, the refunded goods ids, a
 * refund count, a per-item refund price and a total refund amount.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class PurchasecheckGoodsListModel implements BaseModel {

    private String goodsCode;
    private String goodsImage;
    private String goodsName;
    private String goodsSpec;
    /**
     * refundGoodsIds is a single String, not a list, so any splitting into separate ids happens
     * outside this class.
     */
    private String refundGoodsIds;
    /**
     * refundNum is an int and is zero until set.
     */
    private int refundNum;
    private BigDecimal refundPrice;
    /**
     * totalRefundAmount is stored, not recomputed from refundNum times refundPrice. With refundNum
     * 3 and refundPrice 2.50 the product is 7.50, but this field holds whatever value was set.
     */
    private BigDecimal totalRefundAmount;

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

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getRefundGoodsIds() {
        return refundGoodsIds;
    }

    public void setRefundGoodsIds(String refundGoodsIds) {
        this.refundGoodsIds = refundGoodsIds;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public BigDecimal getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(BigDecimal refundPrice) {
        this.refundPrice = refundPrice;
    }

    public BigDecimal getTotalRefundAmount() {
        return totalRefundAmount;
    }

    public void setTotalRefundAmount(BigDecimal totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }
}
