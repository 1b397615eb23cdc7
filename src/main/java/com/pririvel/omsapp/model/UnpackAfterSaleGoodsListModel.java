/*
 * Holds one goods line as a mutable bean: order and goods identifiers, counts for refund, check,
 * stock-in and unpack, prices, system-side and ec-side goods details, UI flags, and two nested
 * bean lists for labels and unique codes. Almost every accessor reads or writes one field with no
 * checks, so callers get back exactly what was set, including null references and zero counts. The
 * exceptions are the three BigDecimal money getters, which turn null into 0.00 and round to two
 * decimals, and getSysGoodsSpec, which turns a null or empty spec into an empty string. No method
 * derives one field from another, so calls need no order and nothing keeps related counts or lists
 * consistent.
 */
package com.pririvel.omsapp.model;

import android.text.TextUtils;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * No constructor is declared, so a new instance starts with Java defaults: 0 for ints and doubles,
 * false for booleans, and null for strings, lists and BigDecimal fields. The body does not
 * override equals, hashCode or toString, and BaseModel is an interface, which cannot supply them.
 * Two instances holding equal values are therefore still unequal, and they hash apart in sets and
 * map keys.
 */
public class UnpackAfterSaleGoodsListModel implements BaseModel {

    /**
     * Only this field, orderGoodsId, goodsId and orderId identify the goods line by number. No
     * method checks them, so 0 can mean either "not set" or a real value of 0.
     */
    private int afterSaleGoodsId;
    private int goodsId;
    private String goodsName;
    private int goodsNum;
    /**
     * Kept exactly as set, with whatever scale it arrived with. Rounding to two decimals happens
     * on each read in getGoodsPrice, so the raw value stays here and only the read result is
     * rounded.
     */
    private BigDecimal goodsPrice;
    private String goodsSpec;
    private int orderGoodsId;
    /**
     * Nothing in the class compares this with goodsNum or originalGoodsNum, so a refund count
     * above the goods count is kept as given.
     */
    private int refundGoodsNum;
    /**
     * Not computed from refundPrice and refundGoodsNum anywhere in the class. It holds whatever
     * was set, and its getter rounds it on read.
     */
    private BigDecimal refundAmount;
    private int orderId;
    private String orderSn;
    /**
     * The class defines no constants for this int, so any value passed to the setter is stored and
     * returned unchanged.
     */
    private int returnDestination;

    /**
     * A double, unlike the BigDecimal goodsPrice, and its getter applies no rounding. A value
     * built as 0.1 + 0.2 reads back as 0.30000000000000004, so format it before showing it.
     */
    private double sysGoodsPrice;
    private String sysGoodsImage;
    private String sysGoodsSpec;
    private String sysGoodsName;
    private String supplierName;
    /**
     * A String, while goodsId is an int, so the two cannot be compared without conversion.
     */
    private String sysGoodsId;
    /**
     * Third BigDecimal money field; like goodsPrice and refundAmount, it is stored raw and rounded
     * only by its getter.
     */
    private BigDecimal refundPrice;
    private String storeName;
    /**
     * Set independently of checkedStoreId and checkedStoreName. No method copies one store into
     * the other, so the two can differ.
     */
    private int storeId;
    // 复核商品数量
    private int checkGoodsNum;
    // 复核门店Id
    private int checkedStoreId;
    /**
     * Defaults to false until set. The getter and setter names drop the field's "is" prefix on one
     * side only: isFirstSalesReturnWarehouse() and setFirstSalesReturnWarehouse().
     */
    private boolean isFirstSalesReturnWarehouse;
    // 复核门店名称
    private String checkedStoreName;
    /* 入库数量 */
    private int inPutCount;
    /* 入库瑕疵数量 */
    private int inPutDefectiveCount;
    /* 供应商Id */
    private int supplierId;

