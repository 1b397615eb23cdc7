/*
 * Holds two BigDecimal totals, balanceTotalAmount and creditTotalAmount. Unlike the scaled getters
 * in other models here, these return each field as stored, so they can be null and keep whatever
 * scale was set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class KXStockUpModel implements BaseModel {
    private BigDecimal balanceTotalAmount;
    private BigDecimal creditTotalAmount;

    public BigDecimal getBalanceTotalAmount() {
        return balanceTotalAmount;
    }

    public BigDecimal getCreditTotalAmount() {
        return creditTotalAmount;
    }

    public void setBalanceTotalAmount(BigDecimal balanceTotalAmount) {
        this.balanceTotalAmount = balanceTotalAmount;
    }

    public void setCreditTotalAmount(BigDecimal creditTotalAmount) {
        this.creditTotalAmount = creditTotalAmount;
    }
}
