/*
 * Holds one goods line with an id, a returnStatus code, SKU identity, counts, a selection flag and
 * unique-code state. Only the purchase price is normalized on read: the getter turns null into
 * 0.00 and otherwise rounds to two decimals away from zero, leaving the stored value as set. All
 * other fields are plain get/set pairs that keep Java defaults until set, and codeOpen explicitly
 * starts false.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class FSPReturnGoodsModel implements BaseModel {

    private int id;
    private int returnStatus;

    private String barCode;
    /**
     * May be null or of any scale; read it through getPurchasePrice for the two-decimal form.
     */
    private BigDecimal purchasePrice;
    private int priceType;
    private String skuCode;
    private String skuId;
    private String skuImage;
    private String skuName;
    private String skuSpec;
    private String spuCode;
    private int purchasedCount;
    private int curNum;
    /**
     * isCheck and codeOpen both start false; only their setters change them.
     */
    private boolean isCheck;

    /**
     * Stored and returned as the same list object; it stays null until setUniqueCodeList is
     * called.
     */
    private List<FSPUniqueCodeBean> uniqueCodeList;
    /**
     * No logic derives this key here; it holds whatever the setter gave, null by default.
     */
    private String uniqueKey;
    private boolean codeOpen = false;

    public String getBarCode() {
        return barCode;
    }

    public int getCurNum() {
        return curNum;
    }

    public int getId() {
        return id;
    }
    
    public int getPriceType() {
    	return priceType;
    }

    public BigDecimal getPurchasePrice() {
        // Null gives 0.00, so an unset price and a real zero look alike to callers.
        if (purchasePrice == null) return new BigDecimal("0.00");
        // RoundingMode.UP: 4.121 reads as 4.13 and -4.121 as -4.13; the field itself is not
        // changed.
        return purchasePrice.setScale(2, RoundingMode.UP);
    }

    public int getPurchasedCount() {
        return purchasedCount;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuId() {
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

    public String getSpuCode() {
        return spuCode;
    }

    public List<FSPUniqueCodeBean> getUniqueCodeList() {
        return uniqueCodeList;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isCodeOpen() {
        return codeOpen;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCodeOpen(boolean codeOpen) {
        this.codeOpen = codeOpen;
    }

    public void setCurNum(int curNum) {
        this.curNum = curNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPriceType(int priceType) {
    	this.priceType = priceType;
    }
    
    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setPurchasedCount(int purchasedCount) {
        this.purchasedCount = purchasedCount;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuId(String skuId) {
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

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public void setUniqueCodeList(List<FSPUniqueCodeBean> uniqueCodeList) {
        this.uniqueCodeList = uniqueCodeList;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }
}
