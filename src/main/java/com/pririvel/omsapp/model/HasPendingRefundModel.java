/*
 * Holds four independent boolean refund flags: order, no-order, offline and purchase refunds. Each
 * is false until its setter runs. No method combines them, so a caller that needs to know whether
 * any refund is pending must check all four.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * @describe 是否有待退款
 */

public class HasPendingRefundModel implements BaseModel {
    private boolean noOrderRefund;
    private boolean offlineRefund;
    private boolean orderRefund;
    private boolean purchaseRefund;

    public boolean isNoOrderRefund() {
        return noOrderRefund;
    }

    public boolean isOfflineRefund() {
        return offlineRefund;
    }

    public boolean isOrderRefund() {
        return orderRefund;
    }

    public boolean isPurchaseRefund() {
        return purchaseRefund;
    }

    public void setNoOrderRefund(boolean noOrderRefund) {
        this.noOrderRefund = noOrderRefund;
    }

    public void setOfflineRefund(boolean offlineRefund) {
        this.offlineRefund = offlineRefund;
    }

    public void setOrderRefund(boolean orderRefund) {
        this.orderRefund = orderRefund;
    }

    public void setPurchaseRefund(boolean purchaseRefund) {
        this.purchaseRefund = purchaseRefund;
    }
}
