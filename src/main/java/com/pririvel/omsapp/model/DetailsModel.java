/*
 * Holds one refund-related detail: an order number, a refund int, a refund amount and a SKU id,
 * with getters and setters only.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class DetailsModel implements BaseModel {

    private String orderSn;
    /**
     * refund is an int and refundAmount a double, and neither is derived from the other.
     */
    private int refund;
    /**
     * Stored as a double, so amounts such as 0.1 are binary approximations and sums of them can
     * show rounding error.
     */
    private double refundAmount;
    private int skuId;

    public String getOrderSn() {
        return orderSn;
    }

    public int getRefund() {
        return refund;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

}
