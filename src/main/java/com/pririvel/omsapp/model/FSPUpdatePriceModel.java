/*
 * Holds the result of a price change: two lists of per-item entries and a message string, each
 * with a plain getter and setter. Both lists use the same nested entry type, whose fields describe
 * one SKU with its price, supplier and an optional reason text. The class does no checks and no
 * copying. Getters return the stored list objects, so a caller that adds to a returned list
 * changes the model. Any field never set stays null, or 0 for primitives.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FSPUpdatePriceModel implements BaseModel {

    /**
     * Declared as ArrayList rather than List, so its setter accepts only an ArrayList, while the
     * list below accepts any List. Nothing here stops the same entry from appearing in both lists.
     */
    private ArrayList<FSPUpdatePriceModel.ChangePriceRespInfosBean> changePriceFailRespInfos;
    private List<FSPUpdatePriceModel.ChangePriceRespInfosBean> changePriceRespInfos;
    private String msg;

    public ArrayList<FSPUpdatePriceModel.ChangePriceRespInfosBean> getChangePriceFailRespInfos() {
        return changePriceFailRespInfos;
    }

    public void setChangePriceFailRespInfos(ArrayList<FSPUpdatePriceModel.ChangePriceRespInfosBean> changePriceFailRespInfos) {
        this.changePriceFailRespInfos = changePriceFailRespInfos;
    }

    public List<FSPUpdatePriceModel.ChangePriceRespInfosBean> getChangePriceRespInfos() {
        return changePriceRespInfos;
    }

    public void setChangePriceRespInfos(List<FSPUpdatePriceModel.ChangePriceRespInfosBean> changePriceRespInfos) {
        this.changePriceRespInfos = changePriceRespInfos;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One entry in either list. It is static, so it can be built without an outer instance.
     */
    public static class ChangePriceRespInfosBean implements BaseModel {

        private String colorSpecifications;
        private String failReason;
        /**
         * A boxed Integer, so it is null when unset, and unboxing it into an int then throws
         * NullPointerException.
         */
        private Integer flg;
        private String image;
        private String number;
        /**
         * Compare prices with compareTo, not equals. BigDecimal.equals also compares scale, so it
         * treats 5.0 and 5.00 as different.
         */
        private BigDecimal price;
        private String skuCode;
        private String skuName;
        private String spuCode;
        /**
         * A primitive int, so an unset supplier reads as 0 and cannot be told apart from a real 0.
         */
        private int supplierId;

        public String getColorSpecifications() {
            return colorSpecifications;
        }

        public void setColorSpecifications(String colorSpecifications) {
            this.colorSpecifications = colorSpecifications;
        }

        public String getFailReason() {
            return failReason;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public Integer getFlg() {
            return flg;
        }

        public void setFlg(Integer flg) {
            this.flg = flg;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public int getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(int supplierId) {
            this.supplierId = supplierId;
        }
    }
}
