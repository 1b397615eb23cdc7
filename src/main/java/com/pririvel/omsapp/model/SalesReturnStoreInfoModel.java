/*
 * Describes one store by name, address and phone, plus two integer switches, as a mutable holder
 * with no checks. It has the same switch and contact fields as ReturnFormStoreModel.DetailBean but
 * none of that entry's ids, codes or counts.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class SalesReturnStoreInfoModel implements BaseModel {

    /**
     * Both switches read 0 until set; this class interprets none of their values.
     */
    private int aliPaySwitch;
    private int deductionSwitch;
    private String storeAddress;
    private String storeName;
    private String storePhone;

    public int getAliPaySwitch() {
        return aliPaySwitch;
    }

    public void setAliPaySwitch(int aliPaySwitch) {
        this.aliPaySwitch = aliPaySwitch;
    }

    public int getDeductionSwitch() {
        return deductionSwitch;
    }

    public void setDeductionSwitch(int deductionSwitch) {
        this.deductionSwitch = deductionSwitch;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }
}
