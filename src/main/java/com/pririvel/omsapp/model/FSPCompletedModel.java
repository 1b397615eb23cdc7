/*
 * Holds a list of RecordsBean entries plus a total kept as text. Each record carries store
 * details, several int codes and flags, a BigDecimal amount and its own list of
 * StockedGoodsVOSBean items. The data nests three levels deep, and every level is reached through
 * getters that return the stored objects themselves. No method computes or checks anything, so any
 * link between a record's goodsPrice and the prices of its goods items holds only if whoever fills
 * the model keeps it.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class FSPCompletedModel implements BaseModel {

    /**
     * Null until setRecords runs, and callers must treat a null list and an empty list as two
     * different states.
     */
    private ArrayList<FSPCompletedModel.RecordsBean> records;
    /**
     * Stored as a String, not a number, so callers must parse it themselves; for example,
     * Integer.parseInt("12") gives 12, while null or non-numeric text makes it throw
     * NumberFormatException.
     */
    private String total;

    /**
     * Hands back the same list object held in the field, so mutating the result edits this model.
     */
    public ArrayList<FSPCompletedModel.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<FSPCompletedModel.RecordsBean> records) {
        this.records = records;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static nested record type, created on its own and attached only through setRecords.
     */
    public static class RecordsBean implements BaseModel {

        /**
         * These int codes have no range checks, and an unset one reads as 0, which a caller cannot
         * tell apart from a 0 that was actually set.
         */
        private int alipaySwitch;
        private int deductionSwitch;
        /**
         * BigDecimal keeps decimal amounts exact, so 0.1 plus 0.2 gives exactly 0.3, unlike
         * double; the field is null when never set, not zero.
         */
        private BigDecimal goodsPrice;
        /**
         * id is an int while storeId is a long, so moving a storeId into an int needs a cast that
         * drops high bits, for example 2147483648L becomes -2147483648.
         */
        private int id;
        private int isReconciliation;
        private int isShowPaymentVoucher;
        private int isShowTopickUpIcon;
        private int payNode;
        /**
         * The record's field is spelled paymeth, giving getPaymeth, while the goods item uses
         * payMeth and getPayMeth, so the two accessors are not named alike.
         */
        private int paymeth;
        /**
         * Each record owns its goods list, which is null until set and returned by reference from
         * its getter.
         */
        private ArrayList<FSPCompletedModel.RecordsBean.StockedGoodsVOSBean> stockedGoodsVOS;
        private long storeId;
        private String storeName;
        /**
         * Raw text, with no date parsing or format check here.
         */
        private String storeTime;
        /**
         * check and show both start false and change only through their own setters.
         */
        private boolean check;
        private boolean show;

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

        public BigDecimal getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(BigDecimal goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsReconciliation() {
            return isReconciliation;
        }

        public void setIsReconciliation(int isReconciliation) {
            this.isReconciliation = isReconciliation;
        }

        public int getIsShowPaymentVoucher() {
            return isShowPaymentVoucher;
        }

        public void setIsShowPaymentVoucher(int isShowPaymentVoucher) {
            this.isShowPaymentVoucher = isShowPaymentVoucher;
        }

        public int getIsShowTopickUpIcon() {
            return isShowTopickUpIcon;
        }

        public void setIsShowTopickUpIcon(int isShowTopickUpIcon) {
            this.isShowTopickUpIcon = isShowTopickUpIcon;
        }

        public int getPayNode() {
            return payNode;
        }

        public void setPayNode(int payNode) {
            this.payNode = payNode;
        }

        public int getPaymeth() {
            return paymeth;
        }

        public void setPaymeth(int paymeth) {
            this.paymeth = paymeth;
        }

        public ArrayList<FSPCompletedModel.RecordsBean.StockedGoodsVOSBean> getStockedGoodsVOS() {
            return stockedGoodsVOS;
        }

        public void setStockedGoodsVOS(ArrayList<FSPCompletedModel.RecordsBean.StockedGoodsVOSBean> stockedGoodsVOS) {
            this.stockedGoodsVOS = stockedGoodsVOS;
        }

        public long getStoreId() {
            return storeId;
        }

        public void setStoreId(long storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreTime() {
            return storeTime;
        }

        public void setStoreTime(String storeTime) {
            this.storeTime = storeTime;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        /**
         * Innermost level, whose goodsPrice is separate from the enclosing record's goodsPrice;
         * nothing here keeps the two consistent.
         */
        public static class StockedGoodsVOSBean implements BaseModel {

            /**
             * Unchecked int code that reads 0 until set, as does payMeth.
             */
            private int cancelStockStatus;
            private String goodsCode;
            private String goodsImg;
            private String goodsName;
            /**
             * BigDecimal again, and null if never set, so arithmetic on it must handle null first.
             */
            private BigDecimal goodsPrice;
            private int payMeth;
            private String uniqueCode;
            /**
             * The three boolean flags start false and are independent, so setting one never
             * changes another.
             */
            private boolean check;
            private boolean counts;
            private boolean sortingState;

            public int getCancelStockStatus() {
                return cancelStockStatus;
            }

            public void setCancelStockStatus(int cancelStockStatus) {
                this.cancelStockStatus = cancelStockStatus;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public BigDecimal getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(BigDecimal goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public int getPayMeth() {
                return payMeth;
            }

            public void setPayMeth(int payMeth) {
                this.payMeth = payMeth;
            }

            public String getUniqueCode() {
                return uniqueCode;
            }

            public void setUniqueCode(String uniqueCode) {
                this.uniqueCode = uniqueCode;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public boolean isCounts() {
                return counts;
            }

            public void setCounts(boolean counts) {
                this.counts = counts;
            }

            public boolean isSortingState() {
                return sortingState;
            }

            public void setSortingState(boolean sortingState) {
                this.sortingState = sortingState;
            }
        }
    }
}
