/*
 * Holds a store's id, name and an int count, with plain accessors and no checks.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class InWarehouseStoreBean implements BaseModel {

    private int num;
    /**
     * A long here, while FuzzyQueryPageModel.RecordsBean keeps storeId as an int, so passing this
     * value there needs a narrowing cast.
     */
    private long storeId;
    private String storeName;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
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
}
