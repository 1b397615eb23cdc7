/*
 * Holds what one tree row shows for a scanned sales-return item. It keeps goods data and a refund
 * amount at item level, plus an optional nested order model that wraps a single unique code. The
 * put-in data helper uses this class for every row level, so sku, order, unique code and footer
 * rows all carry the full item data.
 */
package com.pririvel.omsapp.view.salesreturn.putinview;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class SalesReturnPutInViewItemModel implements BaseModel {
    //商品标识
    private ArrayList<Integer> goodsFlags;
    //商品主图
    private String goodsImage;
    //商品名称
    private String goodsName;
    //订单信息
    private OrderViewModel orderViewModel;
    //商品退款合计
    private BigDecimal refundAmount;
    //商品skuId
    private String skuId;
    //商品数量
    private int total;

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
     * Null unless the row was built with both an order and a unique code.
     */
    public OrderViewModel getOrderViewModel() {
        return orderViewModel;
    }

    /**
     * Always returns scale 2, rounding away from zero: 12.341 becomes 12.35, and an unset amount
     * becomes 0.00. The stored value keeps its own scale. The result is never null, which the
     * refund sum relies on when multiplying.
     */
    public BigDecimal getRefundAmount() {
        if (refundAmount == null)
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);

        return refundAmount.setScale(2, RoundingMode.UP);
    }

    /**
     * The sku id as text, compared against sku id strings when rows are collected and matched.
     */
    public String getSkuId() {
        return skuId;
    }

    public int getTotal() {
        return total;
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

    public void setOrderViewModel(OrderViewModel orderViewModel) {
        this.orderViewModel = orderViewModel;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Order-level data for a row, copied from the first order of the scanned item. Its
     * refundAmount is a float, separate from the outer BigDecimal used in refund totals.
     */
    public static class OrderViewModel {
        //商品标识
        private int goodsFlag;
        private String orderSn;
        //退款账号
        private String refundAccount;
        //退款金额
        private float refundAmount;
        //退款数量
        private int refundCount;
        //退款手机号
        private String refundMobile;
        //退款ID
        private int refundUuid;
        //退换货状态
        private boolean returnStatus;
        private int uniqueCodeCount;
        /**
         * The single unique code this row refers to. Its code string is also the id of a unique
         * code row.
         */
        private UniqueCodeViewModel uniqueCodeViewModel;

        public String getOrderSn() {
            return orderSn;
        }

        public String getRefundAccount() {
            return refundAccount;
        }

        public float getRefundAmount() {
            return refundAmount;
        }

        public String getRefundMobile() {
            return refundMobile;
        }

        public UniqueCodeViewModel getUniqueCodeViewModel() {
            return uniqueCodeViewModel;
        }

        public boolean isReturnStatus() {
            return returnStatus;
        }

        public void setGoodsFlag(int goodsFlag) {
            this.goodsFlag = goodsFlag;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setRefundAccount(String refundAccount) {
            this.refundAccount = refundAccount;
        }

        public void setRefundAmount(float refundAmount) {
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

        public void setUniqueCodeViewModel(UniqueCodeViewModel uniqueCodeViewModel) {
            this.uniqueCodeViewModel = uniqueCodeViewModel;
        }

        public void setUniqueCodeCount(int uniqueCodeCount) {
            this.uniqueCodeCount = uniqueCodeCount;
        }

        /**
         * Wraps the one unique code string that the collect methods read to build request entries.
         */
        public static class UniqueCodeViewModel {

            //唯一码
            private String uniqueCode;

            public String getUniqueCode() {
                return uniqueCode;
            }

            public void setUniqueCode(String uniqueCode) {
                this.uniqueCode = uniqueCode;
            }
        }
    }
}
