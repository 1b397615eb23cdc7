/*
 * Names a store by int id and by name and lists entries in takeGoodsList, each entry a
 * TakeGoodsList holding one takeGoodsDetailsId.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class DesignateTaskRequest implements BaseModel {

    private int storeId;
    private String storeName;
    private List<DesignateTaskRequest.TakeGoodsList> takeGoodsList;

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

    /**
     * Returns the stored list itself, which is null until setTakeGoodsList is called, so changes
     * made through it change this request.
     */
    public List<DesignateTaskRequest.TakeGoodsList> getTakeGoodsList() {
        return takeGoodsList;
    }

    public void setTakeGoodsList(List<DesignateTaskRequest.TakeGoodsList> takeGoodsList) {
        this.takeGoodsList = takeGoodsList;
    }

    /**
     * One element of takeGoodsList, holding a single int id that reads 0 until it is set.
     */
    public static class TakeGoodsList implements BaseModel {

        private int takeGoodsDetailsId;

        public int getTakeGoodsDetailsId() {
            return takeGoodsDetailsId;
        }

        public void setTakeGoodsDetailsId(int takeGoodsDetailsId) {
            this.takeGoodsDetailsId = takeGoodsDetailsId;
        }
    }
}
