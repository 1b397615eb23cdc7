/*
 * A scan-code put-in list item carrying system goods data, a price, a store list and a list of
 * EXUniqueCodeBean entries. getUniqueCodeBean turns the item's own unique code, count and price
 * into a single EXUniqueCodeBean. getGroupCode and getUniqueGroupCode build string keys from
 * groupIdentification, index and the goods codes. copy produces a new item that shares the store
 * list but gets a fresh unique-code list holding at most one copied bean.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class EXScanCodePutInViewItemModel implements BaseModel {

    private boolean success;
    //系统编码
    private String sysGoodsCode;
    private String outOrderSn;
    /**
     * A boxed Integer, so unlike the int fields it can be null when never set.
     */
    private Integer sysGoodsId;
    private String sysGoodsImage;
    private String sysGoodsName;
    private BigDecimal sysGoodsPrice;
    private String sysGoodsSpec;
    private String sysSpuId;
    private String uniqueCode;
    private String voice;

    /**
     * Shared by reference with any item made through copy, so changing this list affects both
     * items.
     */
    private ArrayList<SelectSupplierStoresModel> stores;
    //统计数量
    private int allNum;
    private ArrayList<EXUniqueCodeBean> uniqueCodeList;

    //单品类型
    private int goodsType;

    //扫码类型
    private int scanType;

    //扫描分组
    private String groupIdentification;

    private String outUniqueCode;

    /**
     * Part of getGroupCode; it reads 0 when never set, so unset items with the same
     * groupIdentification produce the same group code.
     */
    private int index;

    public ArrayList<SelectSupplierStoresModel> getStores() {
        return stores;
    }

    public void setStores(ArrayList<SelectSupplierStoresModel> stores) {
        this.stores = stores;
    }

    public Integer getSysGoodsId() {
        return sysGoodsId;
    }

    public void setSysGoodsId(Integer sysGoodsId) {
        this.sysGoodsId = sysGoodsId;
    }

    public String getSysGoodsImage() {
        return sysGoodsImage;
    }

    public void setSysGoodsImage(String sysGoodsImage) {
        this.sysGoodsImage = sysGoodsImage;
    }

    public String getSysGoodsName() {
        return sysGoodsName;
    }

    public void setSysGoodsName(String sysGoodsName) {
        this.sysGoodsName = sysGoodsName;
    }

    public BigDecimal getSysGoodsPrice() {
        if (sysGoodsPrice == null) {
            return new BigDecimal("0.00");
        }
        // Null prices read as 0.00; other prices are rounded away from zero to two places, for
        // example 9.991 to 10.00.
        return sysGoodsPrice.setScale(2, RoundingMode.UP);
    }

    public void setSysGoodsPrice(BigDecimal sysGoodsPrice) {
        this.sysGoodsPrice = sysGoodsPrice;
    }

    public String getSysGoodsSpec() {
        return sysGoodsSpec;
    }

    public void setSysGoodsSpec(String sysGoodsSpec) {
        this.sysGoodsSpec = sysGoodsSpec;
    }

    public String getSysSpuId() {
        return sysSpuId;
    }

    public void setSysSpuId(String sysSpuId) {
        this.sysSpuId = sysSpuId;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getSysGoodsCode() {
        return sysGoodsCode;
    }

    public void setSysGoodsCode(String sysGoodsCode) {
        this.sysGoodsCode = sysGoodsCode;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public ArrayList<EXUniqueCodeBean> getUniqueCodeList() {
        return uniqueCodeList;
    }

    public void setUniqueCodeList(ArrayList<EXUniqueCodeBean> uniqueCodeList) {
        this.uniqueCodeList = uniqueCodeList;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getScanType() {
        return scanType;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }


    /**
     * The type is 1 when StringUtil.isEmpty reports uniqueCode empty and 0 otherwise, which
     * matches the 0 unique / 1 non-unique scheme noted in EXUniqueCodeBean; the price goes through
     * the rounding getter, so null becomes 0.00.
     */
    public EXUniqueCodeBean getUniqueCodeBean() {
        EXUniqueCodeBean exUniqueCodeBean = new EXUniqueCodeBean();
        exUniqueCodeBean.setUniqueCode(uniqueCode);
        exUniqueCodeBean.setAllNum(allNum);
        exUniqueCodeBean.setSysGoodsPrice(getSysGoodsPrice());
        exUniqueCodeBean.setType(StringUtil.isEmpty(uniqueCode) ? 1 : 0);
        return exUniqueCodeBean;
    }

    public String getGroupIdentification() {
        return groupIdentification;
    }

    public void setGroupIdentification(String groupIdentification) {
        this.groupIdentification = groupIdentification;
    }

    /**
     * Plain concatenation with no separators after the group code, and null parts print as "null":
     * group "G1", index 2, spu "S9", code "C3" and no unique code give "G1-Index-2S9C3null".
     */
    public String getUniqueGroupCode() {
        return getGroupCode() + sysSpuId + sysGoodsCode + uniqueCode;
    }

    public String getGroupCode() {
        // String concatenation turns a null groupIdentification into "null", for example
        // "null-Index-0".
        return groupIdentification + "-Index-" + getIndex();
    }

    public String getOutOrderSn() {
        return outOrderSn;
    }

    public void setOutOrderSn(String outOrderSn) {
        this.outOrderSn = outOrderSn;
    }


    public String getOutUniqueCode() {
        return outUniqueCode;
    }

    public void setOutUniqueCode(String outUniqueCode) {
        this.outUniqueCode = outUniqueCode;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public EXScanCodePutInViewItemModel copy(EXUniqueCodeBean uniqueCodeBean) {
        EXScanCodePutInViewItemModel exScanCodePutInViewItemModel = new EXScanCodePutInViewItemModel();

        exScanCodePutInViewItemModel.success = this.success;
        exScanCodePutInViewItemModel.sysGoodsCode = this.sysGoodsCode;
        exScanCodePutInViewItemModel.outOrderSn = this.outOrderSn;
        exScanCodePutInViewItemModel.sysGoodsId = this.sysGoodsId;
        exScanCodePutInViewItemModel.sysGoodsImage = this.sysGoodsImage;
        exScanCodePutInViewItemModel.sysGoodsName = this.sysGoodsName;
        // Built from the rounding getter rather than the raw field, so the copy's price is never
        // null and already has scale 2, for example null becomes 0.00 and 4.125 becomes 4.13.
        exScanCodePutInViewItemModel.sysGoodsPrice = new BigDecimal(this.getSysGoodsPrice().toString());
        exScanCodePutInViewItemModel.sysGoodsSpec = this.sysGoodsSpec;
        exScanCodePutInViewItemModel.sysSpuId = this.sysSpuId;
        exScanCodePutInViewItemModel.uniqueCode = this.uniqueCode;
        exScanCodePutInViewItemModel.voice = this.voice;
        exScanCodePutInViewItemModel.stores = this.stores;
        exScanCodePutInViewItemModel.allNum = this.allNum;
        exScanCodePutInViewItemModel.goodsType = this.goodsType;
        exScanCodePutInViewItemModel.scanType = this.scanType;
        exScanCodePutInViewItemModel.groupIdentification = this.groupIdentification;
        exScanCodePutInViewItemModel.outUniqueCode = this.outUniqueCode;
        exScanCodePutInViewItemModel.index = this.index;

        ArrayList<EXUniqueCodeBean> models = new ArrayList<>();

        // A null argument leaves the copy with an empty list; otherwise the list holds one copy of
        // the given bean, and this item's own uniqueCodeList is never carried over.
        if (uniqueCodeBean != null) {
            models.add(uniqueCodeBean.copy());
        }
        exScanCodePutInViewItemModel.uniqueCodeList = models;


        return exScanCodePutInViewItemModel;
    }
}
