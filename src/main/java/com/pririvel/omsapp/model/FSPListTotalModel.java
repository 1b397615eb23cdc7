/*
 * Carries a supplier count and a total price held as a double, and offers the total both raw and
 * as two-decimal text.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FSPListTotalModel implements BaseModel {
    private int supplierCount;
    private double totalPrice;

    public int getSupplierCount() {
        return supplierCount;
    }

    public double getTotalAmount() {
        return totalPrice;
    }

    public String getTotalPrice() {
        // BigDecimal.valueOf goes through the double's canonical decimal string, then rounds away
        // from zero to two places: 10.001 gives "10.01" and 3.0 gives "3.00".
        return BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.UP).toString();
    }

    public void setSupplierCount(int supplierCount) {
        this.supplierCount = supplierCount;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
