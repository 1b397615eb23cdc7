/*
 * Describes one goods item: its codes, name, image, spec, price, store, unique code, user account,
 * sort line and chutes. It also holds an optional package-information bean and a list of further
 * candidates of the same type. Because chooseList holds instances of this class, one object can
 * nest alternatives, and each of those may nest more. The needChoose and selected flags sit beside
 * that list. All fields are plain mutable state with no checks, defaulting to 0, false or null.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ScanPutInStorageCollateModel implements BaseModel {

    /**
     * An int that this class does not interpret; it reads 0 if never set.
     */
    private int businessType;
    /**
     * Each entry is a whole instance of this class, so a tree is possible. Code that walks it
     * recursively must stop on null or empty lists, and a list containing an ancestor would make
     * such a walk loop forever.
     */
    private ArrayList<ScanPutInStorageCollateModel> chooseList;
    /**
     * Null until set; the getter returns the stored list, not a copy.
     */
    private ArrayList<String> chutes;
    private String goodsCode;
    private String goodsImage;
    private String goodsName;
    /**
     * BigDecimal keeps the price exact. Compare values with compareTo, because equals also
     * compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal goodsPrice;
    private String goodsSpec;
    private String outOrderSn;
    private String outUniqueTag;
    /**
     * Null when no package information was set, so callers must check it before reading its
     * fields.
     */
    private ScanPutInStorageCollateModel.PurchasePackageInfoBean purchasePackageInfo;
    private String sortLine;
    /**
     * An int here, while QrcodeReturnStoreModel keeps storeId as text, so matching across the two
     * needs a conversion.
     */
    private int storeId;
    private String storeName;
    /**
     * Kept as text; this class does nothing to make it unique among instances.
     */
    private String uniqueCode;
    private String userAccount;
    /**
     * needChoose and selected start false and change only through their setters; nothing here
     * links either one to the contents of chooseList.
     */
    private boolean needChoose;
    private boolean selected;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public ArrayList<ScanPutInStorageCollateModel> getChooseList() {
        return chooseList;
    }

    public void setChooseList(ArrayList<ScanPutInStorageCollateModel> chooseList) {
        this.chooseList = chooseList;
    }

    public ArrayList<String> getChutes() {
        return chutes;
    }

    public void setChutes(ArrayList<String> chutes) {
        this.chutes = chutes;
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

    public String getOutOrderSn() {
        return outOrderSn;
    }

    public void setOutOrderSn(String outOrderSn) {
        this.outOrderSn = outOrderSn;
    }

    public String getOutUniqueTag() {
        return outUniqueTag;
    }

    public void setOutUniqueTag(String outUniqueTag) {
        this.outUniqueTag = outUniqueTag;
    }

    public ScanPutInStorageCollateModel.PurchasePackageInfoBean getPurchasePackageInfo() {
        return purchasePackageInfo;
    }

    public void setPurchasePackageInfo(ScanPutInStorageCollateModel.PurchasePackageInfoBean purchasePackageInfo) {
        this.purchasePackageInfo = purchasePackageInfo;
    }

    public String getSortLine() {
        return sortLine;
    }

    public void setSortLine(String sortLine) {
        this.sortLine = sortLine;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public boolean isNeedChoose() {
        return needChoose;
    }

    public void setNeedChoose(boolean needChoose) {
        this.needChoose = needChoose;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Nested detail for one package: order serial numbers, a pack number, an owner short name, a
     * store name, a remark, a state description and an integer count.
     */
    public static class PurchasePackageInfoBean implements BaseModel {

        private String dainaStateDesc;
        private String inStockOrderSn;
        /**
         * Reads 0 until set.
         */
        private int num;
        private String ownerShortName;
        private String packNo;
        private String purchaseOrderSn;
        private String remark;
        private String serialNumber;
        /**
         * Stored separately from the outer model's storeName, so the two may differ.
         */
        private String storeName;

        public String getDainaStateDesc() {
            return dainaStateDesc;
        }

        public void setDainaStateDesc(String dainaStateDesc) {
            this.dainaStateDesc = dainaStateDesc;
        }

        public String getInStockOrderSn() {
            return inStockOrderSn;
        }

        public void setInStockOrderSn(String inStockOrderSn) {
            this.inStockOrderSn = inStockOrderSn;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getOwnerShortName() {
            return ownerShortName;
        }

        public void setOwnerShortName(String ownerShortName) {
            this.ownerShortName = ownerShortName;
        }

        public String getPackNo() {
            return packNo;
        }

        public void setPackNo(String packNo) {
            this.packNo = packNo;
        }

        public String getPurchaseOrderSn() {
            return purchaseOrderSn;
        }

        public void setPurchaseOrderSn(String purchaseOrderSn) {
            this.purchaseOrderSn = purchaseOrderSn;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
