/*
 * Holds the fields of one payment record, each a plain get/set pair except the amount, whose
 * getter normalizes the value to two decimals.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FSPPayTypeModel implements BaseModel {

    private int payType;
    //订单支付单号
    private String payOrderSn;
    //支付流水号
    private String tradeNo;
    private String dimensionalCode;
    private BigDecimal payAmount;

    public String getDimensionalCode() {
        return dimensionalCode;
    }

    public BigDecimal getPayAmount() {
        // A null amount reads as 0.00; setScale on a value that already has two places changes
        // nothing, so this branch matches the scale of the rounded one.
        if (payAmount == null) return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        // Rounds away from zero, so a stored 19.991 is reported as 20.00 while the field keeps
        // 19.991.
        return payAmount.setScale(2, RoundingMode.UP);
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public int getPayType() {
        return payType;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setDimensionalCode(String dimensionalCode) {
        this.dimensionalCode = dimensionalCode;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
