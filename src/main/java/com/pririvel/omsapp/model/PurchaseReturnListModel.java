/*
 * Carries one goods line of a purchase return as mutable bean state, with plain getters and
 * setters and no other logic. The three money getters never return null: an unset price, refund
 * price or total yields a new 0.00. Only the total is also rescaled to two decimals, rounding up.
 * The two prices come back at whatever scale they were set with.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PurchaseReturnListModel implements BaseModel {
    private int curNum;
    private String goodsCode;
    /**
     * Starts at -1 rather than 0, so until setGoodsId is called a row whose id was never set can
     * be told apart from one set to 0.
     */
    private long goodsId = -1;
    private String goodsImage;
    private String goodsKey;
    private String goodsName;
    private BigDecimal goodsPrice;
    private String goodsSpec;
    private String refundGoodsIds;
    private int refundNum;
    private BigDecimal refundPrice;
    private long storeId;
    private BigDecimal totalRefundAmount;
    /**
     * Its accessors are isCheck and setCheck, not getIsCheck and setIsCheck, and it defaults to
     * false.
     */
    private boolean isCheck;

    public int getCurNum() {
        return this.curNum;
    }

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    public String getGoodsImage() {
        return this.goodsImage;
    }

    public String getGoodsKey() {
        return this.goodsKey;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    /**
     * Returns the stored value unscaled, so 12.345 stays 12.345. Only a null field is replaced, by
     * a new 0.00 on each call.
     */
    public BigDecimal getGoodsPrice() {
        if (this.goodsPrice == null) {
            return new BigDecimal("0.00");
        }
        return this.goodsPrice;
    }

    public String getGoodsSpec() {
        return this.goodsSpec;
    }

    public String getRefundGoodsIds() {
        return this.refundGoodsIds;
    }

    public int getRefundNum() {
        return this.refundNum;
    }

    public BigDecimal getRefundPrice() {
        if (this.refundPrice == null) {
            return new BigDecimal("0.00");
        }
        return this.refundPrice;
    }

    public long getStoreId() {
        return this.storeId;
    }

    public BigDecimal getTotalRefundAmount() {
        if (this.totalRefundAmount == null) {
            return new BigDecimal("0.00");
        }
        // RoundingMode.UP rounds away from zero, so 10.001 gives 10.01 and -10.001 gives -10.01.
        // setScale returns a new value, and the field keeps its full precision.
        return this.totalRefundAmount.setScale(2, RoundingMode.UP);
    }

    public boolean isCheck() {
        return this.isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public void setCurNum(int curNum) {
        this.curNum = curNum;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsKey(String goodsKey) {
        this.goodsKey = goodsKey;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public void setRefundGoodsIds(String refundGoodsIds) {
        this.refundGoodsIds = refundGoodsIds;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public void setRefundPrice(BigDecimal refundPrice) {
        this.refundPrice = refundPrice;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setTotalRefundAmount(BigDecimal totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }
}
