/*
 * A plain bean with three string fields describing the store this build targets; each field has a
 * getter and setter, with no checks or defaults.
 */
package com.jalrator.textile.common.model;

/**
 * The store this build is made for, read from the StoreInfoData asset (see AppStoreManager).
 */
public class AppStoreInfo implements BaseModel {

    /**
     * Every field stays null until its setter is called.
     */
    private String storeId;
    private String storeName;
    private String industrialBeltFlag;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getIndustrialBeltFlag() {
        return industrialBeltFlag;
    }

    public void setIndustrialBeltFlag(String industrialBeltFlag) {
        this.industrialBeltFlag = industrialBeltFlag;
    }
}
