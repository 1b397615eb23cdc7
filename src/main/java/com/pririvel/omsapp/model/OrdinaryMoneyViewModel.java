/*
 * Holds a balance amount and a credit amount as BigDecimal values. Both are null until set, so
 * callers must check for null before adding, comparing or formatting them.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class OrdinaryMoneyViewModel implements BaseModel {

    private BigDecimal balanceAmount;
    private BigDecimal creditAmount;

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }
}
