/*
 * A plain data holder for one distribution record, built from private fields with one get/set pair
 * per field (is/set for booleans). The nested ChooseListBean holds per-item values, and the outer
 * object keeps a list of those beans in chooseList. No method computes anything: each getter
 * returns the stored field as is, including null or the type's default, and each setter overwrites
 * it. Callers therefore fill the object through setters and read it back through getters in any
 * order.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

/**
 * Implements BaseModel and adds no logic of its own, so any behaviour BaseModel brings is the only
 * behaviour here beyond field access.
 */
public class DistributeModel implements BaseModel {
    private String dainaVoice;
    private String dainaShortName;
    private String voice;
    private String waveName;
    private String waveType;
    private boolean shelfIsOpen;
    private String outUniqueTag;
    private String outOrderSn;
    private String shelfName;
    /**
     * Kept as a String here, while ChooseListBean.orderId is an int, so comparing the two needs an
     * explicit conversion.
     */
    private String orderId;
    private String warehouseId;
    /**
     * Stored as text rather than a number, so any arithmetic on stock needs parsing by the caller
     * first.
     */
    private String stockNum;
    private String storeId;
    /**
     * A primitive int, so it reads 0 until setOrderGoodsCount is called; 0 cannot be told apart
     * from "not set".
     */
    private int orderGoodsCount;
    private String goodsCode;
    private String goodsName;
    /**
     * Spelled goodsSpce with accessors getGoodsSpce/setGoodsSpce, while the nested bean uses
     * goodsSpec, so code reading both types must use the two different names.
     */
    private String goodsSpce;
    private boolean needChoose;
    private String stockState;
    private String goodsImage;
    /**
     * Independent of shelveNeedFlag: setting either one leaves the other unchanged, so callers
     * keep them consistent themselves.
     */
    private String shelveUnNeedMsg;
    private boolean shelveNeedFlag;
    private int orderChannel;
    private String styleCode;
    /**
     * Null until setChooseList is called; no empty-list default is created, so callers must check
     * for null before iterating.
     */
    private List<ChooseListBean> chooseList;
    private String goodsUniqueCode;
    private String orderSn;

    public String getDainaShortName() {
        return dainaShortName;
    }

    public void setDainaShortName(String dainaShortName) {
        this.dainaShortName = dainaShortName;
    }

    public String getDainaVoice() {
        return dainaVoice;
    }

    public void setDainaVoice(String dainaVoice) {
        this.dainaVoice = dainaVoice;
    }

    /**
     * Static nested type, so instances are created without any outer DistributeModel and only join
     * one when added to its chooseList.
     */
    public static class ChooseListBean implements BaseModel {
        private String outUniqueTag;
        private String goodsCode;
        private String goodsName;
        private String goodsSpec;
        private String outOrderSn;
        private String uniqueCode;
        private String goodsImage;
        private String storeId;
        private int scanTypeEnum;
        /**
         * A primitive int like orderId and takeUser below, so each reads 0 when never set.
         */
        private int uuid;
        private int orderId;
        private int takeUser;

        /**
         * The accessors are isSelected/setSelected, so the bean-style property name is "selected"
         * rather than "isSelected".
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setOutOrderSn(String outOrderSn) {
            this.outOrderSn = outOrderSn;
        }

        public String getOutOrderSn() {
            return outOrderSn;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setTakeUser(int takeUser) {
            this.takeUser = takeUser;
        }

        public int getTakeUser() {
            return takeUser;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setScanTypeEnum(int scanTypeEnum) {
            this.scanTypeEnum = scanTypeEnum;
        }

        public int getScanTypeEnum() {
            return scanTypeEnum;
        }

        public void setUuid(int uuid) {
            this.uuid = uuid;
        }

        public int getUuid() {
            return uuid;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getOutUniqueTag() {
            return outUniqueTag;
        }

        public void setOutUniqueTag(String outUniqueTag) {
            this.outUniqueTag = outUniqueTag;
        }
    }

    public void setNeedChoose(boolean needChoose) {
        this.needChoose = needChoose;
    }

    public boolean isNeedChoose() {
        return needChoose;
    }

    public void setShelveUnNeedMsg(String shelveUnNeedMsg) {
        this.shelveUnNeedMsg = shelveUnNeedMsg;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getShelveUnNeedMsg() {
        return shelveUnNeedMsg;
    }

    public void setShelfIsOpen(boolean shelfIsOpen) {
        this.shelfIsOpen = shelfIsOpen;
    }

    /**
     * The getter name repeats "is" because it is built from the field name shelfIsOpen; the
     * property still reads false until set.
     */
    public boolean isShelfIsOpen() {
        return shelfIsOpen;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoice() {
        return voice;
    }

    public void setWaveName(String waveName) {
        this.waveName = waveName;
    }

    public String getWaveName() {
        return waveName;
    }


    public void setWaveType(String waveType) {
        this.waveType = waveType;
    }

    public String getWaveType() {
        return waveType;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public String getShelfName() {
        return shelfName;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getChooseList.
     */
    public void setChooseList(List<ChooseListBean> chooseList) {
        this.chooseList = chooseList;
    }

    public List<ChooseListBean> getChooseList() {
        return chooseList;
    }

    public void setOrderGoodsCount(int orderGoodsCount) {
        this.orderGoodsCount = orderGoodsCount;
    }

    public int getOrderGoodsCount() {
        return orderGoodsCount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOutOrderSn(String outOrderSn) {
        this.outOrderSn = outOrderSn;
    }

    public String getOutOrderSn() {
        return outOrderSn;
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }

    public String getStockNum() {
        return stockNum;
    }

    public String getStockState() {
        return stockState;
    }


    public void setStockState(String stockState) {
        this.stockState = stockState;
    }


    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setOrderChannel(int orderChannel) {
        this.orderChannel = orderChannel;
    }

    public int getOrderChannel() {
        return orderChannel;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setOutUniqueTag(String outUniqueTag) {
        this.outUniqueTag = outUniqueTag;
    }

    public String getOutUniqueTag() {
        return outUniqueTag;
    }

    public boolean isShelveNeedFlag() {
        return shelveNeedFlag;
    }

    /**
     * The parameter name differs from the field but is assigned straight into shelveNeedFlag.
     */
    public void setShelveNeedFlag(boolean shelve_need_flag) {
        this.shelveNeedFlag = shelve_need_flag;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsSpce(String goodsSpce) {
        this.goodsSpce = goodsSpce;
    }

    public String getGoodsSpce() {
        return goodsSpce;
    }

    public void setGoodsUniqueCode(String goodsUniqueCode) {
        this.goodsUniqueCode = goodsUniqueCode;
    }

    public String getGoodsUniqueCode() {
        return goodsUniqueCode;
    }
}
