/*
 * Models a refund list in three nested levels. The outer object carries a total and a list of
 * AppRefundVOBean entries. Each entry describes one goods item with its own total, amount and list
 * of ApprefundListGoodsVOSBean rows, and each row holds one order's refund details. Amounts are
 * kept as strings. The open, isGoodCheck and isOrderCheck booleans start false and change only
 * through their setters; no code here keeps the flags or totals consistent across levels.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class WaitCheckListModel implements BaseModel {

    /**
     * Stored independently of appRefundVO. Nothing here keeps it equal to the list's size, and it
     * reads 0 until set.
     */
    private int total;
    private ArrayList<AppRefundVOBean> appRefundVO;

    public int getTotal() {
        return total;
    }

    public ArrayList<AppRefundVOBean> getAppRefundVO() {
        return appRefundVO;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setAppRefundVO(ArrayList<AppRefundVOBean> appRefundVO) {
        this.appRefundVO = appRefundVO;
    }

    /**
     * Static nested, so instances are created without an outer WaitCheckListModel and hold no
     * reference to one.
     */
    public static class AppRefundVOBean {

        private String goodsImage;
        private String goodsName;
        private int skuId;
        /**
         * The amount is a String, so any summing or comparing needs parsing by the caller. Nothing
         * here checks its format.
         */
        private String refundAmount;
        /**
         * Separate from the outer total and from the size of apprefundListGoodsVOS; no code here
         * links the three.
         */
        private int total;
        /**
         * open and isGoodCheck are independent booleans, both false until set. Setting one never
         * changes the other or any row's isOrderCheck.
         */
        private boolean open;
        /**
         * The accessors are isGoodCheck and setGoodCheck, so the property name derived from them
         * is goodCheck, not isGoodCheck.
         */
        private boolean isGoodCheck;
        private ArrayList<ApprefundListGoodsVOSBean> apprefundListGoodsVOS;

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public int getTotal() {
            return total;
        }

        public boolean isOpen() {
            return open;
        }

        public boolean isGoodCheck() {
            return isGoodCheck;
        }

        public ArrayList<ApprefundListGoodsVOSBean> getApprefundListGoodsVOS() {
            return apprefundListGoodsVOS;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public void setGoodCheck(boolean goodCheck) {
            isGoodCheck = goodCheck;
        }

        public void setApprefundListGoodsVOS(ArrayList<ApprefundListGoodsVOSBean> apprefundListGoodsVOS) {
            this.apprefundListGoodsVOS = apprefundListGoodsVOS;
        }

        /**
         * Also static nested, this time inside AppRefundVOBean, so it is referenced from outside
         * as WaitCheckListModel.AppRefundVOBean.ApprefundListGoodsVOSBean.
         */
        public static class ApprefundListGoodsVOSBean {

            private String orderSn;
            private String refundAccount;
            private int refundCount;
            /**
             * An int id that reads 0 when unset, in the same way as refundCount.
             */
            private int refundUuid;
            private String refundMobile;
            private String refundAmount;
            /**
             * A per-row flag, false until setOrderCheck is called. Setting it leaves the enclosing
             * bean's isGoodCheck unchanged. Its derived property name is orderCheck.
             */
            private boolean isOrderCheck;

            public String getOrderSn() {
                return orderSn;
            }

            public String getRefundAccount() {
                return refundAccount;
            }

            public int getRefundCount() {
                return refundCount;
            }

            public int getRefundUuid() {
                return refundUuid;
            }

            public String getRefundMobile() {
                return refundMobile;
            }

            public String getRefundAmount() {
                return refundAmount;
            }

            public boolean isOrderCheck() {
                return isOrderCheck;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public void setRefundAccount(String refundAccount) {
                this.refundAccount = refundAccount;
            }

            public void setRefundCount(int refundCount) {
                this.refundCount = refundCount;
            }

            public void setRefundUuid(int refundUuid) {
                this.refundUuid = refundUuid;
            }

            public void setRefundMobile(String refundMobile) {
                this.refundMobile = refundMobile;
            }

            public void setOrderCheck(boolean orderCheck) {
                isOrderCheck = orderCheck;
            }
        }
    }
}
