/*
 * Holds three money amounts and a count of goods waiting for update. Each amount getter returns
 * 0.00 for null and otherwise rounds away from zero to two decimals, for example 0.001 to 0.01, so
 * callers always get a non-null scale-2 value. The int count reads 0 when unset.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

import lombok.Data;

@Data
public class ChangeStoreGoodsPreModel implements BaseModel {
    public BigDecimal getBalanceAmount() {
        if (balanceAmount == null) {
            return new BigDecimal("0.00");
        }
        return balanceAmount.setScale(2, RoundingMode.UP);
    }

    public BigDecimal getCompanyAlipayAmount() {
        if (companyAlipayAmount == null) {
            return new BigDecimal("0.00");
        }
        return companyAlipayAmount.setScale(2, RoundingMode.UP);
    }

    public BigDecimal getCreditAmount() {
        if (creditAmount == null) {
            return new BigDecimal("0.00");
        }
        return creditAmount.setScale(2, RoundingMode.UP);
    }

    private BigDecimal balanceAmount;
    private BigDecimal companyAlipayAmount;
    private BigDecimal creditAmount;
    private int waitUpdateGoodsNum;
}
