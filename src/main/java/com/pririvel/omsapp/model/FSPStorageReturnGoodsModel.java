/*
 * Pairs one SKU's descriptive fields and a purchasedCount with a list of ListBean lines. Each line
 * ties a count and a BigDecimal price to an outbound id, an outbound number and a detail id. The
 * outer model and each line carry their own skuCode, and nothing here checks that they match.
 * purchasedCount is stored apart from the line counts, so the sum of the line counts can differ
 * from it unless the caller keeps them aligned.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;

public class FSPStorageReturnGoodsModel implements BaseModel {

    /**
     * Declared as List rather than ArrayList, so any List can be stored; if an unmodifiable one is
     * passed in, adding through getList throws UnsupportedOperationException.
     */
    private List<FSPStorageReturnGoodsModel.ListBean> list;
    private int purchasedCount;
    private String skuCode;
    /**
     * A String here, whereas FSPPurchaseInStockOrderDetailesListModel keeps skuId as an int, so
     * moving a value between them needs conversion.
     */
    private String skuId;
    private String skuImage;
    private String skuName;
    private String skuSpec;
    private String spuCode;
    /**
     * An int supplier id, which reads 0 until set.
     */
    private int supplierId;
    private String supplierName;

    public List<FSPStorageReturnGoodsModel.ListBean> getList() {
        return list;
    }

    public void setList(List<FSPStorageReturnGoodsModel.ListBean> list) {
        this.list = list;
    }

    public int getPurchasedCount() {
        return purchasedCount;
    }

    public void setPurchasedCount(int purchasedCount) {
        this.purchasedCount = purchasedCount;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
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

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Static nested line type, attached to the outer model only through setList.
     */
    public static class ListBean implements BaseModel {

        private int count;
        /**
         * detailId is text while outboundId is an int, and both are stored exactly as given.
         */
        private String detailId;
        private int outboundId;
        private String outboundNo;
        /**
         * Null if unset; a line amount is price.multiply(BigDecimal.valueOf(count)), so 12.50 with
         * a count of 3 gives 37.50.
         */
        private BigDecimal price;
        private String skuCode;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public int getOutboundId() {
            return outboundId;
        }

        public void setOutboundId(int outboundId) {
            this.outboundId = outboundId;
        }

        public String getOutboundNo() {
            return outboundNo;
        }

        public void setOutboundNo(String outboundNo) {
            this.outboundNo = outboundNo;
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
    }
}
