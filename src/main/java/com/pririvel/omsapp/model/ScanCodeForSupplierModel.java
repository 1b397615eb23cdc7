/*
 * Carries the order details returned for one scanned unique code: OMS id, pay price, store id and
 * names, SKU and SPU codes, name, spec, image and user name. The numeric fields are boxed types,
 * so a missing value is stored as null. The getters for omsUuid, payPrice and storeId turn null
 * into zero, so callers always get a number from those three. Every String getter returns null
 * when the value is absent.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * @Package: com.pririvel.omsapp.model
 * @Description: 查询订单详情实体类
 */

public class ScanCodeForSupplierModel implements BaseModel {

    /**
     * Boxed Integer and Double fields let a missing value be held as null; only the three numeric
     * getters map that null to zero.
     */
    private Integer omsUuid;
    private Double payPrice;
    private String shortName;
    private String skuCode;
    private String skuImage;
    private String skuName;
    private String skuSpec;
    private String spuCode;
    private Integer storeId;
    private String storeName;
    private String storeShortName;
    private String uniqueCode;
    private String userName;

    public Integer getOmsUuid() {
        // Null becomes the boxed value 0, so an unset id cannot be told apart from a real id of 0.
        return omsUuid == null ? 0 : omsUuid;
    }

    public Double getPayPrice() {
        // Null becomes 0.0; a set price is returned as stored, with no rounding.
        return payPrice == null ?0.0 :payPrice;
    }

    public String getShortName() {
        return shortName;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSkuSpec() {
        return skuSpec;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public Integer getStoreId() {
        // Null becomes 0, following the same rule as getOmsUuid.
        return storeId == null ? 0 : storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreShortName() {
        return storeShortName;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setOmsUuid(Integer omsUuid) {
        this.omsUuid = omsUuid;
    }

    public void setPayPrice(Double payPrice) {
        this.payPrice = payPrice;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuSpec(String skuSpec) {
        this.skuSpec = skuSpec;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreShortName(String storeShortName) {
        this.storeShortName = storeShortName;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
