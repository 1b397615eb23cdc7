/*
 * Holds a payment result: the two deduction totals, an int success flag, an error message and a
 * pay time, all with plain accessors and no checks.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class SummaryPaymentModel implements BaseModel {

    /**
     * 余额抵扣总额
     */
    private BigDecimal balanceTotalAmount;
    /**
     * 信用额度抵扣总额
     */
    private BigDecimal creditTotalAmount;
    /**
     * 1为成功
     */
    private int isPaySuccess;

    /**
     * Null until set; nothing in this class ties it to the value of isPaySuccess.
     */
    private String errorMsg;
    /**
     * A boxed Integer, unlike the int fields, so an absent value stays null, and unboxing that
     * null into an int throws NullPointerException.
     */
    private Integer payTime;

    public BigDecimal getBalanceTotalAmount() {
        return balanceTotalAmount;
    }

    public BigDecimal getCreditTotalAmount() {
        return creditTotalAmount;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Reads 0 when never set, which is not the value marked as success.
     */
    public int getIsPaySuccess() {
        return isPaySuccess;
    }

    public Integer getPayTime() {
        return payTime;
    }

    public void setBalanceTotalAmount(BigDecimal balanceTotalAmount) {
        this.balanceTotalAmount = balanceTotalAmount;
    }

    public void setCreditTotalAmount(BigDecimal creditTotalAmount) {
        this.creditTotalAmount = creditTotalAmount;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setIsPaySuccess(int isPaySuccess) {
        this.isPaySuccess = isPaySuccess;
    }

    public void setPayTime(Integer payTime) {
        this.payTime = payTime;
    }
}
