/*
 * Describes one scanned goods item with its order, store and goods details, plus an isOpen flag.
 * Identity rests on the unique code alone: equals and hashCode ignore every other field, so
 * instances can be deduplicated or looked up in hash collections by code. Because the class is
 * mutable, uniqueCode must not change while an instance is held in a HashSet or used as a HashMap
 * key.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class StockScanCheckModel implements BaseModel {

    private String completeGoodsTime;
    private String goodsCode;
    private String goodsImage;
    private String goodsName;
    private String goodsSpce;
    private String omsOrderSn;
    private String orderSn;
    private String storeId;
    private String uniqueCode;


    /**
     * This flag is not part of equality, so toggling it has no effect on set membership.
     */
    private boolean isOpen;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StockScanCheckModel bean = (StockScanCheckModel) o;
        // Two instances are equal only when both codes are non-empty according to
        // StringUtil.isEmpty and they match. Distinct instances with null or empty codes are never
        // equal, so a set keeps each one as a separate entry.
        if (!StringUtil.isEmpty(uniqueCode)
                && !StringUtil.isEmpty(bean.uniqueCode)
                && StringUtil.equalsNullSafe(uniqueCode, bean.uniqueCode)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null code maps to 0. Equal instances share the same non-empty code, so they always get
        // the same hash.
        return uniqueCode == null ? 0 : uniqueCode.hashCode();
    }

    public String getCompleteGoodsTime() {
        return this.completeGoodsTime;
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

    public String getGoodsSpce() {
        return this.goodsSpce;
    }

    public String getOmsOrderSn() {
        return this.omsOrderSn;
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    public String getOrderSn() {
        return this.orderSn;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public String getUniqueCode() {
        return this.uniqueCode;
    }

    public void setCompleteGoodsTime(String param) {
        this.completeGoodsTime = param;
    }

    public void setGoodsCode(String param) {
        this.goodsCode = param;
    }

    public void setGoodsImage(String param) {
        this.goodsImage = param;
    }

    public void setGoodsName(String param) {
        this.goodsName = param;
    }

    public void setGoodsSpce(String param) {
        this.goodsSpce = param;
    }

    public void setOmsOrderSn(String param) {
        this.omsOrderSn = param;
    }

    public void setOpen(boolean param) {
        this.isOpen = param;
    }

    public void setOrderSn(String param) {
        this.orderSn = param;
    }

    public void setStoreId(String param) {
        this.storeId = param;
    }

    public void setUniqueCode(String param) {
        this.uniqueCode = param;
    }

}
