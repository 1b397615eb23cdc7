/*
 * Holds a list of goods records. Each record has SKU, SPU and supplier identifiers and names, a
 * colour specification, an image, a purchase price, a nullable return destination, a check flag
 * and a list of SKU matches. Each match carries an integer default marker, a SKU id as text and a
 * supplier name. The three levels are nested static classes holding plain mutable state, with no
 * checks and no derived values.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SelectGoodsListModel implements BaseModel {

    /**
     * Null until set; the getter hands back the same list, so changes made through it are changes
     * to this model.
     */
    private ArrayList<RecordsBean> records;

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements BaseModel {

        private String colorSpecifications;
        /**
         * Declared as List while the outer records field is an ArrayList, so callers may set any
         * List implementation here. With an unmodifiable one, add throws
         * UnsupportedOperationException.
         */
        private List<SelectGoodsListModel.RecordsBean.GoodsSkuMatchesBean> goodsSkuMatches;
        private int id;
        private String image;
        /**
         * Exact decimal; compare with compareTo, because BigDecimal.equals also checks scale.
         */
        private BigDecimal purchasePrice;
        /**
         * An Integer rather than an int so it can be null; assigning it to an int unboxes it and
         * throws NullPointerException when it is null.
         */
        private Integer returnDestination;
        private String skuCode;
        private String skuName;
        private String spuCode;
        /**
         * An int that reads 0 if never set, so here 0 cannot be told apart from a missing id.
         */
        private int supplierId;
        private String supplierSkuName;
        private String supplierSkuSpecs;
        /**
         * Starts false and changes only through setCheck.
         */
        private boolean check;

        public String getColorSpecifications() {
            return colorSpecifications;
        }

        public void setColorSpecifications(String colorSpecifications) {
            this.colorSpecifications = colorSpecifications;
        }

        public List<SelectGoodsListModel.RecordsBean.GoodsSkuMatchesBean> getGoodsSkuMatches() {
            return goodsSkuMatches;
        }

        public void setGoodsSkuMatches(List<SelectGoodsListModel.RecordsBean.GoodsSkuMatchesBean> goodsSkuMatches) {
            this.goodsSkuMatches = goodsSkuMatches;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public BigDecimal getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(BigDecimal purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public Integer getReturnDestination() {
            return returnDestination;
        }

        public void setReturnDestination(Integer returnDestination) {
            this.returnDestination = returnDestination;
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

        public String getSupplierSkuName() {
            return supplierSkuName;
        }

        public void setSupplierSkuName(String supplierSkuName) {
            this.supplierSkuName = supplierSkuName;
        }

        public String getSupplierSkuSpecs() {
            return supplierSkuSpecs;
        }

        public void setSupplierSkuSpecs(String supplierSkuSpecs) {
            this.supplierSkuSpecs = supplierSkuSpecs;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * One entry of goodsSkuMatches; nothing here enforces that at most one entry in a list is
         * marked as default.
         */
        public static class GoodsSkuMatchesBean implements BaseModel {

            /**
             * An int rather than a boolean. Its getter is getIsDefault, so under JavaBeans naming
             * the property is called isDefault.
             */
            private int isDefault;
            private String skuId;
            private String supplierName;

            public int getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }
        }
    }
}
