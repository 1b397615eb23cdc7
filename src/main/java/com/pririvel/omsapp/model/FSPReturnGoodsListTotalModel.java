/*
 * Carries a supplier count and a double total; unlike FSPListTotalModel it offers no two-decimal
 * text form, so getTotalAmount returns the raw value.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class FSPReturnGoodsListTotalModel implements BaseModel {

    private int supplierCount;
    private double totalPrice;

    public int getSupplierCount() {
        return supplierCount;
    }

    public double getTotalAmount() {
        return totalPrice;
    }

    public void setSupplierCount(int supplierCount) {
        this.supplierCount = supplierCount;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
