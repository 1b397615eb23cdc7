/*
 * Holds four BigDecimal amounts whose getters never return null and always give two decimal
 * places: a missing amount reads as 0.00, and a set one is rounded on every read, while the
 * setters store the value untouched.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyViewModel implements BaseModel{
    private BigDecimal balanceAmount;
    private BigDecimal canDeductionAmount;
    private BigDecimal creditAmount;
    private BigDecimal totalAmount;

    public BigDecimal getBalanceAmount() {
        if (null == balanceAmount){
            // Null reads as 0.00; the literal already has scale 2, so setScale leaves it
            // unchanged.
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        // RoundingMode.UP rounds away from zero, so 12.341 reads as 12.35 and -1.001 as -1.01; the
        // field keeps its full precision because setScale returns a new value.
        return balanceAmount.setScale(2, RoundingMode.UP);
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public BigDecimal getCanDeductionAmount() {
        if (null == canDeductionAmount){
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return canDeductionAmount.setScale(2, RoundingMode.UP);
    }

    public void setCanDeductionAmount(BigDecimal canDeductionAmount) {
        this.canDeductionAmount = canDeductionAmount;
    }

    public BigDecimal getCreditAmount() {
        if (null == creditAmount){
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return creditAmount.setScale(2, RoundingMode.UP);
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public BigDecimal getTotalAmount() {
        if (null == totalAmount){
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return totalAmount.setScale(2, RoundingMode.UP);
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

}
