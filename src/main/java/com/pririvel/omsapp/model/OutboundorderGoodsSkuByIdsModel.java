/*
 * Wraps a single goods match for a supplier SKU: its code, id, image, name, price, specs and
 * weight, plus a supplier SPU code and a purchase price. The outer object holds only the
 * goodsMatch reference. Reading any SKU field therefore goes through getGoodsMatch first, which
 * returns null until setGoodsMatch is called.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class OutboundorderGoodsSkuByIdsModel implements BaseModel {

    private OutboundorderGoodsSkuByIdsModel.GoodsMatchBean goodsMatch;

    public OutboundorderGoodsSkuByIdsModel.GoodsMatchBean getGoodsMatch() {
        return goodsMatch;
    }

    public void setGoodsMatch(OutboundorderGoodsSkuByIdsModel.GoodsMatchBean goodsMatch) {
        this.goodsMatch = goodsMatch;
    }

    public static class GoodsMatchBean implements BaseModel {

        /**
         * purchasePrice is a BigDecimal while supplierSkuPrice is an int. Comparing the two needs
         * a conversion such as BigDecimal.valueOf on the int.
         */
        private BigDecimal purchasePrice;
        private String supplierSkuCode;
        /**
         * supplierSkuId is an int, so ids beyond the int range cannot be held here.
         */
        private int supplierSkuId;
        private String supplierSkuImage;
        private String supplierSkuName;
        private int supplierSkuPrice;
        private String supplierSkuSpecs;
        /**
         * supplierSkuWeight is a whole number, so fractional values cannot be stored; it is zero
         * until set.
         */
        private int supplierSkuWeight;
        /**
         * supplierSpuCode sits beside the SKU fields in the same bean. No link between the SPU and
         * SKU codes is checked here.
         */
        private String supplierSpuCode;

        public BigDecimal getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(BigDecimal purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getSupplierSkuCode() {
            return supplierSkuCode;
        }

        public void setSupplierSkuCode(String supplierSkuCode) {
            this.supplierSkuCode = supplierSkuCode;
        }

        public int getSupplierSkuId() {
            return supplierSkuId;
        }

        public void setSupplierSkuId(int supplierSkuId) {
            this.supplierSkuId = supplierSkuId;
        }

        public String getSupplierSkuImage() {
            return supplierSkuImage;
        }

        public void setSupplierSkuImage(String supplierSkuImage) {
            this.supplierSkuImage = supplierSkuImage;
        }

        public String getSupplierSkuName() {
            return supplierSkuName;
        }

        public void setSupplierSkuName(String supplierSkuName) {
            this.supplierSkuName = supplierSkuName;
        }

        public int getSupplierSkuPrice() {
            return supplierSkuPrice;
        }

        public void setSupplierSkuPrice(int supplierSkuPrice) {
            this.supplierSkuPrice = supplierSkuPrice;
        }

        public String getSupplierSkuSpecs() {
            return supplierSkuSpecs;
        }

        public void setSupplierSkuSpecs(String supplierSkuSpecs) {
            this.supplierSkuSpecs = supplierSkuSpecs;
        }

        public int getSupplierSkuWeight() {
            return supplierSkuWeight;
        }

        public void setSupplierSkuWeight(int supplierSkuWeight) {
            this.supplierSkuWeight = supplierSkuWeight;
        }

        public String getSupplierSpuCode() {
            return supplierSpuCode;
        }

        public void setSupplierSpuCode(String supplierSpuCode) {
            this.supplierSpuCode = supplierSpuCode;
        }
    }
}
