/*
 * Holds one store's contact phone, names, counts, an unreceived amount and a list of purchases,
 * and can go through Java serialization. Serializing an instance also serializes every element of
 * purchases, so those elements must be serializable as well.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchaseTakeAndStoreInfoVO implements BaseModel, Serializable {

    private int num;
    private String phone; //		联系人电话
    private ArrayList<Purchase> purchases;//		待收货列表
    private int storeId;
    private String storeName;//	门店名称
    /**
     * A double, unlike the BigDecimal amounts in the other models, so it is subject to binary
     * floating-point rounding.
     */
    private double unReceiveAmount; //	门店待收货商品总货款
    private int unReceiveNum;//		门店待收货商品总数量

    private String warehouseName;//	仓库名称

    public int getNum() {
        return num;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The getter and setter use a raw ArrayList, so the element type declared on the field is not
     * checked at compile time when lists pass through them.
     */
    public ArrayList getPurchases() {
        return purchases;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public double getUnReceiveAmount() {
        return unReceiveAmount;
    }

    public int getUnReceiveNum() {
        return unReceiveNum;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPurchases(ArrayList purchases) {
        this.purchases = purchases;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUnReceiveAmount(double unReceiveAmount) {
        this.unReceiveAmount = unReceiveAmount;
    }

    public void setUnReceiveNum(int unReceiveNum) {
        this.unReceiveNum = unReceiveNum;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
