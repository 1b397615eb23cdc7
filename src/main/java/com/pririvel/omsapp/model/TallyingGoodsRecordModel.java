/*
 * Summarises one tallying in-stock record: creation time, goods count, amount, in-stock id and
 * store. Fields are filled by setters and read back as stored, except the amount, whose getter
 * returns a freshly scaled two-place value.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 理货入库商品记录请求返回数据
 */

public class TallyingGoodsRecordModel implements BaseModel, Serializable {

    private String createTime;

    public BigDecimal getGoodsAmount() {
        // Rounds away from zero at two places: 3.141 gives 3.15 and -3.141 gives -3.15. Null gives
        // 0.00, so callers never receive null.
        return goodsAmount == null ? new BigDecimal(0).setScale(2, RoundingMode.UP) : goodsAmount.setScale(2, RoundingMode.UP);
    }

    private BigDecimal goodsAmount;
    /**
     * Primitive, so a count missing from the data reads as 0 rather than null.
     */
    private int goodsNum;
    private int instockId;
    private int storeId;
    private String storeName;

    public String getCreateTime() {
        return this.createTime;
    }

    public int getGoodsNum() {
        return this.goodsNum;
    }

    public int getInstockId() {
        return this.instockId;
    }

    public int getStoreId() {
        return this.storeId;
    }

    public String getStoreName() {
        return this.storeName;
    }


    public void setCreateTime(String param) {
        this.createTime = param;
    }

    public void setGoodsAmount(BigDecimal param) {
        this.goodsAmount = param;
    }

    public void setGoodsNum(int param) {
        this.goodsNum = param;
    }

    public void setInstockId(int param) {
        this.instockId = param;
    }

    public void setStoreId(int param) {
        this.storeId = param;
    }

    public void setStoreName(String param) {
        this.storeName = param;
    }

}
