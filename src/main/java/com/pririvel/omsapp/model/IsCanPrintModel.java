/*
 * Holds shop and store settings returned when checking whether a receipt can print. These are
 * identity fields (id, storeId, shopCode and names), address and area text, timestamps kept as
 * strings, and a set of int switch, flag and count values. No getter converts or validates
 * anything; each returns exactly what its setter stored, so null strings and zero ints mean unset.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * @describe 获取小票是否能打印
 */

public class IsCanPrintModel implements BaseModel {
    /**
     * checkPayTime is an int, not a string like createTime. Its unit is not defined in this class,
     * and it reads 0 until set.
     */
    private int checkPayTime;
    /**
     * createTime and updateTime stay as raw strings. Nothing here parses them or checks their
     * format, so a caller must parse them before comparing them as times.
     */
    private String createTime;
    private int id;
    /**
     * industrialBeltFlag and the other switch values are ints, not booleans, so callers must
     * compare them against specific numbers. Any int is accepted, and 0 is the unset default.
     */
    private int industrialBeltFlag;
    /**
     * Unlike the BigDecimal amounts in other models in this package, kxUpdatePriceAmount is an
     * int, so it can hold whole numbers only.
     */
    private int kxUpdatePriceAmount;
    private int kxUpdatePriceNum;
    private int kxUpdatePriceSwitch;
    private String merchantAreaCode;
    private int offlinePaySwitch;
    private int openDistribution;
    /**
     * orderBy here and shopAreaSort below are both plain ints; this class does no ordering with
     * them.
     */
    private int orderBy;
    private int printRefundSwitch;
    /**
     * shopAddress, shopCustomAddress, shopArea, shopAreaName, storeArea and merchantAreaCode are
     * separate free strings. Nothing here builds one from another, so each must be set on its own.
     */
    private String shopAddress;
    private String shopArea;
    private String shopAreaName;
    private int shopAreaSort;
    private String shopCode;
    private String shopCustomAddress;
    private String shopName;
    private String shopPhone;
    private String shopRemark;
    private String shortName;
    private String storeArea;
    /**
     * storeId is an int while shopCode and merchantAreaCode are strings, so an absent storeId
     * reads as 0 rather than null.
     */
    private int storeId;
    private String storeName;
    /**
     * storeZhifa is kept as an int like the switch fields, and its values are not checked here.
     */
    private int storeZhifa;
    /**
     * type is a plain int with no enum behind it in this class, so every int value is accepted.
     */
    private int type;
    private String updateTime;

    public int getCheckPayTime() {
        return checkPayTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getIndustrialBeltFlag() {
        return industrialBeltFlag;
    }

    public int getKxUpdatePriceAmount() {
        return kxUpdatePriceAmount;
    }

    public int getKxUpdatePriceNum() {
        return kxUpdatePriceNum;
    }

    public int getKxUpdatePriceSwitch() {
        return kxUpdatePriceSwitch;
    }

    public String getMerchantAreaCode() {
        return merchantAreaCode;
    }

    public int getOfflinePaySwitch() {
        return offlinePaySwitch;
    }

    public int getOpenDistribution() {
        return openDistribution;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public int getPrintRefundSwitch() {
        return printRefundSwitch;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopArea() {
        return shopArea;
    }

    public String getShopAreaName() {
        return shopAreaName;
    }

    public int getShopAreaSort() {
        return shopAreaSort;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopCustomAddress() {
        return shopCustomAddress;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getShopRemark() {
        return shopRemark;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getStoreZhifa() {
        return storeZhifa;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCheckPayTime(int checkPayTime) {
        this.checkPayTime = checkPayTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndustrialBeltFlag(int industrialBeltFlag) {
        this.industrialBeltFlag = industrialBeltFlag;
    }

    public void setKxUpdatePriceAmount(int kxUpdatePriceAmount) {
        this.kxUpdatePriceAmount = kxUpdatePriceAmount;
    }

    public void setKxUpdatePriceNum(int kxUpdatePriceNum) {
        this.kxUpdatePriceNum = kxUpdatePriceNum;
    }

    public void setKxUpdatePriceSwitch(int kxUpdatePriceSwitch) {
        this.kxUpdatePriceSwitch = kxUpdatePriceSwitch;
    }

    public void setMerchantAreaCode(String merchantAreaCode) {
        this.merchantAreaCode = merchantAreaCode;
    }

    public void setOfflinePaySwitch(int offlinePaySwitch) {
        this.offlinePaySwitch = offlinePaySwitch;
    }

    public void setOpenDistribution(int openDistribution) {
        this.openDistribution = openDistribution;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setPrintRefundSwitch(int printRefundSwitch) {
        this.printRefundSwitch = printRefundSwitch;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    public void setShopAreaName(String shopAreaName) {
        this.shopAreaName = shopAreaName;
    }

    public void setShopAreaSort(int shopAreaSort) {
        this.shopAreaSort = shopAreaSort;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setShopCustomAddress(String shopCustomAddress) {
        this.shopCustomAddress = shopCustomAddress;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setShopRemark(String shopRemark) {
        this.shopRemark = shopRemark;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreZhifa(int storeZhifa) {
        this.storeZhifa = storeZhifa;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
