/*
 * Describes one selectable goods entry, pairing goods display data with order, scan and store
 * identifiers and a selection flag. It has no logic, so any rule tying the order, store and
 * unique-code fields together is kept by the code that fills it.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class ChooseListModel implements BaseModel {

    private String goodsCode;
    private String goodsImage;
    private String goodsName;
    private String goodsSpec;
    private int orderId;
    private String outOrderSn;
    private String outUniqueTag;
    /**
     * Stored as a plain int with no enum type or range check here, so any integer is accepted.
     */
    private int scanTypeEnum;
    /**
     * storeId is a String while orderId, takeUser and uuid are ints, so comparing it with int ids
     * needs a conversion.
     */
    private String storeId;
    /**
     * Defaults to false, so a new entry starts unselected. It is read with isSelected and written
     * with setSelected.
     */
    private boolean isSelected;
    private int takeUser;
    private String uniqueCode;
    /**
     * An int, not a java.util.UUID. It defaults to 0 when never set, so an unset value cannot be
     * told apart from a stored 0.
     */
    private int uuid;

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOutOrderSn() {
        return outOrderSn;
    }

    public String getOutUniqueTag() {
        return outUniqueTag;
    }

    public int getScanTypeEnum() {
        return scanTypeEnum;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getTakeUser() {
        return takeUser;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public int getUuid() {
        return uuid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOutOrderSn(String outOrderSn) {
        this.outOrderSn = outOrderSn;
    }

    public void setOutUniqueTag(String outUniqueTag) {
        this.outUniqueTag = outUniqueTag;
    }

    public void setScanTypeEnum(int scanTypeEnum) {
        this.scanTypeEnum = scanTypeEnum;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTakeUser(int takeUser) {
        this.takeUser = takeUser;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }
}
