/*
 * Describes one goods line: its product identity, price, store, order tags and the list of
 * unique-code entries that makes up its quantity. The quantity is not stored; getGoodsNum counts
 * that list. getTotalGoodsAmount multiplies the raw price by that count, and both money getters
 * round to two places with RoundingMode.UP. equal matches two lines by name, spec, code and
 * numeric price, and leaves storeId out. Both boolean flags start as true on a new instance.
 */
package com.jalrator.textile.common.model.nopurchaseintostorage;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class NoPurchaseIntoStorageGoodsModel implements BaseModel {
    private int storeId;

    private String goodsSpec;

    private String goodsImage;

    private String voice;

    private String outOrderSn;

    private String outUniqueTag;

    private String storeName;

    private String tipColor;

    private List<Integer> errorCodes;

    private String goodsName;

    /**
     * Starts as true rather than false; only setCheckAll changes it.
     */
    private boolean isCheckAll = true;

    private String orderSn;

    private String goodsCode;

    /**
     * Also starts as true; only setOpenUniqueCode changes it.
     */
    private boolean isOpenUniqueCode = true;

    private String uniqueCode;

    private int takeGoodsDetailId;

    private BigDecimal goodsPrice;

    private int scanType;

    private String ruleTip;

    /**
     * Its size is the line's quantity; a null list and an empty list both count as 0.
     */
    private ArrayList<NoPurchaseIntoStorageUniqueCodeModel> noPurchaseIntoStorageUniqueCodeModelList;

    public NoPurchaseIntoStorageGoodsModel() {
    }

    /**
     * 这里没有比较storeId
     */
    public boolean equal(NoPurchaseIntoStorageGoodsModel targetModel) {
        // A null target never matches.
        if (targetModel == null) {
            return false;
        }

        // Returns true only when name, spec and code match under StringUtil.equalsNullSafe and
        // both prices are non-null and equal by compareTo. compareTo ignores scale, so 1.5 and
        // 1.50 match, but two lines that both lack a price do not. This is not equals(), so
        // collections and hashing do not use it.
        return !(!StringUtil.equalsNullSafe(targetModel.goodsName, goodsName) || !StringUtil.equalsNullSafe(targetModel.goodsSpec, goodsSpec) || !StringUtil.equalsNullSafe(targetModel.goodsCode, goodsCode) || goodsPrice == null || targetModel.goodsPrice == null || goodsPrice.compareTo(targetModel.goodsPrice) != 0);
    }

    public List<Integer> getErrorCodes() {
        return errorCodes;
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

    public int getGoodsNum() {
        // The count comes from the unique-code list; for example, three entries give 3.
        return ListUtil.isEmptyList(noPurchaseIntoStorageUniqueCodeModelList) ? 0 : noPurchaseIntoStorageUniqueCodeModelList.size();
    }

    public BigDecimal getGoodsPrice() {
        // Never returns null; a missing price gives 0.00. RoundingMode.UP rounds away from zero,
        // so 12.341 becomes 12.35 and -1.231 becomes -1.24. The stored field keeps its own scale.
        return goodsPrice == null ? new BigDecimal("0.00").setScale(2, RoundingMode.UP) : goodsPrice.setScale(2, RoundingMode.UP);
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    /**
     * Returns the live list, so adding entries to it raises getGoodsNum and the total.
     */
    public ArrayList<NoPurchaseIntoStorageUniqueCodeModel> getNoPurchaseIntoStorageUniqueCodeModelList() {
        return noPurchaseIntoStorageUniqueCodeModelList;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOutOrderSn() {
        return outOrderSn;
    }

    public String getOutUniqueTag() {
        return outUniqueTag;
    }

    public String getRuleTip() {
        return ruleTip;
    }

    public int getScanType() {
        return scanType;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getTakeGoodsDetailId() {
        return takeGoodsDetailId;
    }

    public String getTipColor() {
        return tipColor;
    }

    public BigDecimal getTotalGoodsAmount() {
        // Multiplies the stored price, not the rounded result of getGoodsPrice. A price of 12.345
        // with 3 codes gives 37.035, which rounds up to 37.04, whereas 12.35 times 3 would give
        // 37.05. A zero quantity or a missing price gives 0.00.
        return getGoodsNum() == 0 ? new BigDecimal("0.00").setScale(2, RoundingMode.UP) : (goodsPrice == null ? new BigDecimal("0.00").setScale(2, RoundingMode.UP) : (goodsPrice.multiply(BigDecimal.valueOf(getGoodsNum())).setScale(2, RoundingMode.UP)));
    }

    public String getUniqueCode() {
        return uniqueCode;
    }


    public String getVoice() {
        return voice;
    }

    public boolean isCheckAll() {
        return isCheckAll;
    }

    public boolean isOpenUniqueCode() {
        return isOpenUniqueCode;
    }


    public void setCheckAll(boolean checkAll) {
        isCheckAll = checkAll;
    }

    public void setErrorCodes(List<Integer> errorCodes) {
        this.errorCodes = errorCodes;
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

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public void setNoPurchaseIntoStorageUniqueCodeModelList(ArrayList<NoPurchaseIntoStorageUniqueCodeModel> noPurchaseIntoStorageUniqueCodeModelList) {
        this.noPurchaseIntoStorageUniqueCodeModelList = noPurchaseIntoStorageUniqueCodeModelList;
    }

    public void setOpenUniqueCode(boolean openUniqueCode) {
        isOpenUniqueCode = openUniqueCode;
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

    public void setRuleTip(String ruleTip) {
        this.ruleTip = ruleTip;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTakeGoodsDetailId(int takeGoodsDetailId) {
        this.takeGoodsDetailId = takeGoodsDetailId;
    }

    public void setTipColor(String tipColor) {
        this.tipColor = tipColor;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }


    public void setVoice(String voice) {
        this.voice = voice;
    }

}
