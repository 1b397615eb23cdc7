/*
 * Holds one combined goods SKU and its supplier match data as a tree of mutable beans. The outer
 * object carries the SKU's own fields, a flat set of supplier fields, a list of SubListBeanX
 * children and a list of GoodsMatchListBean match rows. Each SubListBeanX repeats most of the SKU
 * layout, adds a num count and a single MatchInfosBeanX, and holds two lists whose element classes
 * declare no members. All state sits in private fields behind plain getters and setters, with no
 * validation or cross-field logic, so fields can be set in any order. Only the BigDecimal
 * purchasePrice getters derive a value instead of returning the stored field as it is.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 组合sku和匹配信息 数据类型
 */
public class GoodsSkuAndMatchInfoModel implements BaseModel {

    /**
     * Child SKUs of this combined SKU, each a SubListBeanX with its own match data. It is null
     * until set, and the same list object is stored and returned, so edits made through getSubList
     * change this model.
     */
    private List<SubListBeanX> subList;

    /**
     * Like every int field in this file, reads as 0 until set, so an id of 0 cannot be told apart
     * from one never assigned; no setter checks range or sign.
     */
    private int supplierId;
    private String supplierName;
    private int spuId;
    private int supplierSpuId;
    private String spuCode;
    private String supplierSpuCode;
    /**
     * This SKU's own id, separate from spuId and supplierSkuId; nothing here ties these together
     * or checks them against each other.
     */
    private int id;
    private int supplierSkuId;
    private String skuCode;
    private String skuName;
    private String skuAbbreviation;
    private String colour;
    private String specs;
    private String image;
    /**
     * Whole-number weight with no conversion in this class; supplierSkuWeight below is a separate
     * value and is never derived from it.
     */
    private int weight;
    private String colorSpecifications;
    private int saleableNum;
    private int inventoryNum;
    private int inPutCount;
    /**
     * Any int is accepted; this class defines no constants for it and never branches on it.
     */
    private int type;

    /**
     * Five numbered text slots kept as separate fields. SubListBeanX declares the same five, so
     * adding a slot means a field and accessor pair in both classes.
     */
    private String attribute1;
    private String attribute2;
    private String attribute3;
    private String attribute4;
    private String attribute5;

    /**
     * Primitive boolean, so it reads false, never null, until set.
     */
    private boolean missingSubGoods;
    /**
     * Flat supplier-side fields held alongside goodsMatchList. No code here fills them from a list
     * entry or keeps them in step with it, so whoever builds the model decides which match they
     * reflect.
     */
    private int supplierSkuWeight;
    private String supplierSkuSpecs;
    private int supplierSkuPrice;
    private String supplierSkuName;
    private String supplierSkuImage;
    private String productIngredients;
    private String supplierSkuCode;

    /**
     * The int prices hold only whole numbers, while purchasePrice is a BigDecimal; any conversion
     * between the two is left to callers.
     */
    private int costPrice;
    /**
     * Stored exactly as passed to the setter, possibly null or with any scale; only the getter
     * normalises it.
     */
    private BigDecimal purchasePrice;
    private int retailPrice;
    private int tagPrice;
    private int vipPrice;
    private int mallPrice;
    private int returnDestination;
    private String code;

    /**
     * Five numbered int price slots, mirrored one for one in SubListBeanX, each reading 0 until
     * set.
     */
    private int price1;
    private int price2;
    private int price3;
    private int price4;
    private int price5;

    private int uuid;
    private String note;
    /**
     * An int flag rather than a boolean, so the accessors are getIsMatch and setIsMatch and the
     * bean property is named isMatch; any int is accepted, not just 0 or 1.
     */
    private int isMatch;

    /**
     * Same int-flag pattern as isMatch, with no check on the stored value.
     */
    private int isCustom;


    private int memberPrice;

    /**
     * Match rows held as full GoodsMatchListBean objects, unlike SubListBeanX, whose
     * goodsMatchList holds member-less GoodsMatchListBeanX entries.
     */
    private List<GoodsMatchListBean> goodsMatchList;

    /**
     * Uses the is prefix because the field is a primitive boolean, so JavaBeans tools see a
     * property named missingSubGoods.
     */
    public boolean isMissingSubGoods() {
        return missingSubGoods;
    }

    public void setMissingSubGoods(boolean missingSubGoods) {
        this.missingSubGoods = missingSubGoods;
    }

