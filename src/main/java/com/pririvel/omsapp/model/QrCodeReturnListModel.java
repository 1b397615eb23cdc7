/*
 * Groups refund entries for one goods item, keyed by skuId, with check and open flags at the item
 * level and a check flag on each entry. The outer class holds a list of ApprefundListGoodsVOSBean
 * entries. Each entry carries an order number, a refund amount and count, contact fields and the
 * unique codes it covers. Nothing is computed: totals, flags and amounts are stored as set. The
 * BigDecimal getters return null when unset rather than the 0.00 the other models substitute.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class QrCodeReturnListModel implements BaseModel {
    /**
     * Null until setApprefundListGoodsVOS runs; the getter returns this same list object.
     */
    private List<ApprefundListGoodsVOSBean> apprefundListGoodsVOS;
    /**
     * An item-level list of Integer flags, kept apart from each entry's int goodsFlag; no code
     * here derives one from the other.
     */
    private ArrayList<Integer> goodsFlags;
    /**
     * The explicit false matches the Java default, and nothing here syncs it with the entries'
     * orderCheck values.
     */
    private boolean goodCheck = false;
    private String goodsImage;
    private String goodsName;
    private boolean isOpen = false;
    private BigDecimal refundAmount;
    private int skuId;
    /**
     * Stored as given, not computed from the entry list's size or from the refund counts.
     */
    private int total;

    /**
     * Unlike the outer class and the other nested models in this package, it does not implement
     * BaseModel.
     */
    public static class ApprefundListGoodsVOSBean {
        private int goodsFlag;
        private String orderSn;
        private boolean orderCheck = false;
        private String refundAccount;
        private BigDecimal refundAmount;
        private int refundCount;
        private String refundMobile;
        private int refundUuid;
        /**
         * A boolean status read through isReturnStatus; defaults to false.
         */
        private boolean returnStatus;
        /**
         * The unique codes for this entry, returned by reference and null until set. Its size is
         * not checked against refundCount.
         */
        private ArrayList<String> uniqueCodes;

        public int getGoodsFlag() {
            return this.goodsFlag;
        }

        public String getOrderSn() {
            return this.orderSn;
        }

        public String getRefundAccount() {
            return this.refundAccount;
        }

        /**
         * Returns null if no amount was set, with no zero default or rounding.
         */
        public BigDecimal getRefundAmount() {
            return this.refundAmount;
        }

        public int getRefundCount() {
            return this.refundCount;
        }

        public String getRefundMobile() {
            return this.refundMobile;
        }

        public int getRefundUuid() {
            return this.refundUuid;
        }

        public ArrayList<String> getUniqueCodes() {
            return this.uniqueCodes;
        }

        public boolean isOrderCheck() {
            return this.orderCheck;
        }

        public boolean isReturnStatus() {
            return this.returnStatus;
        }

        public void setGoodsFlag(int goodsFlag) {
            this.goodsFlag = goodsFlag;
        }

        public void setOrderCheck(boolean orderCheck) {
            this.orderCheck = orderCheck;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setRefundAccount(String refundAccount) {
            this.refundAccount = refundAccount;
        }

        public void setRefundAmount(BigDecimal refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRefundCount(int refundCount) {
            this.refundCount = refundCount;
        }

        public void setRefundMobile(String refundMobile) {
            this.refundMobile = refundMobile;
        }

        public void setRefundUuid(int refundUuid) {
            this.refundUuid = refundUuid;
        }

        public void setReturnStatus(boolean returnStatus) {
            this.returnStatus = returnStatus;
        }

        public void setUniqueCodes(ArrayList<String> uniqueCodes) {
            this.uniqueCodes = uniqueCodes;
        }
    }

    public List<ApprefundListGoodsVOSBean> getApprefundListGoodsVOS() {
        return this.apprefundListGoodsVOS;
    }

    public ArrayList<Integer> getGoodsFlags() {
        return this.goodsFlags;
    }

    public String getGoodsImage() {
        return this.goodsImage;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    /**
     * Behaves like the entry getter: it may return null and keeps the scale it was given.
     */
    public BigDecimal getRefundAmount() {
        return this.refundAmount;
    }

    public int getSkuId() {
        return this.skuId;
    }

    public int getTotal() {
        return this.total;
    }

    public boolean isGoodCheck() {
        return this.goodCheck;
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    public void setApprefundListGoodsVOS(List<ApprefundListGoodsVOSBean> apprefundListGoodsVOS) {
        this.apprefundListGoodsVOS = apprefundListGoodsVOS;
    }

    public void setGoodCheck(boolean goodCheck) {
        this.goodCheck = goodCheck;
    }

    public void setGoodsFlags(ArrayList<Integer> goodsFlags) {
        this.goodsFlags = goodsFlags;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
