/*
 * Holds one goods row: codes, names and images, a quantity, several BigDecimal price fields, the
 * row's orders as a list of OrderListModel, and two boolean flags. Apart from getTotlePriceTv,
 * every method is a plain accessor with no checks, so BigDecimal and String fields stay null until
 * set and int fields read 0. getTotlePriceTv reads none of the fields; it only formats the amount
 * and difference the caller passes in.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class GoodsListModel implements BaseModel {

    /**
     * The price fields are BigDecimal and are null, not zero, until set, so arithmetic on them
     * needs a null check first.
     */
    private BigDecimal balanceGoodsPrice;
    /**
     * Stored as an int, not a boolean; the class gives its values no meaning.
     */
    private int canChangeSupplier;
    private BigDecimal creditGoodsPrice;
    private BigDecimal diffPrice;
    private String goodsCode;
    private String goodsImage;
    private String goodsName;
    /**
     * A plain int count, 0 when unset.
     */
    private int goodsNum;
    private BigDecimal goodsPrice;
    private String goodsSpec;
    private BigDecimal goodsTotalPrice;
    private BigDecimal hasAfterDiffGoodsAmount;
    private int itemType;
    /**
     * Held as one String; the class does no splitting or parsing of it, so its format is set by
     * whatever code fills it.
     */
    private String omsUuidIds;
    /**
     * Kept as a String, so it must be parsed before any arithmetic; the class does not check that
     * it holds a number.
     */
    private String orderCount;
    /**
     * The getter returns this same list, so changes made through it show in the model. It is null
     * until set.
     */
    private ArrayList<OrderListModel> orderModels;
    private String skuCode;
    private String skuId;
    private String skuImage;
    private String storeName;
    private String styleCode;
    /**
     * Like omsUuidIds, kept as one unparsed String.
     */
    private String takeGoodsDetailsIds;
    /**
     * Both flags start false, and the class never changes them on its own.
     */
    private boolean goodCheck;
    private boolean open;

    /**
     * Text of the row's total line: the after-diff amount and, when there is one, the price
     * difference, both rounded up to cents as the other after-diff prices are.
     */
    public String getTotlePriceTv(BigDecimal amount, BigDecimal diff) {
        // A null amount prints as 0.00. RoundingMode.UP rounds away from zero, so 12.341 becomes
        // 12.35 and -0.001 becomes -0.01. At scale 2, BigDecimal's string form never switches to
        // exponent notation.
        String text = "共计：￥" + (amount == null ? BigDecimal.ZERO : amount).setScale(2, RoundingMode.UP);
        // signum ignores scale, so both 0 and 0.00 skip the suffix. For example, amount 100.5 and
        // diff -3.201 give the total 100.50 followed by the bracketed difference -3.21.
        if (diff != null && diff.signum() != 0) {
            text += "（差价：￥" + diff.setScale(2, RoundingMode.UP) + "）";
        }
        return text;
    }

    public BigDecimal getBalanceGoodsPrice() {
        return balanceGoodsPrice;
    }

    public void setBalanceGoodsPrice(BigDecimal balanceGoodsPrice) {
        this.balanceGoodsPrice = balanceGoodsPrice;
    }

    public int getCanChangeSupplier() {
        return canChangeSupplier;
    }

    public void setCanChangeSupplier(int canChangeSupplier) {
        this.canChangeSupplier = canChangeSupplier;
    }

    public BigDecimal getCreditGoodsPrice() {
        return creditGoodsPrice;
    }

    public void setCreditGoodsPrice(BigDecimal creditGoodsPrice) {
        this.creditGoodsPrice = creditGoodsPrice;
    }

    public BigDecimal getDiffPrice() {
        return diffPrice;
    }

    public void setDiffPrice(BigDecimal diffPrice) {
        this.diffPrice = diffPrice;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public BigDecimal getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(BigDecimal goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public BigDecimal getHasAfterDiffGoodsAmount() {
        return hasAfterDiffGoodsAmount;
    }

    public void setHasAfterDiffGoodsAmount(BigDecimal hasAfterDiffGoodsAmount) {
        this.hasAfterDiffGoodsAmount = hasAfterDiffGoodsAmount;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getOmsUuidIds() {
        return omsUuidIds;
    }

    public void setOmsUuidIds(String omsUuidIds) {
        this.omsUuidIds = omsUuidIds;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public ArrayList<OrderListModel> getOrderModels() {
        return orderModels;
    }

    public void setOrderModels(ArrayList<OrderListModel> orderModels) {
        this.orderModels = orderModels;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public String getTakeGoodsDetailsIds() {
        return takeGoodsDetailsIds;
    }

    public void setTakeGoodsDetailsIds(String takeGoodsDetailsIds) {
        this.takeGoodsDetailsIds = takeGoodsDetailsIds;
    }

    public boolean isGoodCheck() {
        return goodCheck;
    }

    public void setGoodCheck(boolean goodCheck) {
        this.goodCheck = goodCheck;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
