/*
 * Holds one after-sales refund line for a SKU, with its supplier, picker, outbound and unique-code
 * details. Lombok's @Data adds the getters the class does not write itself, such as those for
 * actualReturnPrice and colour, plus equals, hashCode and toString. The hand-written accessors
 * stay as written. The purchase price is normalised only when it is read, and the grouping key is
 * built from that normalised price.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import lombok.Data;

/**
 * Lombok's generated equals, hashCode and toString call existing getters, so they see the purchase
 * price after getPurchasePrice has defaulted and rounded it. A null price and an explicit 0
 * therefore compare equal, as do 1.001 and 1.009.
 */
@Data
public class ChangeRefundPriceModel implements BaseModel {
    /**
     * Declared as Object, like alipaySwitch, deductionSwitch, purchasedCount and type, so any
     * assigned value is kept without conversion. Readers must check its runtime type before
     * treating it as a number or flag.
     */
    private Object actualReturnPrice;
    private String afterSalesOrderNo;
    private Object alipaySwitch;
    private String colour;
    private String completionTime;
    private Object deductionSwitch;
    /**
     * A primitive int, so an unset amount reads as 0 rather than null, and no fractional part can
     * be held.
     */
    private int discountAmount;
    private int id;
    private String orderBy;
    private String outboundNo;
    private int pickerId;
    private String pickerName;
    /**
     * Feeds the last part of getGroupCode's key. Left unset it is 0, and it still adds the digit 0
     * to the key.
     */
    private int priceType;
    /**
     * Only this raw field can be null or carry extra decimals. Every read through getPurchasePrice
     * is non-null with scale 2.
     */
    private BigDecimal purchasePrice;
    private String purchaseSupplierArea;
    private String purchaseSupplierAreaName;
    private int purchaseSupplierId;
    private String purchaseSupplierName;
    private Object purchasedCount;
    private String returnStatus;
    private String shopAreaSort;
    private String skuCode;
    private int skuId;
    private String skuImage;
    private String skuName;
    private String skuSpec;
    private String specs;
    private String spuCode;
    private String supplierArea;
    private String supplierAreaName;
    private int supplierId;
    private String supplierName;
    private Object type;
    private String uniqueCode;
    private List<FSPUniqueCodeBean> uniqueCodeList;//唯一码

    /**
     * Concatenates the SKU code, the rounded price and the price type with no separator. Example:
     * skuCode A1, purchasePrice 12.341 and priceType 2 give A1 + 12.35 + 2 = A112.352. Because the
     * price comes from getPurchasePrice, 12.341 and 12.349 both become 12.35 and give the same
     * key. A null price contributes 0.00, and a null SKU code contributes the text null instead of
     * throwing.
     */
    public String getGroupCode() {
        return getSkuCode() + getPurchasePrice().toString() + getPriceType();
    }

    public int getId() {
        return id;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getOutboundNo() {
        return outboundNo;
    }

    public int getPickerId() {
        return pickerId;
    }

    public String getPickerName() {
        return pickerName;
    }

    public int getPriceType() {
        return priceType;
    }

    /**
     * Returns a new value and leaves the stored field as it is. RoundingMode.UP rounds away from
     * zero whenever a digit is dropped, so 3.001 becomes 3.01 and -3.001 becomes -3.01, while 3 is
     * only widened to 3.00. Null yields a fresh 0.00 with scale 2.
     */
    public BigDecimal getPurchasePrice() {
        if (purchasePrice == null) {
            return new BigDecimal("0.00");
        }
        return purchasePrice.setScale(2, RoundingMode.UP);
    }

    public String getPurchaseSupplierArea() {
        return purchaseSupplierArea;
    }

    public String getPurchaseSupplierAreaName() {
        return purchaseSupplierAreaName;
    }

    public int getPurchaseSupplierId() {
        return purchaseSupplierId;
    }

    public String getPurchaseSupplierName() {
        return purchaseSupplierName;
    }

    public Object getPurchasedCount() {
        return purchasedCount;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public String getShopAreaSort() {
        return shopAreaSort;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public int getSkuId() {
        return skuId;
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

    public String getSpecs() {
        return specs;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public String getSupplierArea() {
        return supplierArea;
    }

    public String getSupplierAreaName() {
        return supplierAreaName;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public Object getType() {
        return type;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    /**
     * Returns the stored list reference itself, so a caller that adds or removes codes changes
     * this model's list. It is null unless a list has been set.
     */
    public List<FSPUniqueCodeBean> getUniqueCodeList() {
        return uniqueCodeList;
    }

    public void setActualReturnPrice(Object actualReturnPrice) {
        this.actualReturnPrice = actualReturnPrice;
    }

    public void setAfterSalesOrderNo(String afterSalesOrderNo) {
        this.afterSalesOrderNo = afterSalesOrderNo;
    }

    public void setAlipaySwitch(Object alipaySwitch) {
        this.alipaySwitch = alipaySwitch;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public void setDeductionSwitch(Object deductionSwitch) {
        this.deductionSwitch = deductionSwitch;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOutboundNo(String outboundNo) {
        this.outboundNo = outboundNo;
    }

    public void setPickerId(int pickerId) {
        this.pickerId = pickerId;
    }

    public void setPickerName(String pickerName) {
        this.pickerName = pickerName;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    /**
     * Stores the price as given, with no rounding and no null check; both are handled only on
     * read, in getPurchasePrice.
     */
    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setPurchaseSupplierArea(String purchaseSupplierArea) {
        this.purchaseSupplierArea = purchaseSupplierArea;
    }

    public void setPurchaseSupplierAreaName(String purchaseSupplierAreaName) {
        this.purchaseSupplierAreaName = purchaseSupplierAreaName;
    }

    public void setPurchaseSupplierId(int purchaseSupplierId) {
        this.purchaseSupplierId = purchaseSupplierId;
    }

    public void setPurchaseSupplierName(String purchaseSupplierName) {
        this.purchaseSupplierName = purchaseSupplierName;
    }

    public void setPurchasedCount(Object purchasedCount) {
        this.purchasedCount = purchasedCount;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public void setShopAreaSort(String shopAreaSort) {
        this.shopAreaSort = shopAreaSort;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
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

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public void setSupplierArea(String supplierArea) {
        this.supplierArea = supplierArea;
    }

    public void setSupplierAreaName(String supplierAreaName) {
        this.supplierAreaName = supplierAreaName;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are
     * visible here.
     */
    public void setUniqueCodeList(List<FSPUniqueCodeBean> uniqueCodeList) {
        this.uniqueCodeList = uniqueCodeList;
    }
}