    /* 售后单，ec商品名称 */
    private String ecGoodsName;
    /* 售后单，ec商品规格 */
    private String ecGoodsSpec;
    /* 售后单，ec商品价格 */
    private double ecGoodsPrice;
    /* 售后单，ec商品图片 */
    private String ecGoodsImage;
    /* 售后单，ec平台下发的原始数量 */
    private int originalGoodsNum;
    /* 售后单，ecspuId */
    private String ecSpuId;
    /* 售后单，ecSkuId */
    private String ecSkuId;
    /* 系统商品Spucode */
    private String sysSpuCode;
    /**
     * Stored as given alongside sysSpuCode. Neither code is checked against ecSkuId, skuId or the
     * codes in uniqueCodeList.
     */
    private String sysSkuCode;
    /* 拆包数量 */
    private int unpackNum;
    /* 拆包瑕疵数量 */
    private int unpackDefectiveNum;

    /**
     * Never generated here. It stays 0 until setUuid is called, and UniqueCodeListBean carries a
     * uuid of its own that is unrelated to this one.
     */
    private int uuid;

    /* 是否被整体展开,true是 false 收缩 */
    private boolean isOpen;
    /* 是否本次新增商品 */
    private boolean isNewAdd;
    /* 是否本次自定义添加的商品 */
    private boolean isCustomAdd;
    /* SPU */
    private String spu;
    /**
     * A String here, whereas UniqueCodeListBean keeps its skuId as an int, so matching the two
     * needs a conversion.
     */
    private String skuId;
    private String groupId;
    /* 拆包条码数量 */
    private int unpackNum2;
    /**
     * A plain list of strings kept apart from uniqueCodeList. No method fills one from the other
     * or keeps their sizes equal.
     */
    private List<String> uniqueCodes;
    /* 外部单号 */
    private String outOrderSn;
    /* 外部SPU码 */
    private String outGoodsSn;

    /**
     * Null until set. The setter stores the caller's list reference, so later changes made through
     * either reference show up in both places.
     */
    private List<GoodsLabelInfoListBean> goodsLabelInfoList;

    /**
     * False by default, so a model that never has the setter called reads as needing inspection
     * under this flag's naming.
     */
    private boolean isNoNeedInspection;

    public int getAfterSaleGoodsId() {
        return afterSaleGoodsId;
    }

    public int getCheckGoodsNum() {
        return checkGoodsNum;
    }

    public int getCheckedStoreId() {
        return checkedStoreId;
    }

    public String getCheckedStoreName() {
        return checkedStoreName;
    }

    public String getEcGoodsImage() {
        return ecGoodsImage;
    }

    public String getEcGoodsName() {
        return ecGoodsName;
    }

    public double getEcGoodsPrice() {
        return ecGoodsPrice;
    }

    public String getEcGoodsSpec() {
        return ecGoodsSpec;
    }

    public String getEcSkuId() {
        return ecSkuId;
    }

