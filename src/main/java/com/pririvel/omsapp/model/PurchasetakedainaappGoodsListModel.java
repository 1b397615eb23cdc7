/*
 * Models a three-level tree of purchase-take data: the outer store object holds a list of
 * DetailsBean orders, and each order holds lists of GoodsBean lines and PackageItem packs. Every
 * member is a field with a getter and setter. The getters hand back the stored list objects
 * themselves, so adding to or removing from a returned list changes the model. Lists stay null
 * until their setters run, and nothing here fills them. The only computed value is
 * GoodsBean.getGoodsPrice, which replaces null with 0.00 and otherwise rounds up to two decimals.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class PurchasetakedainaappGoodsListModel implements BaseModel {
    private String account;
    /**
     * Holds one entry per order; it is null, not empty, when never set, so code iterating it must
     * check first.
     */
    private ArrayList<DetailsBean> details;
    private int goodsNum;
    /**
     * An int flag whose values this class does not interpret; it is read through getIsPei.
     */
    private int isPei;
    /**
     * Store-level open state, separate from each DetailsBean's own isOpen; setting one never
     * changes the other.
     */
    private boolean isOpen;
    private String mobile;
    private int orderNum;
    private String shortName;
    /**
     * storeId and uuid are ints here, whereas PurchaseReturnListModel keeps storeId as a long.
     */
    private int storeId;
    private String storeName;
    private int uuid;

    /**
     * Represents one order under the store, carrying its goods and package lists. Its counts are
     * stored as given, and nothing here sums them from the goods lines.
     */
    public static class DetailsBean implements BaseModel {
        private String createTime;
        private int error;
        private ArrayList<GoodsBean> goods;
        private boolean isOpen;
        private int id;
        private String orderSn;
        private ArrayList<PackageItem> packages;
        /**
         * purchaseNum, purchaseTakeNum and supplierStockedNum repeat names found on GoodsBean, but
         * the two levels are independent fields and no code keeps them in step.
         */
        private int purchaseNum;
        private int purchaseTakeNum;
        private String remark;
        private int supplierStockedNum;

        /**
         * A single goods line within an order; its counters are plain ints that default to 0 when
         * absent.
         */
        public static class GoodsBean implements BaseModel {
            private String goodsImage;
            private String goodsName;
            private BigDecimal goodsPrice;
            private String goodsSpce;
            /**
             * Held as an int, unlike goodsPrice, so it has no fractional part, defaults to 0 and
             * gets no null handling or rounding.
             */
            private int goodsVipPrice;
            private int id;
            private int inPutNum;
            private int purchaseNum;
            private int purchaseTakeNum;
            private int receiveNum;
            private int supplierStockedNum;
            private String sysGoodsCode;

            public String getGoodsImage() {
                return this.goodsImage;
            }

            public String getGoodsName() {
                return this.goodsName;
            }

            /**
             * Never returns null. A set price is rounded up, away from zero, to two places: 19.991
             * gives 20.00 and 5.5 gives 5.50. The stored field is left unchanged.
             */
            public BigDecimal getGoodsPrice() {
                if (this.goodsPrice == null) {
                    return new BigDecimal("0.00");
                }
                return this.goodsPrice.setScale(2, RoundingMode.UP);
            }

            public String getGoodsSpce() {
                return this.goodsSpce;
            }

            public int getGoodsVipPrice() {
                return this.goodsVipPrice;
            }

            public int getId() {
                return this.id;
            }

            public int getInPutNum() {
                return this.inPutNum;
            }

            public int getPurchaseNum() {
                return this.purchaseNum;
            }

            public int getPurchaseTakeNum() {
                return this.purchaseTakeNum;
            }

            public int getReceiveNum() {
                return this.receiveNum;
            }

            public int getSupplierStockedNum() {
                return this.supplierStockedNum;
            }

            public String getSysGoodsCode() {
                return this.sysGoodsCode;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsPrice(BigDecimal goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setGoodsSpce(String goodsSpce) {
                this.goodsSpce = goodsSpce;
            }

            public void setGoodsVipPrice(int goodsVipPrice) {
                this.goodsVipPrice = goodsVipPrice;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInPutNum(int inPutNum) {
                this.inPutNum = inPutNum;
            }

            public void setPurchaseNum(int purchaseNum) {
                this.purchaseNum = purchaseNum;
            }

            public void setPurchaseTakeNum(int purchaseTakeNum) {
                this.purchaseTakeNum = purchaseTakeNum;
            }

            public void setReceiveNum(int receiveNum) {
                this.receiveNum = receiveNum;
            }

            public void setSupplierStockedNum(int supplierStockedNum) {
                this.supplierStockedNum = supplierStockedNum;
            }

            public void setSysGoodsCode(String sysGoodsCode) {
                this.sysGoodsCode = sysGoodsCode;
            }
        }

        /**
         * One pack in an order's packages list, with a position value and a selection flag that
         * only its own setter changes.
         */
        public static class PackageItem implements BaseModel {
            private int order;
            private String packNo;
            private boolean selected;

            public int getOrder() {
                return this.order;
            }

            public String getPackNo() {
                return this.packNo;
            }

            public boolean isSelected() {
                return this.selected;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            public void setPackNo(String packNo) {
                this.packNo = packNo;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public int getError() {
            return this.error;
        }

        /**
         * Returns the live list, so edits made through it are seen by every holder of this
         * DetailsBean.
         */
        public ArrayList<GoodsBean> getGoods() {
            return this.goods;
        }

        public int getId() {
            return this.id;
        }

        public String getOrderSn() {
            return this.orderSn;
        }

        /**
         * Returns the live list, as getGoods does; it is null until setPackages is called.
         */
        public ArrayList<PackageItem> getPackages() {
            return this.packages;
        }

        public int getPurchaseNum() {
            return this.purchaseNum;
        }

        public int getPurchaseTakeNum() {
            return this.purchaseTakeNum;
        }

        public String getRemark() {
            return this.remark;
        }

        public int getSupplierStockedNum() {
            return this.supplierStockedNum;
        }

        public boolean isOpen() {
            return this.isOpen;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setError(int error) {
            this.error = error;
        }

        public void setGoods(ArrayList<GoodsBean> goods) {
            this.goods = goods;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOpen(boolean open) {
            this.isOpen = open;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setPackages(ArrayList<PackageItem> packages) {
            this.packages = packages;
        }

        public void setPurchaseNum(int purchaseNum) {
            this.purchaseNum = purchaseNum;
        }

        public void setPurchaseTakeNum(int purchaseTakeNum) {
            this.purchaseTakeNum = purchaseTakeNum;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSupplierStockedNum(int supplierStockedNum) {
            this.supplierStockedNum = supplierStockedNum;
        }
    }

    public String getAccount() {
        return this.account;
    }

    /**
     * Returns the same list object that was passed to setDetails, not a copy.
     */
    public ArrayList<DetailsBean> getDetails() {
        return this.details;
    }

    public int getGoodsNum() {
        return this.goodsNum;
    }

    public int getIsPei() {
        return this.isPei;
    }

    public String getMobile() {
        return this.mobile;
    }

    public int getOrderNum() {
        return this.orderNum;
    }

    public String getShortName() {
        return this.shortName;
    }

    public int getStoreId() {
        return this.storeId;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public int getUuid() {
        return this.uuid;
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it show up here.
     */
    public void setDetails(ArrayList<DetailsBean> details) {
        this.details = details;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setIsPei(int isPei) {
        this.isPei = isPei;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }
}
