/*
 * Describes one store entry with its name, area, label, goods count and take detail ids as a
 * single string, plus a checked flag for selection.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class TransferStoreListModel implements BaseModel {

    /**
     * storeId : 300
     * storeName : 杭州仓
     * labelName : B区
     * takeDetailIds : 6947
     * goodsNum : 481
     */

    private int storeId;
    private String storeName;
    /**
     * storeArea is not in the sample above; like the other strings, it reads as null until set.
     */
    private String storeArea;
    private String labelName;
    /**
     * Held as one string; this class never splits or parses it.
     */
    private String takeDetailIds;
    private int goodsNum;
    /**
     * Selection state, false until setChecked(true); its accessors follow the JavaBeans pattern
     * for a property named checked.
     */
    private boolean isChecked;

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

    public String getStoreArea() {
        return storeArea;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getTakeDetailIds() {
        return takeDetailIds;
    }

    public void setTakeDetailIds(String takeDetailIds) {
        this.takeDetailIds = takeDetailIds;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
