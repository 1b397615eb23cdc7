/*
 * Models one goods row that is either a purchase item or a return item, as told apart by isReturn,
 * along with its supplier details, prices and unique codes. copy clones a row while giving the
 * clone at most one unique code. getGroupCode derives a string key from the SKU code and, for
 * purchase items, the price and price type. Both read the price through getSkuPrice, so a null or
 * long-scale price is normalized to two decimals before it is copied or keyed.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class FSPPutInViewItemModel implements BaseModel {
    public static final int GOODS_TYPE_PURCHASE = 0;
    public static final int GOODS_TYPE_RETURN = 1;
    /**
     * Starts at -1 rather than Java's default 0 until setSupplierId is called.
     */
    private long supplierId = -1;
    private long skuId;
    private String skuImage;
    private String skuName;
    private String skuSpec;
    private String spuCode;
    private int purchasedCount;
    private String skuCode;
    private BigDecimal skuPrice;
    /**
     * Kept apart from skuPrice and returned raw, without the null check or rounding that
     * getSkuPrice applies.
     */
    private BigDecimal tempSkuPrice;
    private int priceType;
    private TakeGoodsSupplier takeGoodsSupplier;
    private Integer flg;


    /**
     * 商品是采购单商品还是退货单商品
     * 0:采购单商品 1:退货单商品
     */
    private int isReturn;

    private ArrayList<FSPUniqueCodeBean> uniqueCodeList;

    /**
     * The clone's unique code list is always a new list holding either a copy of the given code
     * or, when uniqueCode is null, nothing; this row's own list is ignored. skuPrice is rebuilt
     * from getSkuPrice, so a null becomes 0.00 and 3.456 becomes 3.46. tempSkuPrice and
     * takeGoodsSupplier are shared by reference, so later setters called on the shared supplier
     * object affect both rows.
     */
    public FSPPutInViewItemModel copy(FSPUniqueCodeBean uniqueCode) {
        FSPPutInViewItemModel fspPutInViewItemModel = new FSPPutInViewItemModel();
        fspPutInViewItemModel.supplierId = supplierId;
        fspPutInViewItemModel.skuCode = skuCode;
        fspPutInViewItemModel.skuId = skuId;
        fspPutInViewItemModel.skuImage = skuImage;
        fspPutInViewItemModel.skuName = skuName;
        fspPutInViewItemModel.skuPrice = new BigDecimal(getSkuPrice().toString());
        fspPutInViewItemModel.skuSpec = skuSpec;
        fspPutInViewItemModel.spuCode = spuCode;
        ArrayList<FSPUniqueCodeBean> fspUniqueCodeBeans = new ArrayList<>();
        if (uniqueCode != null) {
            // The clone receives the bean's copy() result, not the argument itself.
            fspUniqueCodeBeans.add(uniqueCode.copy());
        }
        fspPutInViewItemModel.uniqueCodeList = fspUniqueCodeBeans;
        fspPutInViewItemModel.purchasedCount = purchasedCount;
        fspPutInViewItemModel.priceType = priceType;
        fspPutInViewItemModel.tempSkuPrice = tempSkuPrice;
        fspPutInViewItemModel.flg=flg;
        fspPutInViewItemModel.isReturn = isReturn;
        fspPutInViewItemModel.takeGoodsSupplier = takeGoodsSupplier;
        return fspPutInViewItemModel;
    }

    public Integer getFlg(){
        return flg;
    }


    /**
     * 获取分组的唯一key
     */
    public String getGroupCode() {
        // Return items are keyed by SKU code and type only, so every return row of one SKU lands
        // in one group whatever its price.
        if(isReturn == GOODS_TYPE_RETURN){
            // For skuCode A1 this gives "A11"; a null skuCode is concatenated as the text null.
            return getSkuCode() + getIsReturn();
        }
        // Purchase items also key on the normalized price and price type, with no separators:
        // skuCode A1, price 2.5 and priceType 0 give "A12.5000". Two rows of one SKU with
        // different prices therefore form separate groups.
        return getSkuCode() + getSkuPrice().toString() + getPriceType() + getIsReturn();
    }

    public int getIsReturn() {
        return isReturn;
    }

    public int getPriceType() {
        return priceType;
    }

    public int getPurchasedCount() {
        return purchasedCount;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public String getSkuName() {
        return skuName;
    }

    public BigDecimal getSkuPrice() {
        if (skuPrice == null) {
            return new BigDecimal("0.00");
        }
        return skuPrice.setScale(2, RoundingMode.UP);
    }

    public String getSkuSpec() {
        return skuSpec;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public TakeGoodsSupplier getTakeGoodsSupplier() {

        return takeGoodsSupplier;
    }

    public BigDecimal getTempSkuPrice() {
        return tempSkuPrice;
    }

    /**
     * 返回 UniqueCodeList 中的第一个元素，列表为空时返回 null
     */
    public FSPUniqueCodeBean getUniqueCode() {
        // Covers both a null and an empty list; a list whose first entry is null still returns
        // that null.
        if (ListUtil.isEmptyList(uniqueCodeList)) {
            return null;
        }
        return uniqueCodeList.get(0);
    }

    public ArrayList<FSPUniqueCodeBean> getUniqueCodeList() {
        return uniqueCodeList;
    }

    /**
     * Reports the first unique code's storage state, and false when the list is null, empty or
     * starts with null; later codes are not consulted.
     */
    public boolean isOutOfStorage() {
        if(ListUtil.isNotEmptyList(uniqueCodeList)) {
            if(uniqueCodeList.get(0) != null) {
                return uniqueCodeList.get(0).isOutOfStorage();
            }
        }
        return false;
    }

    public void setFlg(Integer flg) {
        this.flg = flg;
    }

    public void setIsReturn(int isReturn) {
        this.isReturn = isReturn;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setPurchasedCount(int purchasedCount) {
        this.purchasedCount = purchasedCount;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuPrice(BigDecimal skuPrice) {
        this.skuPrice = skuPrice;
    }

    public void setSkuSpec(String skuSpec) {
        this.skuSpec = skuSpec;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public void setTakeGoodsSupplier(TakeGoodsSupplier takeGoodsSupplier) {
        this.takeGoodsSupplier = takeGoodsSupplier;
    }

    public void setTempSkuPrice(BigDecimal tempSkuPrice) {
        this.tempSkuPrice = tempSkuPrice;
    }

    public void setUniqueCodeList(ArrayList<FSPUniqueCodeBean> uniqueCodeList) {
        this.uniqueCodeList = uniqueCodeList;
    }

    /**
     * Supplier details attached to a row; copy shares one instance between the original and its
     * clones rather than duplicating it.
     */
    public static class TakeGoodsSupplier implements BaseModel {
        private int alipaySwitch;
        private BigDecimal currentAmountYuan;
        private int deductionSwitch;
        private String supplierAddress;
        private String supplierName;
        private String supplierPhone;

        public int getAlipaySwitch() {
            return alipaySwitch;
        }

        public BigDecimal getCurrentAmountYuan() {
            // A null balance reads as 0.00; otherwise the amount is rounded away from zero to two
            // places, so 8.101 reads as 8.11.
            if (currentAmountYuan == null)
                return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
            return currentAmountYuan.setScale(2, RoundingMode.UP);
        }

        public int getDeductionSwitch() {
            return deductionSwitch;
        }

        public String getSupplierAddress() {
            return supplierAddress;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getSupplierPhone() {
            return supplierPhone;
        }

        public void setAlipaySwitch(int alipaySwitch) {
            this.alipaySwitch = alipaySwitch;
        }

        public void setCurrentAmountYuan(BigDecimal currentAmountYuan) {
            this.currentAmountYuan = currentAmountYuan;
        }

        public void setDeductionSwitch(int deductionSwitch) {
            this.deductionSwitch = deductionSwitch;
        }

        public void setSupplierAddress(String supplierAddress) {
            this.supplierAddress = supplierAddress;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setSupplierPhone(String supplierPhone) {
            this.supplierPhone = supplierPhone;
        }
    }
}
