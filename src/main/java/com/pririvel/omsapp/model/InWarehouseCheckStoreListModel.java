/*
 * Groups one PurchaseTakeAndStoreInfoVO with an ArrayList of InWarehouseStoreBean entries, and is
 * Serializable as well as a BaseModel. Serialising succeeds only if the referenced types are
 * Serializable too. getStores returns the same list that was set, not a copy, and that list is
 * null until set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class InWarehouseCheckStoreListModel implements BaseModel, Serializable {
    private PurchaseTakeAndStoreInfoVO purchaseTakeAndStoreInfoVO;
    private ArrayList<InWarehouseStoreBean> stores;

    public PurchaseTakeAndStoreInfoVO getPurchaseTakeAndStoreInfoVO() {
        return purchaseTakeAndStoreInfoVO;
    }

    public ArrayList<InWarehouseStoreBean> getStores() {
        return stores;
    }

    public void setPurchaseTakeAndStoreInfoVO(PurchaseTakeAndStoreInfoVO purchaseTakeAndStoreInfoVO) {
        this.purchaseTakeAndStoreInfoVO = purchaseTakeAndStoreInfoVO;
    }

    public void setStores(ArrayList<InWarehouseStoreBean> stores) {
        this.stores = stores;
    }
}
