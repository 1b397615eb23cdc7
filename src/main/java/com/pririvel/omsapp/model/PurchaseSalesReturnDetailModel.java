/*
 * Holds int and boolean counters with a list of RecordsBean entries. Each entry carries a creation
 * time, a goods count, a store and a total amount, plus its own list of GoodsDetailsBean lines.
 * Both money getters return 0.00 when the stored value is null, and otherwise return it rounded to
 * two places away from zero, leaving the stored value unrounded. The nested types are static, so
 * they can be created without an outer instance.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class PurchaseSalesReturnDetailModel implements BaseModel {

    private int current;
    private boolean hitCount;
    private int pages;
    private boolean searchCount;
    private int size;
    /**
     * An int here, whereas PurchaseEndModel keeps its total as a string.
     */
    private int total;
    private ArrayList<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RecordsBean implements BaseModel{
        /**
         * A plain flag with no effect on the other fields. It starts false and is read through
         * isOpen and written through setOpen.
         */
        private boolean isOpen;
        private String createTime;
        private int goodsNum;
        private int storeId;
        private String storeName;

        private BigDecimal totalAmount;
        private ArrayList<GoodsDetailsBean> goodsDetails;

        public String getCreateTime() {
            return createTime;
        }

        public ArrayList<GoodsDetailsBean> getGoodsDetails() {
            return goodsDetails;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public BigDecimal getTotalAmount() {
            // Null becomes 0.00 with scale 2, so this getter never returns null.
            if (totalAmount == null) {
                return new BigDecimal("0.00");
            }
            // RoundingMode.UP drops digits away from zero: 7.001 becomes 7.01, and 7.5 is padded
            // to 7.50.
            return totalAmount.setScale(2, RoundingMode.UP);
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGoodsDetails(ArrayList<GoodsDetailsBean> goodsDetails) {
            this.goodsDetails = goodsDetails;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setTotalAmount(BigDecimal totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * One line of a record. Its goodsNum is held separately from the record's goodsNum, and
         * nothing in this class sums the lines into the record's count or total.
         */
        public static class GoodsDetailsBean implements BaseModel{

            private BigDecimal goodsAmount;
            private String goodsCode;
            private int goodsNum;
            private String orderSn;

            public BigDecimal getGoodsAmount() {
                // Same null and rounding rules as the record total: null gives 0.00, and 3.141
                // gives 3.15.
                if(goodsAmount == null){
                    return new BigDecimal("0.00");
                }
                return goodsAmount.setScale(2, RoundingMode.UP);
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setGoodsAmount(BigDecimal goodsAmount) {
                this.goodsAmount = goodsAmount;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }
        }
    }





}
