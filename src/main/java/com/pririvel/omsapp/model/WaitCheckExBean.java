/*
 * Describes one purchase waiting to be checked, holding the order number, contact phone, purchase
 * and store ids, and the store and warehouse names. It implements Serializable as well as
 * BaseModel, so a whole instance can be passed through a Bundle or Intent extra.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

/**
 * If a field is added, it must itself be Serializable, or writing this object out fails at
 * runtime.
 */
public class WaitCheckExBean implements BaseModel, Serializable {

    private String orderSn;
    private String phone;
    /**
     * Unlike the int ids in the neighbouring models, both ids here are long.
     */
    private long purchaseId;
    private long storeId;
    private String storeName;
    private String warehouseName;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(long purchaseId) {
        this.purchaseId = purchaseId;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
