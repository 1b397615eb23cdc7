/*
 * Holds a balance amount, a credit amount and three int values for a money view. Both amount
 * getters return a new 0.00 when unset and otherwise round up, away from zero, to two decimals, so
 * 7.001 becomes 7.01. The ints are returned as stored.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PurchasetakedainaappMoneyViewModel implements BaseModel {
    private BigDecimal balanceAmount;
    private BigDecimal creditAmount;
    /**
     * isPayDetail and needReceipt are ints whose values this class neither checks nor interprets.
     */
    private int isPayDetail;
    private int needReceipt;
    private int takeNum;

    public BigDecimal getBalanceAmount() {
        if (this.balanceAmount == null) {
            return new BigDecimal("0.00");
        }
        return this.balanceAmount.setScale(2, RoundingMode.UP);
    }

    public BigDecimal getCreditAmount() {
        if (this.creditAmount == null) {
            return new BigDecimal("0.00");
        }
        return this.creditAmount.setScale(2, RoundingMode.UP);
    }

    public int getIsPayDetail() {
        return this.isPayDetail;
    }

    public int getNeedReceipt() {
        return this.needReceipt;
    }

    public int getTakeNum() {
        return this.takeNum;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setIsPayDetail(int isPayDetail) {
        this.isPayDetail = isPayDetail;
    }

    public void setNeedReceipt(int needReceipt) {
        this.needReceipt = needReceipt;
    }

    public void setTakeNum(int takeNum) {
        this.takeNum = takeNum;
    }
}
