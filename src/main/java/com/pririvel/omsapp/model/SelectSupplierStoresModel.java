/*
 * One store entry with an id, a name, an amount and a check flag, held as plain mutable state with
 * no checks.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class SelectSupplierStoresModel implements BaseModel {

    /**
     * BigDecimal keeps the amount exact; it is null until set, so any sum must skip or check it.
     */
    private BigDecimal amount;
    private int storeId;
    private String storeName;
    private boolean check;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
