/*
 * Groups store rows under one area name and makes both the group and its rows Parcelable, so they
 * can be written to and rebuilt from an Android Parcel. StoreListModel writes shopArea and then
 * the stores list, and its Parcel constructor reads them back in that same order. Each DataBaseX
 * row writes and reads only seven String fields in one fixed order. Row fields outside those seven
 * are not carried, so after unparcelling they come back null or 0.
 */
package com.pririvel.omsapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StoreListModel implements BaseModel,Parcelable {

    /**
     * 上海市
     */
    private String shopArea;

    /**
     * Written with writeTypedList and read back with createTypedArrayList using DataBaseX.CREATOR;
     * a null list is written as a marker and read back as null.
     */
    private ArrayList<DataBaseX> stores;

    /**
     * Static accessor returning the same CREATOR field declared further down.
     */
    public static Parcelable.Creator<StoreListModel> getCREATOR() {
        return CREATOR;
    }

    public String getShopArea() {
        return shopArea;
    }

    public ArrayList<DataBaseX> getStores() {
        return stores;
    }

    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    public void setStores(ArrayList<DataBaseX> stores) {
        this.stores = stores;
    }

    /**
     * A Parcelable store row; writeToParcel and the Parcel constructor decide which of its fields
     * survive a round trip.
     */
    public static class DataBaseX implements BaseModel,Parcelable {

        private String delayFlag;

        /**
         * 门店地址
         */
        private String shopAddress;

        /**
         * 上海
         */
        private String shopArea;


        private String shopName;

        private String shopPhone;

        /**
         * 门店id
         */
        private String storeId;

        private String totalGoodsNums;
        /**
         * From here down to goodsTags, no field is written by writeToParcel or read by
         * DataBaseX(Parcel), so a row rebuilt from a Parcel has these null or 0.
         */
        private String shopCode;//门店代码

        private String shortName;//门店简称

        private String isWph;//是否唯品会订单
        private String isJd;//京东订单
        private String isJit;//即配订单
        private String isFx;//分享订单

        /**
         * These int fields default to 0 when not set.
         */
        private int isZifa;//1 全新配送模式
        private int openAccountType;//开账方式1，2，3，4
        private int checkPayTime;//第一批确认支付付款时间
        private int daifaDeductionFlag;//代发
        private int deductionSwitch;//1是当前欠款，2是当前欠款和逾期未付款
        private String printFlag;//0是正常打印，1是续费打印

        /**
         * Held by reference and not carried through the parcel.
         */
        private ArrayList<GoodsTag> goodsTags;

        /**
         * Static accessor for the row CREATOR below.
         */
        public static Creator<DataBaseX> getCREATOR() {
            return CREATOR;
        }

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
         * Returns the stored list itself, not a copy.
         */
        public ArrayList<GoodsTag> getGoodsTags() {
            return goodsTags;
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

        public String getIsWph() {
            return isWph;
        }

        public int getIsZifa() {
            return isZifa;
        }

        public int getOpenAccountType() {
            return openAccountType;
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

        public String getTotalGoodsNums() {
            return totalGoodsNums;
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

        public void setGoodsTags(ArrayList<GoodsTag> goodsTags) {
            this.goodsTags = goodsTags;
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

        public void setIsWph(String isWph) {
            this.isWph = isWph;
        }

        public void setIsZifa(int isZifa) {
            this.isZifa = isZifa;
        }

        public void setOpenAccountType(int openAccountType) {
            this.openAccountType = openAccountType;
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

        public void setTotalGoodsNums(String totalGoodsNums) {
            this.totalGoodsNums = totalGoodsNums;
        }

        /**
         * Leaves every field at its default, for rows built directly rather than from a Parcel.
         */
        public DataBaseX() {
        }

        /**
         * Reads seven Strings in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field on only one side shifts every later value into the wrong field.
         */
        protected DataBaseX(Parcel in) {
            delayFlag = in.readString();
            shopAddress = in.readString();
            shopArea = in.readString();
            shopName = in.readString();
            shopPhone = in.readString();
            storeId = in.readString();
            totalGoodsNums = in.readString();
        }

        /**
         * StoreListModel(Parcel) passes this to createTypedArrayList to rebuild each row; newArray
         * only allocates an array of nulls of the given size.
         */
        public static final Creator<DataBaseX> CREATOR = new Creator<DataBaseX>() {
            @Override
            public DataBaseX createFromParcel(Parcel in) {
                return new DataBaseX(in);
            }

            @Override
            public DataBaseX[] newArray(int size) {
                return new DataBaseX[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because no row field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the DataBaseX(Parcel) read order: delayFlag, shopAddress,
            // shopArea, shopName, shopPhone, storeId, totalGoodsNums.
            dest.writeString(delayFlag);
            dest.writeString(shopAddress);
            dest.writeString(shopArea);
            dest.writeString(shopName);
            dest.writeString(shopPhone);
            dest.writeString(storeId);
            dest.writeString(totalGoodsNums);
        }
    }

    /**
     * Creates an empty group whose shopArea and stores are null.
     */
    public StoreListModel() {
    }

    /**
     * Reads shopArea first and the row list second, mirroring writeToParcel; DataBaseX.CREATOR
     * builds each row.
     */
    protected StoreListModel(Parcel in) {
        shopArea = in.readString();
        stores = in.createTypedArrayList(DataBaseX.CREATOR);
    }

    /**
     * Rebuilds a StoreListModel through the Parcel constructor; newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<StoreListModel> CREATOR = new Creator<StoreListModel>() {
        @Override
        public StoreListModel createFromParcel(Parcel in) {
            return new StoreListModel(in);
        }

        @Override
        public StoreListModel[] newArray(int size) {
            return new StoreListModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // shopArea must come before the list, because the Parcel constructor reads them in that
        // order.
        dest.writeString(shopArea);
        dest.writeTypedList(stores);
    }
}
