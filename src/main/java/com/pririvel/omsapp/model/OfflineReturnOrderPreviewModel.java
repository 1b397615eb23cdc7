/*
 * Holds the totals previewed for an offline-edited return order: goods amount, goods count and
 * invoice amount. Both money getters read null as 0.00 and round to two places with ROUND_HALF_UP,
 * so 10.125 becomes 10.13 and 10.124 becomes 10.12. OOSRefundViewModel uses RoundingMode.UP
 * instead, which would give 10.13 for both.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

/**
 * 离线编辑退货单 Model
 */
public class OfflineReturnOrderPreviewModel implements BaseModel {

    private BigDecimal totalGoodsAmount;
    private int totalGoodsNum;
    private BigDecimal totalInvoiceAmount;

    public BigDecimal getTotalGoodsAmount() {
        return totalGoodsAmount == null ? new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_UP) : totalGoodsAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public int getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public BigDecimal getTotalInvoiceAmount() {
        return totalInvoiceAmount == null ? new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_UP) : totalInvoiceAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public void setTotalGoodsAmount(BigDecimal totalGoodsAmount) {
        this.totalGoodsAmount = totalGoodsAmount;
    }

    public void setTotalGoodsNum(int totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public void setTotalInvoiceAmount(BigDecimal totalInvoiceAmount) {
        this.totalInvoiceAmount = totalInvoiceAmount;
    }
}
