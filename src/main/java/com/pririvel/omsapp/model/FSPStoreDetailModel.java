/*
 * Holds a store's name, address and phone as three text fields, each stored and returned unchanged
 * with no formatting or validation, and each null until its setter runs.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class FSPStoreDetailModel implements BaseModel {

    private String shopAddress;
    private String shopPhone;
    private String storeName;

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
