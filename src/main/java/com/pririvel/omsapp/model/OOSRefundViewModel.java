/*
 * Holds the totals of one refund: amount, quantity, deduction and refund number. The two money
 * getters never return null and always present two decimal places, while the setters store
 * whatever they receive.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OOSRefundViewModel implements BaseModel {
    private BigDecimal amount; // 合计退款总额
    private int count; // 合计退款数量
    private BigDecimal reductionPrice; // 抵扣总计
    private String tradeNo; // 退款单号

    public BigDecimal getAmount() {
        // A null amount reads as 0.00. Otherwise RoundingMode.UP rounds away from zero, so 12.341
        // reads as 12.35 and 12.3 as 12.30.
        return amount == null ? new BigDecimal("0.00").setScale(2, RoundingMode.UP) : amount.setScale(2, RoundingMode.UP);
    }

    public int getCount() {
        return count;
    }

    public BigDecimal getReductionPrice() {
        return reductionPrice == null ? new BigDecimal("0.00").setScale(2, RoundingMode.UP) : reductionPrice.setScale(2, RoundingMode.UP);
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setReductionPrice(BigDecimal reductionPrice) {
        this.reductionPrice = reductionPrice;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
