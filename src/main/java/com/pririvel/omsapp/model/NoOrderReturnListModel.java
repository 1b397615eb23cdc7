/*
 * Carries one goods row with a refund amount: goods code, image, name, spec text, a head code, a
 * row id, a store id and a check flag. Every field is private and is read or written only through
 * its getter and setter, which do no validation. Object fields stay null and numbers stay zero
 * until they are set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class NoOrderReturnListModel implements BaseModel {

    private String goodsCode;
    private String goodsImage;
    private String goodsName;
    private String goodsSpce;
    private String headCode;
    /**
     * id is a long while storeId is an int, so the two identifiers have different ranges.
     */
    private long id;
    /**
     * BigDecimal keeps the exact decimal scale of the amount. It is null until set, so callers
     * doing arithmetic must check for null first.
     */
    private BigDecimal refundAmount;
    private int storeId;
    /**
     * check starts false on each new instance and is read through isCheck rather than a
     * get-prefixed getter.
     */
    private boolean check;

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

    public String getGoodsSpce() {
        return goodsSpce;
    }

    public void setGoodsSpce(String goodsSpce) {
        this.goodsSpce = goodsSpce;
    }

    public String getHeadCode() {
        return headCode;
    }

    public void setHeadCode(String headCode) {
        this.headCode = headCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
