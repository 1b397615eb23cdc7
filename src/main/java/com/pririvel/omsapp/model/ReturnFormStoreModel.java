/*
 * Holds a shop area and a list of store entries. Each entry has two integer switches, a shop code,
 * a short name, a SKU count as text, and the store's id, name, address and phone. The layout
 * mirrors QrcodeReturnStoreModel, but this DetailBean carries extra fields, and the two nested
 * classes are distinct types despite sharing a simple name. Everything is a plain mutable holder
 * without checks.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class ReturnFormStoreModel implements BaseModel {

    /**
     * Null until set; because the getter returns the stored list itself, adding to it also changes
     * this model's contents.
     */
    private ArrayList<DetailBean> detail;
    private String shopArea;

    public ArrayList<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    public String getShopArea() {
        return shopArea;
    }

    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    /**
     * Code that imports both this class and QrcodeReturnStoreModel.DetailBean must qualify the
     * name, since each one resolves to a different type.
     */
    public static class DetailBean implements BaseModel {

        /**
         * Both switches are ints that read 0 until set; this class gives no meaning to any of
         * their values.
         */
        private int aliPaySwitch;
        private int deductionSwitch;
        private String shopCode;
        private String shortName;
        private String skuCount;
        private String storeAddress;
        private String storeId;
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

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getSkuCount() {
            return skuCount;
        }

        public void setSkuCount(String skuCount) {
            this.skuCount = skuCount;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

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

        public String getStorePhone() {
            return storePhone;
        }

        public void setStorePhone(String storePhone) {
            this.storePhone = storePhone;
        }
    }
}
