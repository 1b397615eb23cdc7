/*
 * Holds one SKU line with text codes, a name, a spec, an image reference, an int supplier id and
 * two int counts. Every method reads or writes exactly one field, so nothing here keeps inPutNum
 * at or below waitNum, or either count above zero.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class FSPPurchaseInStockOrderDetailesListModel implements BaseModel {

    /**
     * Both counts start at 0, and a caller that sets inPutNum to 5 and waitNum to 3 gets both
     * values back unchanged.
     */
    private int inPutNum;
    private String skuCode;
    /**
     * skuId is an int here, whereas FSPStorageReturnGoodsModel keeps skuId as a String, so values
     * passing between them need conversion.
     */
    private int skuId;
    private String skuImage;
    private String skuName;
    private String skuSpec;
    private String spuCode;
    private int supplierId;
    private int waitNum;

    public int getInPutNum() {
        return inPutNum;
    }

    public void setInPutNum(int inPutNum) {
        this.inPutNum = inPutNum;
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

    public int getWaitNum() {
        return waitNum;
    }

    public void setWaitNum(int waitNum) {
        this.waitNum = waitNum;
    }
}
