/*
 * Holds one row of the sales-return search list: summary data for one goods item (name, image, SKU
 * id, total, refund amounts, a list of integer flags) plus the per-order return lines in the
 * nested ApprefundListGoodsVOSBean list. Both levels expose their BigDecimal amounts through
 * getters that never return null and always carry two decimal places, so display code can format
 * them directly. Beside the data, each level keeps boolean flags that are changed only through
 * their setters: isOpen and goodCheck on the row, and orderCheck on each line.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 搜索销售退货单列表的数据
 */

public class SalesReturnListModel implements BaseModel {

    /**
     * Per-order return lines for this goods row; the getter returns this same list object, so
     * callers that add or remove lines change the row itself.
     */
    private List<ApprefundListGoodsVOSBean> apprefundListGoodsVOS;
    private ArrayList<Integer> goodsFlags;
    private String goodsImage;
    private String goodsName;
    private BigDecimal realRefundAmount;
    private BigDecimal refundAmount;
    private int skuId;
    private int total;

    /**
     * Starts false on every new instance, and changes only through setOpen.
     */
    private boolean isOpen = false;
    /**
     * Starts false and changes only through setGoodCheck; the class never links this flag to the
     * orderCheck values of the nested lines.
     */
    private boolean goodCheck = false;

    public List<ApprefundListGoodsVOSBean> getApprefundListGoodsVOS() {
        return apprefundListGoodsVOS;
    }

    public ArrayList<Integer> getGoodsFlags() {
        return goodsFlags;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * A missing amount reads as 0.00; otherwise the value is rescaled to two places with
     * RoundingMode.UP, which rounds away from zero, so 12.341 becomes 12.35 and -1.001 becomes
     * -1.01, while 12.3 just gains a zero to read 12.30.
     */
    public BigDecimal getRealRefundAmount() {
        if (realRefundAmount == null) {
            return new BigDecimal("0.00");
        }
        return realRefundAmount.setScale(2, RoundingMode.UP);
    }

    /**
     * Same rule as getRealRefundAmount: null gives 0.00, any other value is forced to two places
     * rounding away from zero, e.g. 5.0001 becomes 5.01.
     */
    public BigDecimal getRefundAmount() {
        if (refundAmount == null) {
            return new BigDecimal("0.00");
        }
        return refundAmount.setScale(2, RoundingMode.UP);
    }

    public int getSkuId() {
        return skuId;
    }

    public int getTotal() {
        return total;
    }

    public boolean isGoodCheck() {
        return goodCheck;
    }

    public boolean isOpen() {
        return isOpen;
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
        isOpen = open;
    }

    public void setRealRefundAmount(BigDecimal realRefundAmount) {
        this.realRefundAmount = realRefundAmount;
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

    /**
     * One order's return line inside a goods row; its two amount getters normalise to two decimal
     * places the same way the outer row does.
     */
    public static class ApprefundListGoodsVOSBean implements BaseModel {

        private int goodsFlag;
        private String orderSn;
        private BigDecimal realRefundAmount;
        private String refundAccount;
        private BigDecimal refundAmount;
        private int refundCount;
        private String refundMobile;
        private int refundUuid;
        private boolean returnStatus;
        private ArrayList<String> uniqueCodes;
        /**
         * Starts false and changes only through setOrderCheck.
         */
        private boolean orderCheck = false;

        public int getGoodsFlag() {
            return goodsFlag;
        }

        public String getOrderSn() {
            return orderSn;
        }

        /**
         * Null gives 0.00; otherwise the value is rounded away from zero to two places, so 0.005
         * becomes 0.01.
         */
        public BigDecimal getRealRefundAmount() {
            if (realRefundAmount == null) {
                return new BigDecimal("0.00");
            }
            return realRefundAmount.setScale(2, RoundingMode.UP);
        }

        public String getRefundAccount() {
            return refundAccount;
        }

        public BigDecimal getRefundAmount() {
            if (refundAmount == null) {
                // The zero literal already has scale 2, so the extra setScale leaves it unchanged;
                // the result matches the null case of getRealRefundAmount.
                return new BigDecimal("0.00").setScale(2,RoundingMode.UP);
            }
            return refundAmount.setScale(2,RoundingMode.UP);
        }

        public int getRefundCount() {
            return refundCount;
        }

        public String getRefundMobile() {
            return refundMobile;
        }

        public int getRefundUuid() {
            return refundUuid;
        }

        /**
         * Returns the stored list itself, so changes made through it affect this bean.
         */
        public ArrayList<String> getUniqueCodes() {
            return uniqueCodes;
        }

        public boolean isOrderCheck() {
            return orderCheck;
        }

        public boolean isReturnStatus() {
            return returnStatus;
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

        public void setRealRefundAmount(BigDecimal realRefundAmount) {
            this.realRefundAmount = realRefundAmount;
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
}
