/*
 * Holds one record with supplier text, a pick-up time string, int codes and a list of GoodListBean
 * lines. Each line carries SKU text, a purchased count, a BigDecimal price and its own list of
 * FSPUniqueCodeBean entries, so the data nests three levels deep. Each getter returns the stored
 * list object, so edits made through it change this model in place. No method sums prices or
 * counts; for example, a total for two lines of count 3 at 10.50 is 63.00 only if the caller
 * multiplies and adds with BigDecimal.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class FSPRecordModel implements BaseModel {

    private int alipaySwitch;
    private int deductionSwitch;
    /**
     * Null until setGoodList runs, and the getter returns this same list.
     */
    private ArrayList<GoodListBean> goodList;
    /**
     * Kept as raw text, with no date parsing or format check.
     */
    private String pickUpTime;
    /**
     * Int code that reads 0 when unset, as do both switch fields above.
     */
    private int priceType;
    private String supplier;

    public int getAlipaySwitch() {
        return alipaySwitch;
    }

    public void setAlipaySwitch(int alipaySwitch) {
        this.alipaySwitch = alipaySwitch;
    }

    public int getDeductionSwitch() {
        return deductionSwitch;
    }

    public void setDeductionSwitch(int deductionSwitch) {
        this.deductionSwitch = deductionSwitch;
    }

    public ArrayList<GoodListBean> getGoodList() {
        return goodList;
    }

    public void setGoodList(ArrayList<GoodListBean> goodList) {
        this.goodList = goodList;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public static class GoodListBean implements BaseModel {

        private int purchasedCount;
        private String skuCode;
        private String skuImage;
        private String skuName;
        /**
         * Unit amount as BigDecimal, and null when unset, so any multiply on it must check for
         * null first.
         */
        private BigDecimal skuPrice;
        private String skuSpec;
        private String spuCode;
        /**
         * Per-line list that is null until set and independent of purchasedCount, so its size need
         * not match the count.
         */
        private ArrayList<FSPUniqueCodeBean> uniqueCodeList;
        /**
         * Starts false, is set only through setCodeOpen and is not tied to whether uniqueCodeList
         * is empty.
         */
        private boolean codeOpen;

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

        public BigDecimal getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(BigDecimal skuPrice) {
            this.skuPrice = skuPrice;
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

        public ArrayList<FSPUniqueCodeBean> getUniqueCodeList() {
            return uniqueCodeList;
        }

        public void setUniqueCodeList(ArrayList<FSPUniqueCodeBean> uniqueCodeList) {
            this.uniqueCodeList = uniqueCodeList;
        }

        public boolean isCodeOpen() {
            return codeOpen;
        }

        public void setCodeOpen(boolean codeOpen) {
            this.codeOpen = codeOpen;
        }
    }
}
