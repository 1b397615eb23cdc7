/*
 * Holds one store's settings and display fields, plus a nested DataBaseX type that repeats the
 * same store fields. The outer class adds an isTitle flag and a stores list of DataBaseX, so one
 * instance carries its own store fields alongside a list of further store rows. No method computes
 * anything: each getter returns its field as stored and each setter overwrites it. Until something
 * sets them, Strings and lists stay null, ints stay 0 and isTitle stays false.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * Getters and setters pair by field name, with two exceptions: the isBig field is read by isBig()
 * but written by setIsBig, and isTitle is read by isTitle() but written by setTitle.
 */
public class StoreListDragModel implements BaseModel {

    /**
     * 上海市
     */
    private String shopArea;

    /**
     * 310100
     */
    private String shopAreaId;

    /**
     * 门店id
     */
    private String storeId;
    /**
     * Stored as given; neither this nor storeId is checked for format, emptiness or null on set.
     */
    private String shopCode;

    /**
     * An int flag read back through isBig(), which returns the raw int rather than a boolean, so
     * callers compare it against a number.
     */
    private int isBig;
    /**
     * These four flags are Strings, unlike the int flags around them, so callers compare them with
     * equals and must handle null, which is what an unset one holds.
     */
    private String isFx;
    private String isJit;
    private String isWph;
    private String isJd;
    /**
     * These int fields default to 0 when never set, so a stored 0 cannot be told apart from a
     * value that was never delivered.
     */
    private int deductionSwitch;
    private int daifaDeductionFlag;
    private int openAccountType;

    /**
     * 一公里直达入口 1 (全新配送模式)
     */
    private int isZifa;

    /**
     * 第一批确认付款时间
     */
    private int checkPayTime;

    /**
     * 0=不置顶，1=置顶
     */
    private int haveTakenFlag;

    /**
     * 门店地址
     */
    private String shopAddress;

    /**
     * 1=存在套材订单
     */
    private int isTake;


    /**
     * 0=不显示配货进度，1=显示配货进度,
     */
    private int isPei;

    /**
     * Plain int counter and state; nothing here limits their range, and both read 0 when unset.
     */
    private int peiUserCount;
    private int storePrepareGoodsState;


    /**
     * Both flags are Strings rather than ints, null until their setters run.
     */
    private String delayFlag;
    private String printFlag;

    /**
     * shortName and shopName are stored independently; neither getter falls back to the other when
     * one is null.
     */
    private String shortName;
    private String shopName;
    /**
     * One of the two fields that the nested DataBaseX lacks; it is read by isTitle() and written
     * by setTitle(boolean).
     */
    private boolean isTitle;

    private String shopPhone;

    /**
     * The total goods count is held as a String, so any arithmetic needs the caller to parse it,
     * and null means it was never set.
     */
    private String totalGoodsNums;

    /**
     * List of GoodsTag items, null until setGoodsTags is called.
     */
    private ArrayList<GoodsTag> goodsTags;
    /**
     * Rows of the nested DataBaseX type declared below. They have no stores field of their own, so
     * nesting stops at one level.
     */
    private ArrayList<DataBaseX> stores;

    /**
     * A plain int that is 0 when unset; no method in this class sorts or compares by it.
     */
    private int orderBy;

    public int getCheckPayTime() {
        return checkPayTime;
    }

    public int getDaifaDeductionFlag() {
        return daifaDeductionFlag;
    }

    public int getDeductionSwitch() {
        return deductionSwitch;
    }

