/*
 * Describes one SKU by its code, image, name, spec and SPU code, with a product count and a list
 * of detail rows. Each DetailsListBean row has a purchase order number, a supplier name, a
 * shortage number, an int price and its own SKU code, id and name. productCount and the list are
 * set separately. Nothing here keeps the count equal to the list size or to a sum of shortages.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PMPPurchaseListModel implements BaseModel {

    /**
     * Null until set. getDetailsList returns this list itself, so callers iterating it should
     * check for null.
     */
    private ArrayList<PMPPurchaseListModel.DetailsListBean> detailsList;
    private int productCount;
    private String skuCode;
    private String skuImage;
    private String skuName;
    private String skuSpec;
    private String spuCode;

    public ArrayList<PMPPurchaseListModel.DetailsListBean> getDetailsList() {
        return detailsList;
    }

    public void setDetailsList(ArrayList<PMPPurchaseListModel.DetailsListBean> detailsList) {
        this.detailsList = detailsList;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuSpec() {
        return skuSpec;
    }

    public void setSkuSpec(String skuSpec) {
        this.skuSpec = skuSpec;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    /**
     * Static nested type, so rows can be built and filled without an outer PMPPurchaseListModel
     * instance.
     */
    public static class DetailsListBean implements BaseModel {

        private int price;
        private String purchaseOrderNo;
        /**
         * shortageNum and price are ints, so each row holds whole numbers only, with no range
         * checks.
         */
        private int shortageNum;
        /**
         * Each row has its own skuCode and skuName besides the outer ones, and no check here makes
         * them match.
         */
        private String skuCode;
        private int skuId;
        private String skuName;
        private String supplierName;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getPurchaseOrderNo() {
            return purchaseOrderNo;
        }

        public void setPurchaseOrderNo(String purchaseOrderNo) {
            this.purchaseOrderNo = purchaseOrderNo;
        }

        public int getShortageNum() {
            return shortageNum;
        }

        public void setShortageNum(int shortageNum) {
            this.shortageNum = shortageNum;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }
    }
}
