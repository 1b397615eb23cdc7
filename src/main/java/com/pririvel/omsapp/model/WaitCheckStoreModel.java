/*
 * Groups the stores waiting to be checked under one shop area. Each DetailBean holds one store's
 * id, name, address, phone and SKU count.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class WaitCheckStoreModel implements BaseModel {

    /**
     * The getter returns this same ArrayList, which is null until set.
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
     * Every field here is a String, including storeId and skuCount. Code that compares or adds
     * them must parse them first and must handle text that is not a number.
     */
    public static class DetailBean implements BaseModel {

        /**
         * Kept as text rather than an int, so an empty or absent count is not turned into 0.
         */
        private String skuCount;
        private String storeAddress;
        private String storeId;
        private String storeName;
        private String storePhone;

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
