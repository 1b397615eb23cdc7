/*
 * Carries an int status and a deduction amount, and normalises the amount when it is read.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class InWarehouseCheckModel implements BaseModel {
    private BigDecimal realDeductionAmount;
    private int status;

    /**
     * A null field reads as BigDecimal zero with scale 0, so it prints "0". Any other value gets
     * scale 2 with RoundingMode.UP, which rounds away from zero: 1.231 becomes 1.24 and -1.231
     * becomes -1.24. The stored field itself is not changed.
     */
    public BigDecimal getRealDeductionAmount() {
        if (realDeductionAmount == null) {
            return new BigDecimal(0);
        } else {
            return realDeductionAmount.setScale(2, RoundingMode.UP);
        }
    }

    public int getStatus() {
        return status;
    }

    public void setRealDeductionAmount(BigDecimal realDeductionAmount) {
        this.realDeductionAmount = realDeductionAmount;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
