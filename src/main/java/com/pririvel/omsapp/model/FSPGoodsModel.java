/*
 * Holds one goods line with its SKU identity, counts, selection and unique-code state, plus three
 * prices. Setters store values as given. Each price getter normalizes on read: it turns a null
 * into a fresh 0.00 and otherwise rounds to two decimals away from zero, so callers get a
 * two-place amount while the stored value keeps its full precision. The other fields are plain
 * get/set pairs, with flg boxed so it can stay null.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class FSPGoodsModel implements BaseModel {

    private String barCode;
    private int curNum;
    private int displayChangeSupplier;
    private long outboundProductId;
    private int priceType;
    private int purchasedCount;
    private String skuCode;
    private String skuId;
    private String skuImage;
    private String skuName;
    private String skuSpec;
    private String spuCode;
    private boolean isCheck;

    /**
     * These three prices may be null or carry any scale; read them only through their getters to
     * get the two-decimal form.
     */
    private BigDecimal inPutPurchasePrice;
    private BigDecimal purchasePrice;
    private BigDecimal skuPrice;

    /**
     * Kept by reference; the getter hands back the same list, which is null if never set.
     */
    private List<FSPUniqueCodeBean> uniqueCodeList;
    private String uniqueKey;
    /**
     * Starts false; only setCodeOpen changes it.
     */
    private boolean codeOpen = false;
    /**
     * Boxed so an absent value stays null; getFlg returns it as is, so a caller unboxing the
     * result to int gets a NullPointerException when it was never set.
     */
    private Integer flg;

    public String getBarCode() {
        return barCode;
    }

    public int getCurNum() {
        return curNum;
    }

    public int getDisplayChangeSupplier() {
        return displayChangeSupplier;
    }
    public  Integer getFlg(){
        return  flg;
    }

    public BigDecimal getInPutPurchasePrice() {
        // Null yields 0.00 at scale 2, matching the scale of the rounded branch.
        if (inPutPurchasePrice == null) return new BigDecimal("0.00");
        // RoundingMode.UP rounds away from zero: 12.341 becomes 12.35, -1.001 becomes -1.01, and 5
        // is padded to 5.00. setScale returns a new BigDecimal, so the stored field is left
        // unchanged.
        return inPutPurchasePrice.setScale(2, RoundingMode.UP);
    }
    public long getOutboundProductId() {
        return outboundProductId;
    }

    public int getPriceType() {
        return priceType;
    }

    public BigDecimal getPurchasePrice() {
        if (purchasePrice == null) return new BigDecimal("0.00");
        // Same normalization as getInPutPurchasePrice: a stored 7.005 reads as 7.01.
        return purchasePrice.setScale(2, RoundingMode.UP);
    }

    public int getPurchasedCount() {
        return purchasedCount;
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

    public BigDecimal getSkuPrice() {
        // Same rule again; a null price reads as 0.00, so a zero seen by a caller can mean either
        // a real zero or no price set.
        if (skuPrice == null) return new BigDecimal("0.00");
        return skuPrice.setScale(2, RoundingMode.UP);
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

    public void setDisplayChangeSupplier(int displayChangeSupplier) {
        this.displayChangeSupplier = displayChangeSupplier;
    }

    public void setFlg(Integer flg) {
        this.flg = flg;
    }

    public void setInPutPurchasePrice(BigDecimal inPutPurchasePrice) {
        this.inPutPurchasePrice = inPutPurchasePrice;
    }

    public void setOutboundProductId(long outboundProductId) {
        this.outboundProductId = outboundProductId;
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

    public void setSkuPrice(BigDecimal skuPrice) {
        this.skuPrice = skuPrice;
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