    public String getEcSpuId() {
        return ecSpuId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public List<GoodsLabelInfoListBean> getGoodsLabelInfoList() {
        return goodsLabelInfoList;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    /**
     * Returns a new value each call. A null field yields 0.00, and any other value is set to scale
     * 2 with RoundingMode.UP, which rounds away from zero: 9.9 becomes 9.90, 9.901 becomes 9.91
     * and -9.901 becomes -9.91. The stored field is not changed, because BigDecimal is immutable
     * and setScale returns a new object.
     */
    public BigDecimal getGoodsPrice() {
        if(null == goodsPrice) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return goodsPrice.setScale(2, RoundingMode.UP);
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getInPutCount() {
        return inPutCount;
    }

    public int getInPutDefectiveCount() {
        return inPutDefectiveCount;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getOriginalGoodsNum() {
        return originalGoodsNum;
    }

    public String getOutGoodsSn() {
        return outGoodsSn;
    }

    public String getOutOrderSn() {
        return outOrderSn;
    }

    /**
     * Same null-to-0.00 and round-up rule as getGoodsPrice. A stored 12.341 reads as 12.35, and a
     * stored 12.34 reads as 12.34, because setScale with a sufficient scale does not round.
     */
    public BigDecimal getRefundAmount() {
        if(null == refundAmount) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return refundAmount.setScale(2, RoundingMode.UP);
    }

    public int getRefundGoodsNum() {
        return refundGoodsNum;
    }

    /**
     * Every result has scale 2. Compare it with compareTo, not equals: the returned 0.00 is not
     * equal to BigDecimal.ZERO, whose scale is 0, even though compareTo reports them as the same
     * number.
     */
    public BigDecimal getRefundPrice() {
        if(null == refundPrice) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return refundPrice.setScale(2, RoundingMode.UP);
    }

    public int getReturnDestination() {
        return returnDestination;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSpu() {
        return spu;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSysGoodsId() {
        return sysGoodsId;
    }

    public String getSysGoodsImage() {
        return sysGoodsImage;
    }

    public String getSysGoodsName() {
        return sysGoodsName;
    }

    /**
     * Returns the raw double with no null handling, which a primitive does not need, and no
     * rounding. Unlike the BigDecimal price getters, formatting is left to the caller.
     */
    public double getSysGoodsPrice() {
        return sysGoodsPrice;
    }

    /**
     * TextUtils.isEmpty is true for null and for a length-0 string, so either case reads back as
     * "". A string of spaces is not empty and is returned as is. getGoodsSpec and getEcGoodsSpec
     * have no such guard and can return null.
     */
    public String getSysGoodsSpec() {
        return TextUtils.isEmpty(sysGoodsSpec)?"":sysGoodsSpec;
    }

    public String getSysSkuCode() {
        return sysSkuCode;
    }

    public String getSysSpuCode() {
        return sysSpuCode;
    }

    /**
     * Reads a field declared after the accessor block. Java allows this, and the field starts as
     * null like the others.
     */
    public String getSysSpuId() {
        return sysSpuId;
    }

    /**
     * Returns the stored reference itself, which may be null. Adding to or removing from the
     * returned list changes the list held by this model.
     */
    public List<UniqueCodeListBean> getUniqueCodeList() {
        return uniqueCodeList;
    }

    /**
     * May return null when nothing was set. The list is returned as stored, not copied.
     */
    public List<String> getUniqueCodes() {
        return uniqueCodes;
    }

    public int getUnpackDefectiveNum() {
        return unpackDefectiveNum;
    }

    public int getUnpackNum() {
        return unpackNum;
    }

    public int getUnpackNum2() {
        return unpackNum2;
    }

    public int getUuid() {
        return uuid;
    }

    public boolean isCustomAdd() {
        return isCustomAdd;
    }

    public boolean isFirstSalesReturnWarehouse() {
        return isFirstSalesReturnWarehouse;
    }

    public boolean isNewAdd() {
        return isNewAdd;
    }

    /**
     * Boolean accessors use the "is" form. The matching setters drop it, for example
     * setNoNeedInspection and setOpen.
     */
    public boolean isNoNeedInspection() {
        return isNoNeedInspection;
    }

    /**
     * Reports the expand or collapse state set through setOpen. No other method reads or toggles
     * it.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setAfterSaleGoodsId(int afterSaleGoodsId) {
        this.afterSaleGoodsId = afterSaleGoodsId;
    }

    public void setCheckGoodsNum(int checkGoodsNum) {
        this.checkGoodsNum = checkGoodsNum;
    }

    public void setCheckedStoreId(int checkedStoreId) {
        this.checkedStoreId = checkedStoreId;
    }

    public void setCheckedStoreName(String checkedStoreName) {
        this.checkedStoreName = checkedStoreName;
    }

    /**
     * Assigns the field directly without "this." because the parameter name customAdd differs from
     * the field name isCustomAdd.
     */
    public void setCustomAdd(boolean customAdd) {
        isCustomAdd = customAdd;
    }

    public void setEcGoodsImage(String ecGoodsImage) {
        this.ecGoodsImage = ecGoodsImage;
    }

    public void setEcGoodsName(String ecGoodsName) {
        this.ecGoodsName = ecGoodsName;
    }

    public void setEcGoodsPrice(double ecGoodsPrice) {
        this.ecGoodsPrice = ecGoodsPrice;
    }

    public void setEcGoodsSpec(String ecGoodsSpec) {
        this.ecGoodsSpec = ecGoodsSpec;
    }

    public void setEcSkuId(String ecSkuId) {
        this.ecSkuId = ecSkuId;
    }

    public void setEcSpuId(String ecSpuId) {
        this.ecSpuId = ecSpuId;
    }

    public void setFirstSalesReturnWarehouse(boolean firstSalesReturnWarehouse) {
        isFirstSalesReturnWarehouse = firstSalesReturnWarehouse;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Stores the list reference without copying it, and null is accepted.
     */
    public void setGoodsLabelInfoList(List<GoodsLabelInfoListBean> goodsLabelInfoList) {
        this.goodsLabelInfoList = goodsLabelInfoList;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Accepts null and any scale. No rounding happens here, so the exact value passed in stays in
     * the field until getGoodsPrice rounds its copy.
     */
    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setInPutCount(int inPutCount) {
        this.inPutCount = inPutCount;
    }

    public void setInPutDefectiveCount(int inPutDefectiveCount) {
        this.inPutDefectiveCount = inPutDefectiveCount;
    }

    public void setNewAdd(boolean newAdd) {
        isNewAdd = newAdd;
    }

    public void setNoNeedInspection(boolean noNeedInspection) {
        isNoNeedInspection = noNeedInspection;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOriginalGoodsNum(int originalGoodsNum) {
        this.originalGoodsNum = originalGoodsNum;
    }

    public void setOutGoodsSn(String outGoodsSn) {
        this.outGoodsSn = outGoodsSn;
    }

    public void setOutOrderSn(String outOrderSn) {
        this.outOrderSn = outOrderSn;
    }

    /**
     * Stores the value unrounded. A null here later reads as 0.00 through getRefundAmount.
     */
    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundGoodsNum(int refundGoodsNum) {
        this.refundGoodsNum = refundGoodsNum;
    }

    public void setRefundPrice(BigDecimal refundPrice) {
        this.refundPrice = refundPrice;
    }

    public void setReturnDestination(int returnDestination) {
        this.returnDestination = returnDestination;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSpu(String spu) {
        this.spu = spu;
    }

    /**
     * The only accessor written on one line. It behaves like the other setters.
     */
    public void setStoreId(int storeId) { this.storeId = storeId; }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSysGoodsId(String sysGoodsId) {
        this.sysGoodsId = sysGoodsId;
    }

    public void setSysGoodsImage(String sysGoodsImage) {
        this.sysGoodsImage = sysGoodsImage;
    }

    public void setSysGoodsName(String sysGoodsName) {
        this.sysGoodsName = sysGoodsName;
    }

    public void setSysGoodsPrice(double sysGoodsPrice) {
        this.sysGoodsPrice = sysGoodsPrice;
    }

    /**
     * Null or "" may be stored here, and getSysGoodsSpec hides both as "".
     */
    public void setSysGoodsSpec(String sysGoodsSpec) {
        this.sysGoodsSpec = sysGoodsSpec;
    }

    public void setSysSkuCode(String sysSkuCode) {
        this.sysSkuCode = sysSkuCode;
    }

    public void setSysSpuCode(String sysSpuCode) {
        this.sysSpuCode = sysSpuCode;
    }

    public void setSysSpuId(String sysSpuId) {
        this.sysSpuId = sysSpuId;
    }

    /**
     * Keeps the caller's list reference, so the caller and this model share one list.
     */
    public void setUniqueCodeList(List<UniqueCodeListBean> uniqueCodeList) {
        this.uniqueCodeList = uniqueCodeList;
    }

    public void setUniqueCodes(List<String> uniqueCodes) {
        this.uniqueCodes = uniqueCodes;
    }

    public void setUnpackDefectiveNum(int unpackDefectiveNum) {
        this.unpackDefectiveNum = unpackDefectiveNum;
    }

    public void setUnpackNum(int unpackNum) {
        this.unpackNum = unpackNum;
    }

    /**
     * Independent of unpackNum. Setting one does not change the other.
     */
    public void setUnpackNum2(int unpackNum2) {
        this.unpackNum2 = unpackNum2;
    }

    /**
     * Overwrites any earlier value with no uniqueness check.
     */
    public void setUuid(int uuid) {
        this.uuid = uuid;
    }


    /**
     * Declared after the methods that use it. Field order in the source does not affect defaults,
     * so this field is null until setSysSpuId runs.
     */
    private String sysSpuId;
    /* 唯一码List */
    private List<UniqueCodeListBean> uniqueCodeList;


    /**
     * A static nested class, so each label bean holds no reference to an enclosing model and can
     * be created on its own. It is a plain holder of an id, a name and a type, and it has no
     * behaviour beyond its accessors.
     */
    public static class GoodsLabelInfoListBean implements BaseModel {

        private int id;
        private String name;
        /**
         * The class gives no meaning to particular type numbers. It stores and returns the int
         * unchanged, with 0 as the default.
         */
        private int type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * A static nested holder with one private field per value and a plain getter and setter for
     * each. It adds two UI flags, isSelected and isTagSelected, and declares no constructor, so
     * everything starts at Java defaults.
     */
    public static class UniqueCodeListBean implements BaseModel {
        private double pickerAmount;
        private String pickupCompletionTime;
        private String gateNo;
        private String sellerShop;
        private String buyerNote;
        private int outboundProductId;
        /**
         * Typed as Object, like noSortingNum, sellerShopId and expressPrintStatus, so any type can
         * be stored. Callers must check with instanceof before casting, or a mismatched value
         * throws ClassCastException.
         */
        private Object sortingNum;
        private Object noSortingNum;
        private String sellerNote;
        private String supplierArea;
        private Object sellerShopId;
        /**
         * Separate from the outer model's uuid. Setting one never updates the other.
         */
        private int uuid;
        private String sortingWallName;
        private String orderLabel;
        private String pickerId;
        private String sortingBoxId;
        private String code;
        private String consigneeAddress;
        private String systemNo;
        private String deliverySystemNo;
        private String label;
        private String shop;
        /**
         * Prices in this bean are doubles, not BigDecimal, and none of their getters rounds or
         * formats.
         */
        private double purchasePrice;
        private double skuPrice;
        private int sortingStatus;
        private int warehouseId;
        private String supplierName;
        /* 唯一码ID */
        private int uniqueCodeId;
        private String externalSkuLabel;
        /* 物流单号 */
        private String waybillNo;
        private int uniqueCodeNum;
        /**
         * Time-like values here, including excTime, latestDeliveryTime and assignedPickupTime, are
         * Strings. No parsing or format check happens in this class.
         */
        private String cancelledBefore;
        private String supplierAreaName;
        private String skuCode;
        private String sourceSystemNo;
        private String excTime;
        private int skuQuantity;
        private String consignee;
        private String outboundNo;
        private String excType;
        private String assignedPickupTime;
        private String excMsg;
        private Object expressPrintStatus;
        private String pickerName;
        private String sortingBoxName;
        private String warehouseName;
        private int skuId;
        /**
         * Not computed from skuPrice and skuQuantity. It holds whatever was set.
         */
        private double skuTotalPrice;
        private String sortingWallId;
        private String latestDeliveryTime;
        private String spuCode;
        private String skuName;
        private String orderNote;
        private int type;
        private String print;
        private String consigneePhone;
        private String praiseCard;
        private int payStatus;
        /* 唯一码 */
        private String uniqueCode;
        private String expressCompany;
        private String skuSpec;
        private String consigneeDistrict;
        private String status;
        private String skuImage;
        private int priceType;
        private int outboundId;
        private String markImage;
        private int supplierId;
        /**
         * Both flags default to false and are only changed through setSelected and setTagSelected.
         */
        private boolean isSelected;
        private boolean isTagSelected;
        private int payMeth;

        public String getAssignedPickupTime() {
            return assignedPickupTime;
        }

        public String getBuyerNote() {
            return buyerNote;
        }

        public String getCancelledBefore() {
            return cancelledBefore;
        }

        public String getCode() {
            return code;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsigneeDistrict() {
            return consigneeDistrict;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getDeliverySystemNo() {
            return deliverySystemNo;
        }

        public String getExcMsg() {
            return excMsg;
        }

        public String getExcTime() {
            return excTime;
        }

        public String getExcType() {
            return excType;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        /**
         * Returns the Object as stored, possibly null, so the caller decides how to interpret its
         * runtime type.
         */
        public Object getExpressPrintStatus() {
            return expressPrintStatus;
        }

        public String getExternalSkuLabel() {
            return externalSkuLabel;
        }

        public String getGateNo() {
            return gateNo;
        }

        public String getLabel() {
            return label;
        }

        public String getLatestDeliveryTime() {
            return latestDeliveryTime;
        }

        public String getMarkImage() {
            return markImage;
        }

        public Object getNoSortingNum() {
            return noSortingNum;
        }

        public String getOrderLabel() {
            return orderLabel;
        }

        public String getOrderNote() {
            return orderNote;
        }

        public int getOutboundId() {
            return outboundId;
        }

        public String getOutboundNo() {
            return outboundNo;
        }

        public int getOutboundProductId() {
            return outboundProductId;
        }

        public int getPayMeth() {
            return payMeth;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public double getPickerAmount() {
            return pickerAmount;
        }

        public String getPickerId() {
            return pickerId;
        }

        public String getPickerName() {
            return pickerName;
        }

        public String getPickupCompletionTime() {
            return pickupCompletionTime;
        }

        public String getPraiseCard() {
            return praiseCard;
        }

        public int getPriceType() {
            return priceType;
        }

        public String getPrint() {
            return print;
        }

        public double getPurchasePrice() {
            return purchasePrice;
        }

        public String getSellerNote() {
            return sellerNote;
        }

        public String getSellerShop() {
            return sellerShop;
        }

        public Object getSellerShopId() {
            return sellerShopId;
        }

        public String getShop() {
            return shop;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getSkuImage() {
            return skuImage;
        }

        public String getSkuName() {
            return skuName;
        }

        public double getSkuPrice() {
            return skuPrice;
        }

        public int getSkuQuantity() {
            return skuQuantity;
        }

        public String getSkuSpec() {
            return skuSpec;
        }

        public double getSkuTotalPrice() {
            return skuTotalPrice;
        }

        public String getSortingBoxId() {
            return sortingBoxId;
        }

        public String getSortingBoxName() {
            return sortingBoxName;
        }

        public Object getSortingNum() {
            return sortingNum;
        }

        public int getSortingStatus() {
            return sortingStatus;
        }

        public String getSortingWallId() {
            return sortingWallId;
        }

        public String getSortingWallName() {
            return sortingWallName;
        }

        public String getSourceSystemNo() {
            return sourceSystemNo;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public String getStatus() {
            return status;
        }

        public String getSupplierArea() {
            return supplierArea;
        }

        public String getSupplierAreaName() {
            return supplierAreaName;
        }

        public int getSupplierId() {
            return supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getSystemNo() {
            return systemNo;
        }

        public int getType() {
            return type;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public int getUniqueCodeId() {
            return uniqueCodeId;
        }

        public int getUniqueCodeNum() {
            return uniqueCodeNum;
        }

        public int getUuid() {
            return uuid;
        }

        public int getWarehouseId() {
            return warehouseId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        /**
         * Returns the flag as last set through setSelected. No other member changes it.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public boolean isTagSelected() {
            return isTagSelected;
        }

        public void setAssignedPickupTime(String assignedPickupTime) {
            this.assignedPickupTime = assignedPickupTime;
        }

        public void setBuyerNote(String buyerNote) {
            this.buyerNote = buyerNote;
        }

        public void setCancelledBefore(String cancelledBefore) {
            this.cancelledBefore = cancelledBefore;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public void setConsigneeDistrict(String consigneeDistrict) {
            this.consigneeDistrict = consigneeDistrict;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public void setDeliverySystemNo(String deliverySystemNo) {
            this.deliverySystemNo = deliverySystemNo;
        }

        public void setExcMsg(String excMsg) {
            this.excMsg = excMsg;
        }

        public void setExcTime(String excTime) {
            this.excTime = excTime;
        }

        public void setExcType(String excType) {
            this.excType = excType;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public void setExpressPrintStatus(Object expressPrintStatus) {
            this.expressPrintStatus = expressPrintStatus;
        }

        public void setExternalSkuLabel(String externalSkuLabel) {
            this.externalSkuLabel = externalSkuLabel;
        }

        public void setGateNo(String gateNo) {
            this.gateNo = gateNo;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLatestDeliveryTime(String latestDeliveryTime) {
            this.latestDeliveryTime = latestDeliveryTime;
        }

        public void setMarkImage(String markImage) {
            this.markImage = markImage;
        }

        public void setNoSortingNum(Object noSortingNum) {
            this.noSortingNum = noSortingNum;
        }

        public void setOrderLabel(String orderLabel) {
            this.orderLabel = orderLabel;
        }

        public void setOrderNote(String orderNote) {
            this.orderNote = orderNote;
        }

        public void setOutboundId(int outboundId) {
            this.outboundId = outboundId;
        }

        public void setOutboundNo(String outboundNo) {
            this.outboundNo = outboundNo;
        }

        public void setOutboundProductId(int outboundProductId) {
            this.outboundProductId = outboundProductId;
        }

        public void setPayMeth(int payMeth) {
            this.payMeth = payMeth;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setPickerAmount(double pickerAmount) {
            this.pickerAmount = pickerAmount;
        }

        public void setPickerId(String pickerId) {
            this.pickerId = pickerId;
        }

        public void setPickerName(String pickerName) {
            this.pickerName = pickerName;
        }

        public void setPickupCompletionTime(String pickupCompletionTime) {
            this.pickupCompletionTime = pickupCompletionTime;
        }

        public void setPraiseCard(String praiseCard) {
            this.praiseCard = praiseCard;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public void setPrint(String print) {
            this.print = print;
        }

        public void setPurchasePrice(double purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        /**
         * Assigns without "this." because the parameter name selected differs from the field name
         * isSelected.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSellerNote(String sellerNote) {
            this.sellerNote = sellerNote;
        }

        public void setSellerShop(String sellerShop) {
            this.sellerShop = sellerShop;
        }

        /**
         * Accepts any object or null, with no type check at store time.
         */
        public void setSellerShopId(Object sellerShopId) {
            this.sellerShopId = sellerShopId;
        }

        public void setShop(String shop) {
            this.shop = shop;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setSkuImage(String skuImage) {
            this.skuImage = skuImage;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSkuPrice(double skuPrice) {
            this.skuPrice = skuPrice;
        }

        public void setSkuQuantity(int skuQuantity) {
            this.skuQuantity = skuQuantity;
        }

        public void setSkuSpec(String skuSpec) {
            this.skuSpec = skuSpec;
        }

        public void setSkuTotalPrice(double skuTotalPrice) {
            this.skuTotalPrice = skuTotalPrice;
        }

        public void setSortingBoxId(String sortingBoxId) {
            this.sortingBoxId = sortingBoxId;
        }

        public void setSortingBoxName(String sortingBoxName) {
            this.sortingBoxName = sortingBoxName;
        }

        public void setSortingNum(Object sortingNum) {
            this.sortingNum = sortingNum;
        }

        public void setSortingStatus(int sortingStatus) {
            this.sortingStatus = sortingStatus;
        }

        public void setSortingWallId(String sortingWallId) {
            this.sortingWallId = sortingWallId;
        }

        public void setSortingWallName(String sortingWallName) {
            this.sortingWallName = sortingWallName;
        }

        public void setSourceSystemNo(String sourceSystemNo) {
            this.sourceSystemNo = sourceSystemNo;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSupplierArea(String supplierArea) {
            this.supplierArea = supplierArea;
        }

        public void setSupplierAreaName(String supplierAreaName) {
            this.supplierAreaName = supplierAreaName;
        }

        public void setSupplierId(int supplierId) {
            this.supplierId = supplierId;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setSystemNo(String systemNo) {
            this.systemNo = systemNo;
        }

        /**
         * Independent of setSelected, so a bean can be tag-selected without being selected, and
         * the reverse.
         */
        public void setTagSelected(boolean tagSelected) {
            isTagSelected = tagSelected;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public void setUniqueCodeId(int uniqueCodeId) {
            this.uniqueCodeId = uniqueCodeId;
        }

        public void setUniqueCodeNum(int uniqueCodeNum) {
            this.uniqueCodeNum = uniqueCodeNum;
        }

        public void setUuid(int uuid) {
            this.uuid = uuid;
        }

        public void setWarehouseId(int warehouseId) {
            this.warehouseId = warehouseId;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        /**
         * Stores the string as given, with no trimming or format check.
         */
        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }
    }
}
