/*
 * Holds one goods item with its price, store, prompt fields (voice, tipColor, ruleTip), a choose
 * list and a list of unique-code entries, each a UniqueCodeBean. copy(code) builds a new item that
 * shares the goods and store fields. The new item holds at most one fresh copy of the given code
 * and no choose list, and getUniqueCode reads that first entry back. Most getters return fields
 * raw, but getGoodsPrice and getRuleTip normalise their values before returning them.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class TallyingGoodsPutInViewItemModel implements BaseModel{

    private String goodsCode;
    private String goodsImage;
    private String goodsName;
    private BigDecimal goodsPrice;
    private int orderGoodsId;
    /**
     * Starts at -1 rather than 0, so an item whose store was never set reports -1 from getStoreId.
     * copy carries the value across, including -1.
     */
    private int storeId = -1;
    private String storeName;
    private String voice;
    private String tipColor;
    private String ruleTip;
    /**
     * Not carried over by copy, so a copied item has a null choose list until setChooseList is
     * called.
     */
    private ArrayList<ChooseListModel> chooseList;
    private ArrayList<UniqueCodeBean> uniqueCodeInfos;
    private int notInstockNum;

    // Copies this item without its choose list, holding only a copy of the given unique code (if any).
    public TallyingGoodsPutInViewItemModel copy(UniqueCodeBean uniqueCode){
        TallyingGoodsPutInViewItemModel tallyingGoodsPutInViewItemModel = new TallyingGoodsPutInViewItemModel();
        tallyingGoodsPutInViewItemModel.goodsCode = this.goodsCode;
        tallyingGoodsPutInViewItemModel.goodsImage = this.goodsImage;
        tallyingGoodsPutInViewItemModel.goodsName = this.goodsName;
        tallyingGoodsPutInViewItemModel.storeName = this.storeName;
        // The price is shared by reference, which is harmless because BigDecimal is immutable. A
        // null price stays null, so getGoodsPrice on the copy still turns it into 0.00.
        tallyingGoodsPutInViewItemModel.goodsPrice = this.goodsPrice;
        tallyingGoodsPutInViewItemModel.orderGoodsId = this.orderGoodsId;
        tallyingGoodsPutInViewItemModel.storeId = this.storeId;
        tallyingGoodsPutInViewItemModel.voice = this.voice;
        tallyingGoodsPutInViewItemModel.tipColor = this.tipColor;
        tallyingGoodsPutInViewItemModel.ruleTip = this.ruleTip;
        tallyingGoodsPutInViewItemModel.notInstockNum = this.notInstockNum;
        // A fresh list is made on every call, so the copy never shares uniqueCodeInfos with this
        // item. A null argument leaves the list empty rather than null, and getUniqueCode on the
        // copy then returns null.
        ArrayList<UniqueCodeBean> list = new ArrayList<>();
        if (uniqueCode != null){
            // The code bean is copied too, so changing the copy's UniqueCodeBean (for example its
            // scanType) leaves the argument untouched.
            list.add(uniqueCode.copy());
        }
        tallyingGoodsPutInViewItemModel.uniqueCodeInfos = list;
        return tallyingGoodsPutInViewItemModel;
    }

    public ArrayList<ChooseListModel> getChooseList() {
        return chooseList;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public BigDecimal getGoodsPrice() {
        // A missing price reads as 0.00 instead of null, so callers can format or add it without a
        // null check.
        if (this.goodsPrice == null){
            return (new BigDecimal("0.00")).setScale(2, RoundingMode.UP);
        }else {
            // Forces two decimals, rounding away from zero: 12.341 gives 12.35 and 12.3 gives
            // 12.30. setScale returns a new value, so the stored price keeps its own scale.
            return this.goodsPrice.setScale(2, RoundingMode.UP);
        }
    }

    /**
     * Returns the goods code, so items with the same goods code have the same group code.
     */
    public String getGroupCode() {
        return getGoodsCode();
    }

    public int getNotInstockNum() {
        return notInstockNum;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public String getRuleTip() {
        // The raw field goes through StringUtil.emptyIfBlank instead of being returned as is.
        // setRuleTip stores its argument unchanged.
        return StringUtil.emptyIfBlank(ruleTip);
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTipColor() {
        return tipColor;
    }

    // First unique code, or null when there is none.
    public UniqueCodeBean getUniqueCode() {
        if (ListUtil.isEmptyList(uniqueCodeInfos)){
            return null;
        }else {
            return uniqueCodeInfos.get(0);
        }
    }

    public ArrayList<UniqueCodeBean> getUniqueCodeInfos() {
        return uniqueCodeInfos;
    }

    public String getVoice() {
        return voice;
    }

    public void setChooseList(ArrayList<ChooseListModel> chooseList) {
        this.chooseList = chooseList;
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

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setNotInstockNum(int notInstockNum) {
        this.notInstockNum = notInstockNum;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public void setRuleTip(String ruleTip) {
        this.ruleTip = ruleTip;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTipColor(String tipColor) {
        this.tipColor = tipColor;
    }

    public void setUniqueCodeInfos(ArrayList<UniqueCodeBean> uniqueCodeInfos) {
        this.uniqueCodeInfos = uniqueCodeInfos;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    /**
     * One unique-code entry. Unlike the other model classes in this document, it does not
     * implement BaseModel.
     */
    public static class UniqueCodeBean{
        private String outOrderSn;
        private String outUniqueTag;
        private String uniqueCode;

        /**
         * Defaults to 1, so a bean made without setScanType reports 1. copy keeps whatever value
         * is set.
         */
        private int scanType = 1;

        /**
         * Copies all four fields one by one. Strings are immutable, so the result shares no
         * mutable state with this bean.
         */
        public UniqueCodeBean copy(){
            UniqueCodeBean uniqueCodeBean = new UniqueCodeBean();
            uniqueCodeBean.outOrderSn = this.outOrderSn;
            uniqueCodeBean.uniqueCode = this.uniqueCode;
            uniqueCodeBean.outUniqueTag = this.outUniqueTag;
            uniqueCodeBean.scanType = this.scanType;
            return uniqueCodeBean;
        }

        public String getOutOrderSn() {
            return outOrderSn;
        }

        public String getOutUniqueTag() {
            return outUniqueTag;
        }

        public int getScanType() {
            return scanType;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setOutOrderSn(String outOrderSn) {
            this.outOrderSn = outOrderSn;
        }

        public void setOutUniqueTag(String outUniqueTag) {
            this.outUniqueTag = outUniqueTag;
        }

        public void setScanType(int scanType) {
            this.scanType = scanType;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }
    }

}
