/*
 * Holds a refund amount, a supplier id, a result flag and a list of codes, all plain fields except
 * for the rounding done when the amount is read.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class FspRefundModel implements BaseModel{

    private BigDecimal refundAmount;
    private int supplierId;
    private boolean outboundRefundResult;
    private List<String> uniqueCodes;

    /**
     * Returns 0.00 for null; otherwise a new BigDecimal rounded up to two places, so 9.121 gives
     * 9.13, and the stored value stays unchanged.
     */
    public BigDecimal getRefundAmount() {
        return refundAmount == null ? new BigDecimal("0.00").setScale(2, RoundingMode.UP) : refundAmount.setScale(2, RoundingMode.UP);
    }

    public int getSupplierId() {
        return supplierId;
    }

    public List<String> getUniqueCodes() {
        return uniqueCodes;
    }

    public boolean isOutboundRefundResult() {
        return outboundRefundResult;
    }

    public void setOutboundRefundResult(boolean outboundRefundResult) {
        this.outboundRefundResult = outboundRefundResult;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setUniqueCodes(List<String> uniqueCodes) {
        this.uniqueCodes = uniqueCodes;
    }
}
