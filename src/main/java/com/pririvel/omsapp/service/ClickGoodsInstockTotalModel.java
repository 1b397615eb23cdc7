/*
 * Pairs an overall inventory total, kept as text, with one StoreListBean per store. Each bean
 * holds the store id, name and an int count. Nothing here links the total to the per-store counts.
 */
package com.pririvel.omsapp.service;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

/**
 * Container-picking statistics. TallyingGoodsMiners names it without an import, so it lives in
 * the service package beside that interface.
 */
public class ClickGoodsInstockTotalModel implements BaseModel {

    /**
     * A String, so callers must parse it before doing any arithmetic; it is null when unset.
     */
    private String inventoryTotal;
    private List<ClickGoodsInstockTotalModel.StoreListBean> storeList;

    public String getInventoryTotal() {
        return inventoryTotal;
    }

    public void setInventoryTotal(String inventoryTotal) {
        this.inventoryTotal = inventoryTotal;
    }

    public List<ClickGoodsInstockTotalModel.StoreListBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<ClickGoodsInstockTotalModel.StoreListBean> storeList) {
        this.storeList = storeList;
    }

    public static class StoreListBean implements BaseModel {

        /**
         * An int that reads 0 when unset, so a missing count looks the same as an empty store.
         */
        private int count;
        private int storeId;
        private String storeName;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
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
    }
}
