/*
 * Groups the items put into one store during tallying: the store's id and name, the item list, and
 * a separate count. The list is null until set. The count is stored as received and is not derived
 * from the list size, so the two can differ.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class TallyingGoodsListModel implements BaseModel {

    private ArrayList<TallyingGoodsPutInViewItemModel> list;
    //未入库单据数量
    private int notInstockNum;
    private int storeId;
    private String storeName;

    public ArrayList<TallyingGoodsPutInViewItemModel> getList() {
        return this.list;
    }

    public int getNotInstockNum() {
        return this.notInstockNum;
    }

    public int getStoreId() {
        return this.storeId;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public void setList(ArrayList<TallyingGoodsPutInViewItemModel> param) {
        this.list = param;
    }

    public void setNotInstockNum(int param) {
        this.notInstockNum = param;
    }

    public void setStoreId(int param) {
        this.storeId = param;
    }

    public void setStoreName(String param) {
        this.storeName = param;
    }
}
