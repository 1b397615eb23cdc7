/*
 * Holds one BigDecimal deduction amount, returned exactly as set and null until setDeductionAmount
 * is called.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class PostPurchaseStoreModel implements BaseModel {

    private BigDecimal deductionAmount;

    public BigDecimal getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(BigDecimal deductionAmount) {
        this.deductionAmount = deductionAmount;
    }
}
