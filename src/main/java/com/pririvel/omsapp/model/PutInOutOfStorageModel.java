/*
 * Describes one scanned item in a put-in or take-out storage flow: goods identity, order numbers,
 * a unique code and its count, sort chutes, and optional package details in the nested
 * PurchasePackageInfoBean. All members are plain fields with getters and setters and no
 * validation. chooseList holds further instances of this same class, each with its own chooseList,
 * so the data can nest to any depth. ChooseListBean carries a subset of the outer fields but is
 * not the element type of chooseList.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class PutInOutOfStorageModel implements BaseModel {
    private String broadcastContent;
    /**
     * businessType and scanTypeEnum are ints; this class defines no meaning for their values, and
     * no constant or check limits them.
     */
    private int businessType;
    /**
     * Typed as the outer class, not ChooseListBean, so each choice carries the full set of fields,
     * including its own nested list. It is null until set.
     */
    private List<PutInOutOfStorageModel> chooseList;
    /**
     * A list of chute names, returned by reference from getChutes. Empty and null are distinct
     * states, since nothing gives it a default.
     */
    private ArrayList<String> chutes;
    private String goodsCode;
    private String goodsImage;
    private String goodsName;
    private String goodsSpec;
    /**
     * Exposed through isSelected and setSelected; defaults to false.
     */
    private boolean isSelected;
    /**
     * Defaults to false. No code here sets it from chooseList, so the flag and the list can
     * disagree.
     */
    private boolean needChoose;
    private String orderSn;
    private String outOrderSn;
    private String outUniqueTag;
    /**
     * ownerShortName also exists on PurchasePackageInfoBean; the two copies are separate, and
     * neither setter updates the other.
     */
    private String ownerShortName;
    /**
     * Null when no package info was set, so callers must check before reading its fields.
     */
    private PurchasePackageInfoBean purchasePackageInfo;
    private int scanTypeEnum;
    private String sortLine;
    private int storeId;
    /**
     * uniqueCodeNum is a separate int, derived neither from uniqueCode nor from any list length.
     */
    private String uniqueCode;
    private int uniqueCodeNum;
    private int uuid;

    /**
     * Carries nine of the outer class's fields (goods code, image, name, spec, out order number,
     * out tag, scan type, unique code and uuid) under the same names and types, so values can be
     * copied field by field.
     */
    public static class ChooseListBean implements BaseModel {
        private String goodsCode;
        private String goodsImage;
        private String goodsName;
        private String goodsSpec;
        private String outOrderSn;
        private String outUniqueTag;
        private int scanTypeEnum;
        private String uniqueCode;
        private int uuid;

        public String getGoodsCode() {
            return this.goodsCode;
        }

        public String getGoodsImage() {
            return this.goodsImage;
        }

        public String getGoodsName() {
            return this.goodsName;
        }

        public String getGoodsSpec() {
            return this.goodsSpec;
        }

        public String getOutOrderSn() {
            return this.outOrderSn;
        }

        public String getOutUniqueTag() {
            return this.outUniqueTag;
        }

        public int getScanTypeEnum() {
            return this.scanTypeEnum;
        }

        public String getUniqueCode() {
            return this.uniqueCode;
        }

        public int getUuid() {
            return this.uuid;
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

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public void setOutOrderSn(String outOrderSn) {
            this.outOrderSn = outOrderSn;
        }

        public void setOutUniqueTag(String outUniqueTag) {
            this.outUniqueTag = outUniqueTag;
        }

        public void setScanTypeEnum(int scanTypeEnum) {
            this.scanTypeEnum = scanTypeEnum;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public void setUuid(int uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * Package details attached to a scan: order numbers, pack number, serial number, store name,
     * remark and a count, all stored without checks.
     */
    public static class PurchasePackageInfoBean implements BaseModel {
        private String inStockOrderSn;
        /**
         * A plain int count, 0 when absent and not tied to the outer uniqueCodeNum.
         */
        private int num;
        private String ownerShortName;
        private String packNo;
        private String purchaseOrderSn;
        private String remark;
        private String serialNumber;
        private String storeName;

        public String getInStockOrderSn() {
            return this.inStockOrderSn;
        }

        public int getNum() {
            return this.num;
        }

        public String getOwnerShortName() {
            return this.ownerShortName;
        }

        public String getPackNo() {
            return this.packNo;
        }

        public String getPurchaseOrderSn() {
            return this.purchaseOrderSn;
        }

        public String getRemark() {
            return this.remark;
        }

        public String getSerialNumber() {
            return this.serialNumber;
        }

        public String getStoreName() {
            return this.storeName;
        }

        public void setInStockOrderSn(String inStockOrderSn) {
            this.inStockOrderSn = inStockOrderSn;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOwnerShortName(String ownerShortName) {
            this.ownerShortName = ownerShortName;
        }

        public void setPackNo(String packNo) {
            this.packNo = packNo;
        }

        public void setPurchaseOrderSn(String purchaseOrderSn) {
            this.purchaseOrderSn = purchaseOrderSn;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }

    public String getBroadcastContent() {
        return this.broadcastContent;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    /**
     * Returns the stored list itself, so modifying it changes this model's choices.
     */
    public List<PutInOutOfStorageModel> getChooseList() {
        return this.chooseList;
    }

    public ArrayList<String> getChutes() {
        return this.chutes;
    }

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public String getGoodsImage() {
        return this.goodsImage;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getGoodsSpec() {
        return this.goodsSpec;
    }

    public String getOrderSn() {
        return this.orderSn;
    }

    public String getOutOrderSn() {
        return this.outOrderSn;
    }

    public String getOutUniqueTag() {
        return this.outUniqueTag;
    }

    public String getOwnerShortName() {
        return this.ownerShortName;
    }

    public PurchasePackageInfoBean getPurchasePackageInfo() {
        return this.purchasePackageInfo;
    }

    public int getScanTypeEnum() {
        return this.scanTypeEnum;
    }

    /**
     * sortLine is a single string, separate from the chutes list; neither is derived from the
     * other.
     */
    public String getSortLine() {
        return this.sortLine;
    }

    public int getStoreId() {
        return this.storeId;
    }

    public String getUniqueCode() {
        return this.uniqueCode;
    }

    public int getUniqueCodeNum() {
        return this.uniqueCodeNum;
    }

    public int getUuid() {
        return this.uuid;
    }

    public boolean isNeedChoose() {
        return this.needChoose;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setBroadcastContent(String broadcastContent) {
        this.broadcastContent = broadcastContent;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setChooseList(List<PutInOutOfStorageModel> chooseList) {
        this.chooseList = chooseList;
    }

    public void setChutes(ArrayList<String> chutes) {
        this.chutes = chutes;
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

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public void setNeedChoose(boolean needChoose) {
        this.needChoose = needChoose;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOutOrderSn(String outOrderSn) {
        this.outOrderSn = outOrderSn;
    }

    public void setOutUniqueTag(String outUniqueTag) {
        this.outUniqueTag = outUniqueTag;
    }

    public void setOwnerShortName(String ownerShortName) {
        this.ownerShortName = ownerShortName;
    }

    /**
     * Accepts null, which clears the package details.
     */
    public void setPurchasePackageInfo(PurchasePackageInfoBean purchasePackageInfo) {
        this.purchasePackageInfo = purchasePackageInfo;
    }

    public void setScanTypeEnum(int scanTypeEnum) {
        this.scanTypeEnum = scanTypeEnum;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setSortLine(String sortLine) {
        this.sortLine = sortLine;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setUniqueCodeNum(int uniqueCodeNum) {
        this.uniqueCodeNum = uniqueCodeNum;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }
}
