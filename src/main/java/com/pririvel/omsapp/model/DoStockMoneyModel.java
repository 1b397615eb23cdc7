/*
 * Holds four money amounts and a check-pay count. Setters store the raw BigDecimal, while every
 * amount getter normalises on read: null becomes a fresh 0.00, and any other value is returned at
 * scale 2.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoStockMoneyModel implements BaseModel {
    private BigDecimal deductionAmount;
    private BigDecimal creditAmonut;
    private BigDecimal balanceAmount;
    private BigDecimal companyAlipayAmount;
    private int checkPayTime;

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setCheckPayTime(int checkPayTime) {
        this.checkPayTime = checkPayTime;
    }

    public void setCompanyAlipayAmount(BigDecimal companyAlipayAmount) {
        this.companyAlipayAmount = companyAlipayAmount;
    }

    public void setCreditAmonut(BigDecimal creditAmonut) {
        this.creditAmonut = creditAmonut;
    }

    public BigDecimal getBalanceAmount() {
        if (balanceAmount == null) {
            return new BigDecimal("0.00");
        }
        // RoundingMode.UP rounds away from zero, so 12.341 reads as 12.35 and -1.001 as -1.01; the
        // stored value itself is not changed.
        return balanceAmount.setScale(2, RoundingMode.UP);
    }

    public int getCheckPayTime() {
        return checkPayTime;
    }

    public BigDecimal getCompanyAlipayAmount() {
        if (companyAlipayAmount == null) {
            return new BigDecimal("0.00");
        }
        return companyAlipayAmount.setScale(2, RoundingMode.UP);
    }

    public BigDecimal getCreditAmonut() {
        if (creditAmonut == null) {
            return new BigDecimal("0.00");
        }
        return creditAmonut.setScale(2, RoundingMode.UP);
    }

    public BigDecimal getDeductionAmount() {
        if (deductionAmount == null) {
            return new BigDecimal("0.00");
        }
        return deductionAmount.setScale(2, RoundingMode.UP);
    }

    public void setDeductionAmount(BigDecimal deductionAmount) {
        this.deductionAmount = deductionAmount;
    }
}