    /**
     * Returns the stored reference, not a copy, and null if setSubList was never called, so
     * callers that iterate it should check for null first.
     */
    public List<SubListBeanX> getSubList() {
        return subList;
    }

    /**
     * Keeps the caller's list object, so later additions or removals the caller makes on it show
     * up through getSubList.
     */
    public void setSubList(List<SubListBeanX> subList) {
        this.subList = subList;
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

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public int getSupplierSpuId() {
        return supplierSpuId;
    }

    public void setSupplierSpuId(int supplierSpuId) {
        this.supplierSpuId = supplierSpuId;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getSupplierSpuCode() {
        return supplierSpuCode;
    }

    public void setSupplierSpuCode(String supplierSpuCode) {
        this.supplierSpuCode = supplierSpuCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSupplierSkuId() {
        return supplierSkuId;
    }

    public void setSupplierSkuId(int supplierSkuId) {
        this.supplierSkuId = supplierSkuId;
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

    public String getSkuAbbreviation() {
        return skuAbbreviation;
    }

    public void setSkuAbbreviation(String skuAbbreviation) {
        this.skuAbbreviation = skuAbbreviation;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getSaleableNum() {
        return saleableNum;
    }

    public void setSaleableNum(int saleableNum) {
        this.saleableNum = saleableNum;
    }

    public int getInventoryNum() {
        return inventoryNum;
    }

    public void setInventoryNum(int inventoryNum) {
        this.inventoryNum = inventoryNum;
    }

    public int getInPutCount() {
        return inPutCount;
    }

    public void setInPutCount(int inPutCount) {
        this.inPutCount = inPutCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(int costPrice) {
        this.costPrice = costPrice;
    }

    /**
     * Never returns null: a missing price comes back as 0.00, and a set price is rescaled to
     * exactly two decimals on each call. The stored field stays unchanged because BigDecimal is
     * immutable and setScale returns a new object.
     */
    public BigDecimal getPurchasePrice() {
        // RoundingMode.UP rounds away from zero, so 3.141 becomes 3.15, -2.341 becomes -2.35, and
        // 5 is padded to 5.00. Because every result has scale 2, equals gives consistent answers
        // between two results of this getter.
        return purchasePrice == null ? new BigDecimal("0.00") :
                purchasePrice.setScale(2, RoundingMode.UP);
    }

    /**
     * Accepts null and unrounded values as they are. Rounding happens only on read, so a price of
     * 1.001 set here reads back as 1.01 while the field still holds 1.001.
     */
    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public int getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(int retailPrice) {
        this.retailPrice = retailPrice;
    }

    public int getTagPrice() {
        return tagPrice;
    }

    public void setTagPrice(int tagPrice) {
        this.tagPrice = tagPrice;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getMallPrice() {
        return mallPrice;
    }

    public void setMallPrice(int mallPrice) {
        this.mallPrice = mallPrice;
    }

    public int getReturnDestination() {
        return returnDestination;
    }

    public void setReturnDestination(int returnDestination) {
        this.returnDestination = returnDestination;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPrice1() {
        return price1;
    }

    public void setPrice1(int price1) {
        this.price1 = price1;
    }

    public int getPrice2() {
        return price2;
    }

    public void setPrice2(int price2) {
        this.price2 = price2;
    }

    public int getPrice3() {
        return price3;
    }

    public void setPrice3(int price3) {
        this.price3 = price3;
    }

    public int getPrice4() {
        return price4;
    }

    public void setPrice4(int price4) {
        this.price4 = price4;
    }

    public int getPrice5() {
        return price5;
    }

    public void setPrice5(int price5) {
        this.price5 = price5;
    }

    public int getUuid() {
        return uuid;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }


    /**
     * Returns the raw int flag; whatever value the setter stored comes back unchanged.
     */
    public int getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }

    public int getIsMatch() {
        return isMatch;
    }

    public void setIsMatch(int isMatch) {
        this.isMatch = isMatch;
    }


    public String getAttribute1() {
        return attribute1;
    }

    public void setAttribute1(String attribute1) {
        this.attribute1 = attribute1;
    }

    public String getAttribute2() {
        return attribute2;
    }

    public void setAttribute2(String attribute2) {
        this.attribute2 = attribute2;
    }

    public String getAttribute3() {
        return attribute3;
    }

    public void setAttribute3(String attribute3) {
        this.attribute3 = attribute3;
    }

    public String getAttribute4() {
        return attribute4;
    }

    public void setAttribute4(String attribute4) {
        this.attribute4 = attribute4;
    }

    public String getAttribute5() {
        return attribute5;
    }

    public void setAttribute5(String attribute5) {
        this.attribute5 = attribute5;
    }

    /**
     * Set independently of colour and specs; nothing here builds it from them or checks that they
     * agree.
     */
    public String getColorSpecifications() {
        return colorSpecifications;
    }

    public void setColorSpecifications(String colorSpecifications) {
        this.colorSpecifications = colorSpecifications;
    }

    public int getSupplierSkuWeight() {
        return supplierSkuWeight;
    }

    public void setSupplierSkuWeight(int supplierSkuWeight) {
        this.supplierSkuWeight = supplierSkuWeight;
    }

    public String getSupplierSkuSpecs() {
        return supplierSkuSpecs;
    }

    public void setSupplierSkuSpecs(String supplierSkuSpecs) {
        this.supplierSkuSpecs = supplierSkuSpecs;
    }

    public int getSupplierSkuPrice() {
        return supplierSkuPrice;
    }

    public void setSupplierSkuPrice(int supplierSkuPrice) {
        this.supplierSkuPrice = supplierSkuPrice;
    }

    public String getSupplierSkuName() {
        return supplierSkuName;
    }

    public void setSupplierSkuName(String supplierSkuName) {
        this.supplierSkuName = supplierSkuName;
    }

    public String getSupplierSkuImage() {
        return supplierSkuImage;
    }

    public void setSupplierSkuImage(String supplierSkuImage) {
        this.supplierSkuImage = supplierSkuImage;
    }

    public String getProductIngredients() {
        return productIngredients;
    }

    public void setProductIngredients(String productIngredients) {
        this.productIngredients = productIngredients;
    }

    public String getSupplierSkuCode() {
        return supplierSkuCode;
    }

    public void setSupplierSkuCode(String supplierSkuCode) {
        this.supplierSkuCode = supplierSkuCode;
    }

    /**
     * A memberPrice also exists on SubListBeanX and GoodsMatchListBean; each copy is separate and
     * nothing here keeps them equal.
     */
    public int getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(int memberPrice) {
        this.memberPrice = memberPrice;
    }


    /**
     * Live list reference, null until set; each entry applies its own rounding in its
     * purchasePrice getter.
     */
    public List<GoodsMatchListBean> getGoodsMatchList() {
        return goodsMatchList;
    }

    /**
     * Stores the given list without copying or checking it, so duplicate or null entries are kept
     * as given.
     */
    public void setGoodsMatchList(List<GoodsMatchListBean> goodsMatchList) {
        this.goodsMatchList = goodsMatchList;
    }

    /**
     * A child SKU of a combined SKU, repeating most of the parent's SKU fields plus a num count
     * and one MatchInfosBeanX. Being a static nested class, it can be created without a parent
     * instance.
     */
    public static class SubListBeanX implements BaseModel {

        /**
         * Holds SubListBean entries, a class with no fields, so the entries carry no data of their
         * own.
         */
        private List<SubListBean> subList;

        private int spuId;
        private String skuCode;
        private String spuCode;
        private int type;
        private String colour;
        private int id;
        private String skuAbbreviation;
        private String skuName;
        private int costPrice;
        /**
         * Held as a plain int here, unlike the BigDecimal purchasePrice in the parent and in
         * GoodsMatchListBean. Copying between them needs a conversion, and this one gets no null
         * default or rounding.
         */
        private int purchasePrice;
        private String image;
        private int weight;
        private int retailPrice;
        private int tagPrice;
        private int vipPrice;
        private int mallPrice;
        private int returnDestination;
        private int isCustom;
        private boolean missingSubGoods;
        private String colorSpecifications;
        private String note;
        private int uuid;
        private int price1;
        private int price2;
        private int price3;
        private int price4;
        private int price5;

        /**
         * A single match record rather than a list. It is null until set, so callers reading
         * supplier fields through it must check for null.
         */
        private MatchInfosBeanX matchInfos;

        /**
         * Typed with GoodsMatchListBeanX, which declares no fields, so it carries none of the
         * GoodsMatchListBean data held in the parent's list.
         */
        private List<GoodsMatchListBeanX> goodsMatchList;

        private int isMatch;
        /**
         * Present only on the child, not the parent. Any int is stored with no lower bound, so
         * zero or negative counts pass through unchanged.
         */
        private int num;
        private String attribute1;
        private String attribute2;
        private String attribute3;
        private String attribute4;
        private String attribute5;
        private String specs;

        private int memberPrice;
        private String productIngredients;

        public List<GoodsMatchListBeanX> getGoodsMatchList() {
            return goodsMatchList;
        }

        public void setGoodsMatchList(List<GoodsMatchListBeanX> goodsMatchList) {
            this.goodsMatchList = goodsMatchList;
        }

        public String getProductIngredients() {
            return productIngredients;
        }

        public void setProductIngredients(String productIngredients) {
            this.productIngredients = productIngredients;
        }

        public int getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(int memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getSpecs() {
            return specs;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public String getAttribute1() {
            return attribute1;
        }

        public void setAttribute1(String attribute1) {
            this.attribute1 = attribute1;
        }

        public String getAttribute2() {
            return attribute2;
        }

        public void setAttribute2(String attribute2) {
            this.attribute2 = attribute2;
        }

        public String getAttribute3() {
            return attribute3;
        }

        public void setAttribute3(String attribute3) {
            this.attribute3 = attribute3;
        }

        public String getAttribute4() {
            return attribute4;
        }

        public void setAttribute4(String attribute4) {
            this.attribute4 = attribute4;
        }

        public String getAttribute5() {
            return attribute5;
        }

        public void setAttribute5(String attribute5) {
            this.attribute5 = attribute5;
        }

        /**
         * Returns the stored MatchInfosBeanX object itself, so setters called on the result change
         * this child's match data directly.
         */
        public MatchInfosBeanX getMatchInfos() {
            return matchInfos;
        }

        public void setMatchInfos(MatchInfosBeanX matchInfos) {
            this.matchInfos = matchInfos;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getPrice1() {
            return price1;
        }

        public void setPrice1(int price1) {
            this.price1 = price1;
        }

        public int getPrice2() {
            return price2;
        }

        public void setPrice2(int price2) {
            this.price2 = price2;
        }

        public int getPrice3() {
            return price3;
        }

        public void setPrice3(int price3) {
            this.price3 = price3;
        }

        public int getPrice4() {
            return price4;
        }

        public void setPrice4(int price4) {
            this.price4 = price4;
        }

        public int getPrice5() {
            return price5;
        }

        public void setPrice5(int price5) {
            this.price5 = price5;
        }

        public String getColorSpecifications() {
            return colorSpecifications;
        }

        public void setColorSpecifications(String colorSpecifications) {
            this.colorSpecifications = colorSpecifications;
        }

        public int getUuid() {
            return uuid;
        }

        public void setUuid(int uuid) {
            this.uuid = uuid;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * The child has its own missingSubGoods flag, separate from the parent's; setting one does
         * not touch the other.
         */
        public boolean isMissingSubGoods() {
            return missingSubGoods;
        }

        public void setMissingSubGoods(boolean missingSubGoods) {
            this.missingSubGoods = missingSubGoods;
        }

        public int getIsCustom() {
            return isCustom;
        }

        public void setIsCustom(int isCustom) {
            this.isCustom = isCustom;
        }

        /**
         * Returns the stored list of SubListBean, or null, with the same reference behaviour as
         * the parent's getSubList.
         */
        public List<SubListBean> getSubList() {
            return subList;
        }

        public void setSubList(List<SubListBean> subList) {
            this.subList = subList;
        }

        public int getSpuId() {
            return spuId;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getColour() {
            return colour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSkuAbbreviation() {
            return skuAbbreviation;
        }

        public void setSkuAbbreviation(String skuAbbreviation) {
            this.skuAbbreviation = skuAbbreviation;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public int getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(int costPrice) {
            this.costPrice = costPrice;
        }

        /**
         * Returns the stored int as it is: no rounding, and 0 rather than 0.00 when never set.
         */
        public int getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(int purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(int retailPrice) {
            this.retailPrice = retailPrice;
        }

        public int getTagPrice() {
            return tagPrice;
        }

        public void setTagPrice(int tagPrice) {
            this.tagPrice = tagPrice;
        }

        public int getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(int vipPrice) {
            this.vipPrice = vipPrice;
        }

        public int getMallPrice() {
            return mallPrice;
        }

        public void setMallPrice(int mallPrice) {
            this.mallPrice = mallPrice;
        }

        public int getReturnDestination() {
            return returnDestination;
        }

        public void setReturnDestination(int returnDestination) {
            this.returnDestination = returnDestination;
        }

        public int getIsMatch() {
            return isMatch;
        }

        public void setIsMatch(int isMatch) {
            this.isMatch = isMatch;
        }

        /**
         * Declares no members and does not implement BaseModel, so instances carry no data beyond
         * their place in the list.
         */
        public static class SubListBean {
        }

        /**
         * Supplier-side match details for one child SKU. It overlaps the fields of
         * GoodsMatchListBean but has no purchasePrice, inventory, id or purchase proportion, and
         * it adds isVip.
         */
        public static class MatchInfosBeanX implements BaseModel {

            private int supplierId;
            private int supplierSkuId;
            private String supplierName;
            private String shopCode;
            private String supplierSkuCode;
            private String supplierSkuImage;
            /**
             * Int flag with no check on its value; no other type in this file declares it.
             */
            private int isVip;
            private int supplierSkuWeight;
            /**
             * isDefault appears here and in GoodsMatchListBean. Nothing in this file picks a
             * default among several matches, so that choice is up to callers.
             */
            private int isDefault;
            /**
             * Plain int; no constants or checks in this file define its allowed values.
             */
            private int matchType;
            private String supplierSpuCode;
            private String supplierSkuName;
            private int supplierSpuId;
            /**
             * Named in the singular, unlike supplierSkuSpecs in the parent and in
             * GoodsMatchListBean, so copying between them must map the names by hand.
             */
            private String supplierSkuSpec;
            private int supplierSkuPrice;

            public int getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(int supplierId) {
                this.supplierId = supplierId;
            }

            public int getSupplierSkuId() {
                return supplierSkuId;
            }

            public void setSupplierSkuId(int supplierSkuId) {
                this.supplierSkuId = supplierSkuId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getShopCode() {
                return shopCode;
            }

            public void setShopCode(String shopCode) {
                this.shopCode = shopCode;
            }

            public String getSupplierSkuCode() {
                return supplierSkuCode;
            }

            public void setSupplierSkuCode(String supplierSkuCode) {
                this.supplierSkuCode = supplierSkuCode;
            }

            public String getSupplierSkuImage() {
                return supplierSkuImage;
            }

            public void setSupplierSkuImage(String supplierSkuImage) {
                this.supplierSkuImage = supplierSkuImage;
            }

            public int getIsVip() {
                return isVip;
            }

            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }

            public int getSupplierSkuWeight() {
                return supplierSkuWeight;
            }

            public void setSupplierSkuWeight(int supplierSkuWeight) {
                this.supplierSkuWeight = supplierSkuWeight;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            public int getMatchType() {
                return matchType;
            }

            public void setMatchType(int matchType) {
                this.matchType = matchType;
            }

            public String getSupplierSpuCode() {
                return supplierSpuCode;
            }

            public void setSupplierSpuCode(String supplierSpuCode) {
                this.supplierSpuCode = supplierSpuCode;
            }

            public String getSupplierSkuName() {
                return supplierSkuName;
            }

            public void setSupplierSkuName(String supplierSkuName) {
                this.supplierSkuName = supplierSkuName;
            }

            public int getSupplierSpuId() {
                return supplierSpuId;
            }

            public void setSupplierSpuId(int supplierSpuId) {
                this.supplierSpuId = supplierSpuId;
            }

            public String getSupplierSkuSpec() {
                return supplierSkuSpec;
            }

            public void setSupplierSkuSpec(String supplierSkuSpec) {
                this.supplierSkuSpec = supplierSkuSpec;
            }

            public int getSupplierSkuPrice() {
                return supplierSkuPrice;
            }

            public void setSupplierSkuPrice(int supplierSkuPrice) {
                this.supplierSkuPrice = supplierSkuPrice;
            }
        }

        /**
         * Declares no members and, unlike SubListBeanX, MatchInfosBeanX and GoodsMatchListBean,
         * does not implement BaseModel; it only gives a type to the child's goodsMatchList.
         */
        public static class GoodsMatchListBeanX{

        }
    }

    /**
     * One supplier match row for the parent SKU, holding both a skuId and a supplierSkuId along
     * with price, inventory and purchase proportion. It is static, so it can be built without a
     * parent instance.
     */
    public static class GoodsMatchListBean implements BaseModel{

        private String shopCode;
        private int skuId;
        private int supplierSkuId;
        private int supplierId;
        private String supplierName;
        private String supplierSkuCode;
        /**
         * Same raw storage as the parent's purchasePrice: kept as given, possibly null, and
         * normalised only by the getter.
         */
        private BigDecimal purchasePrice;
        private String supplierSkuImage;
        private String supplierSkuName;
        private int supplierSkuWeight;
        private String supplierSkuSpecs;
        /**
         * Inventory count and inventory type are separate ints with no relation enforced here, and
         * the type is not checked against any set of codes.
         */
        private int supplierSkuInventory;
        private int supplierSpuId;
        private String supplierSpuCode;
        private int supplierSkuPrice;
        private int matchType;
        private int supplierSkuInventoryType;
        private int memberPrice;
        private int isDefault;

        /**
         * This row's own id, distinct from skuId and supplierSkuId, and 0 until set.
         */
        private int id;
        /**
         * Whole-number int with no bounds check, so zero, negative or very large values are stored
         * as given.
         */
        private int purchaseProportion;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPurchaseProportion() {
            return purchaseProportion;
        }

        public void setPurchaseProportion(int purchaseProportion) {
            this.purchaseProportion = purchaseProportion;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getSupplierSkuId() {
            return supplierSkuId;
        }

        public void setSupplierSkuId(int supplierSkuId) {
            this.supplierSkuId = supplierSkuId;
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

        public String getSupplierSkuCode() {
            return supplierSkuCode;
        }

        public void setSupplierSkuCode(String supplierSkuCode) {
            this.supplierSkuCode = supplierSkuCode;
        }

        /**
         * Same rule as the parent getter: null reads as 0.00, otherwise the value is rescaled to
         * two places with RoundingMode.UP on each call.
         */
        public BigDecimal getPurchasePrice() {
            // For example, a stored 12.3 reads as 12.30 and 12.301 as 12.31. A new BigDecimal is
            // built for null on every call, so compare results with equals or compareTo, not ==.
            return purchasePrice == null ? new BigDecimal("0.00") :
                    purchasePrice.setScale(2, RoundingMode.UP);
        }


        /**
         * Stores the argument without copying or rounding; passing null makes the getter read 0.00
         * again.
         */
        public void setPurchasePrice(BigDecimal purchasePrice) {
            this.purchasePrice = purchasePrice;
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

        public int getSupplierSkuWeight() {
            return supplierSkuWeight;
        }

        public void setSupplierSkuWeight(int supplierSkuWeight) {
            this.supplierSkuWeight = supplierSkuWeight;
        }

        public String getSupplierSkuSpecs() {
            return supplierSkuSpecs;
        }

        public void setSupplierSkuSpecs(String supplierSkuSpecs) {
            this.supplierSkuSpecs = supplierSkuSpecs;
        }

        /**
         * Stored as an int with no floor, so negative inventory values pass through unchanged.
         */
        public int getSupplierSkuInventory() {
            return supplierSkuInventory;
        }

        public void setSupplierSkuInventory(int supplierSkuInventory) {
            this.supplierSkuInventory = supplierSkuInventory;
        }

        public int getSupplierSpuId() {
            return supplierSpuId;
        }

        public void setSupplierSpuId(int supplierSpuId) {
            this.supplierSpuId = supplierSpuId;
        }

        public String getSupplierSpuCode() {
            return supplierSpuCode;
        }

        public void setSupplierSpuCode(String supplierSpuCode) {
            this.supplierSpuCode = supplierSpuCode;
        }

        public int getSupplierSkuPrice() {
            return supplierSkuPrice;
        }

        public void setSupplierSkuPrice(int supplierSkuPrice) {
            this.supplierSkuPrice = supplierSkuPrice;
        }

        public int getMatchType() {
            return matchType;
        }

        public void setMatchType(int matchType) {
            this.matchType = matchType;
        }

        public int getSupplierSkuInventoryType() {
            return supplierSkuInventoryType;
        }

        public void setSupplierSkuInventoryType(int supplierSkuInventoryType) {
            this.supplierSkuInventoryType = supplierSkuInventoryType;
        }

        public int getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(int memberPrice) {
            this.memberPrice = memberPrice;
        }

        /**
         * Returns the raw int; nothing here ensures that at most one row in a list has it set.
         */
        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
