/*
 * Carries two BigDecimal deduction totals, one from balance and one from credit limit, with plain
 * accessors.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class SummaryPayModel implements BaseModel {

    /**
     * 余额抵扣总额
     */
    private BigDecimal balanceTotalAmount;
    /**
     * 信用额度抵扣总额
     */
    private BigDecimal creditTotalAmount;

    /**
     * Returned as stored, with no default or scaling, so this may be null or have any scale; the
     * same holds for getCreditTotalAmount.
     */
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