    public String getDelayFlag() {
        return delayFlag;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * holder of this model.
     */
    public ArrayList<GoodsTag> getGoodsTags() {
        return goodsTags;
    }

    public int getHaveTakenFlag() {
        return haveTakenFlag;
    }

    public String getIsFx() {
        return isFx;
    }

    public String getIsJd() {
        return isJd;
    }

    public String getIsJit() {
        return isJit;
    }

    public int getIsPei() {
        return isPei;
    }

    public int getIsTake() {
        return isTake;
    }

    public String getIsWph() {
        return isWph;
    }

    public int getIsZifa() {
        return isZifa;
    }

    public int getOpenAccountType() {
        return openAccountType;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public int getPeiUserCount() {
        return peiUserCount;
    }

    public String getPrintFlag() {
        return printFlag;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopArea() {
        return shopArea;
    }

    public String getShopAreaId() {
        return shopAreaId;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getStorePrepareGoodsState() {
        return storePrepareGoodsState;
    }

    /**
     * Returns the live list passed to setStores, or null if none was set.
     */
    public ArrayList<DataBaseX> getStores() {
        return stores;
    }

    public String getTotalGoodsNums() {
        return totalGoodsNums;
    }

    /**
     * Despite the is prefix this returns the int field, so a test reads isBig() == 1 rather than a
     * boolean check.
     */
    public int isBig() {
        return isBig;
    }

    /**
     * The boolean getter for isTitle; the matching setter is setTitle.
     */
    public boolean isTitle() {
        return isTitle;
    }

    public void setCheckPayTime(int checkPayTime) {
        this.checkPayTime = checkPayTime;
    }

    public void setDaifaDeductionFlag(int daifaDeductionFlag) {
        this.daifaDeductionFlag = daifaDeductionFlag;
    }

    public void setDeductionSwitch(int deductionSwitch) {
        this.deductionSwitch = deductionSwitch;
    }

    public void setDelayFlag(String delayFlag) {
        this.delayFlag = delayFlag;
    }

    /**
     * Keeps the caller's list reference as is, null included; later changes to that list show
     * through getGoodsTags.
     */
    public void setGoodsTags(ArrayList<GoodsTag> goodsTags) {
        this.goodsTags = goodsTags;
    }

    public void setHaveTakenFlag(int haveTakenFlag) {
        this.haveTakenFlag = haveTakenFlag;
    }

    /**
     * Setter paired with the isBig() getter; any int is accepted.
     */
    public void setIsBig(int isBig) {
        this.isBig = isBig;
    }

    public void setIsFx(String isFx) {
        this.isFx = isFx;
    }

    public void setIsJd(String isJd) {
        this.isJd = isJd;
    }

    public void setIsJit(String isJit) {
        this.isJit = isJit;
    }

    public void setIsPei(int isPei) {
        this.isPei = isPei;
    }

    public void setIsTake(int isTake) {
        this.isTake = isTake;
    }

    public void setIsWph(String isWph) {
        this.isWph = isWph;
    }

    public void setIsZifa(int isZifa) {
        this.isZifa = isZifa;
    }

    public void setOpenAccountType(int openAccountType) {
        this.openAccountType = openAccountType;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setPeiUserCount(int peiUserCount) {
        this.peiUserCount = peiUserCount;
    }

    public void setPrintFlag(String printFlag) {
        this.printFlag = printFlag;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    public void setShopAreaId(String shopAreaId) {
        this.shopAreaId = shopAreaId;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStorePrepareGoodsState(int storePrepareGoodsState) {
        this.storePrepareGoodsState = storePrepareGoodsState;
    }

    /**
     * Stores the given list reference without copying, so the caller and this model share one
     * list.
     */
    public void setStores(ArrayList<DataBaseX> stores) {
        this.stores = stores;
    }

    /**
     * Assigns isTitle directly; this is the only way the flag changes after construction.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    public void setTotalGoodsNums(String totalGoodsNums) {
        this.totalGoodsNums = totalGoodsNums;
    }

    /**
     * A store row with the same fields and accessors as the outer class except isTitle and stores.
     * Being static, it can be created without an outer instance.
     */
    public static class DataBaseX implements BaseModel {

        /**
         * 上海市
         */
        private String shopArea;

        /**
         * 310100
         */
        private String shopAreaId;

        /**
         * 门店id
         */
        private String storeId;
        private String shopCode;

        /**
         * The same split as in the outer class: isFx, isJit, isWph and isJd are nullable Strings,
         * and the int fields default to 0.
         */
        private int isBig;
        private String isFx;
        private String isJit;
        private String isWph;
        private String isJd;
        private int deductionSwitch;
        private int daifaDeductionFlag;
        private int openAccountType;

        /**
         * 一公里直达入口 1 (全新配送模式)
         */
        private int isZifa;

        /**
         * 第一批确认付款时间
         */
        private int checkPayTime;

        /**
         * 0=不置顶，1=置顶
         */
        private int haveTakenFlag;

        /**
         * 门店地址
         */
        private String shopAddress;

        /**
         * 1=存在套材订单
         */
        private int isTake;

        /**
         * 0=不显示配货进度，1=显示配货进度,
         */
        private int isPei;

        /**
         * Int counter and state with no range check, 0 when unset.
         */
        private int peiUserCount;
        private int storePrepareGoodsState;

        /**
         * String flags, null until set.
         */
        private String delayFlag;
        private String printFlag;

        private String shortName;
        private String shopName;

        private String shopPhone;

        /**
         * A count kept as a String, so callers parse it before any arithmetic.
         */
        private String totalGoodsNums;

        /**
         * GoodsTag list held by reference; null until setGoodsTags runs.
         */
        private ArrayList<GoodsTag> goodsTags;

        private int orderBy;

        public int getCheckPayTime() {
            return checkPayTime;
        }

        public int getDaifaDeductionFlag() {
            return daifaDeductionFlag;
        }

        public int getDeductionSwitch() {
            return deductionSwitch;
        }

        public String getDelayFlag() {
            return delayFlag;
        }

        /**
         * Returns the stored list, not a copy.
         */
        public ArrayList<GoodsTag> getGoodsTags() {
            return goodsTags;
        }

        public int getHaveTakenFlag() {
            return haveTakenFlag;
        }

        public String getIsFx() {
            return isFx;
        }

        public String getIsJd() {
            return isJd;
        }

        public String getIsJit() {
            return isJit;
        }

        public int getIsPei() {
            return isPei;
        }

        public int getIsTake() {
            return isTake;
        }

        public String getIsWph() {
            return isWph;
        }

        public int getIsZifa() {
            return isZifa;
        }

        public int getOpenAccountType() {
            return openAccountType;
        }

        public int getOrderBy() {
            return orderBy;
        }

        public int getPeiUserCount() {
            return peiUserCount;
        }

        public String getPrintFlag() {
            return printFlag;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopArea() {
            return shopArea;
        }

        public String getShopAreaId() {
            return shopAreaId;
        }

        public String getShopCode() {
            return shopCode;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public String getShortName() {
            return shortName;
        }

        public String getStoreId() {
            return storeId;
        }

        public int getStorePrepareGoodsState() {
            return storePrepareGoodsState;
        }

        public String getTotalGoodsNums() {
            return totalGoodsNums;
        }

        /**
         * Returns the raw int; written through setIsBig.
         */
        public int isBig() {
            return isBig;
        }

        public void setCheckPayTime(int checkPayTime) {
            this.checkPayTime = checkPayTime;
        }

        public void setDaifaDeductionFlag(int daifaDeductionFlag) {
            this.daifaDeductionFlag = daifaDeductionFlag;
        }

        public void setDeductionSwitch(int deductionSwitch) {
            this.deductionSwitch = deductionSwitch;
        }

        public void setDelayFlag(String delayFlag) {
            this.delayFlag = delayFlag;
        }

        /**
         * Keeps the given list reference without copying.
         */
        public void setGoodsTags(ArrayList<GoodsTag> goodsTags) {
            this.goodsTags = goodsTags;
        }

        public void setHaveTakenFlag(int haveTakenFlag) {
            this.haveTakenFlag = haveTakenFlag;
        }

        public void setIsBig(int isBig) {
            this.isBig = isBig;
        }

        public void setIsFx(String isFx) {
            this.isFx = isFx;
        }

        public void setIsJd(String isJd) {
            this.isJd = isJd;
        }

        public void setIsJit(String isJit) {
            this.isJit = isJit;
        }

        public void setIsPei(int isPei) {
            this.isPei = isPei;
        }

        public void setIsTake(int isTake) {
            this.isTake = isTake;
        }

        public void setIsWph(String isWph) {
            this.isWph = isWph;
        }

        public void setIsZifa(int isZifa) {
            this.isZifa = isZifa;
        }

        public void setOpenAccountType(int openAccountType) {
            this.openAccountType = openAccountType;
        }

        public void setOrderBy(int orderBy) {
            this.orderBy = orderBy;
        }

        public void setPeiUserCount(int peiUserCount) {
            this.peiUserCount = peiUserCount;
        }

        public void setPrintFlag(String printFlag) {
            this.printFlag = printFlag;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public void setShopArea(String shopArea) {
            this.shopArea = shopArea;
        }

        public void setShopAreaId(String shopAreaId) {
            this.shopAreaId = shopAreaId;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStorePrepareGoodsState(int storePrepareGoodsState) {
            this.storePrepareGoodsState = storePrepareGoodsState;
        }

        /**
         * Any String, null included, is stored unchanged.
         */
        public void setTotalGoodsNums(String totalGoodsNums) {
            this.totalGoodsNums = totalGoodsNums;
        }
    }
}
