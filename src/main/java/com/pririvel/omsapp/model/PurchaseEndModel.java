/*
 * Holds int and boolean counters, a string total, a total quantity and a total amount, with a list
 * of RecordsBean rows that each hold a list of DetailsBean lines. Every money getter, at each of
 * the three levels, turns a null amount into zero and otherwise returns the amount rounded to two
 * decimal places away from zero. The stored BigDecimal values are not changed by these getters,
 * since setScale returns a new object; only the returned values are rounded.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class PurchaseEndModel implements BaseModel {

    private int current;
    private boolean hitCount;
    private int pages;

    private boolean searchCount;
    private int size;
    /**
     * Kept as a string here, while the other counters in this class are ints.
     */
    private String total;
    private ArrayList<RecordsBean> records;
    private BigDecimal totalAmount;
    private int totalNum;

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

    public String getTotal() {
        return total;
    }

    public BigDecimal getTotalAmount() {
        // A null amount yields 0.00 with scale 2, matching the scale of the rounded result.
        if(totalAmount == null){
            return new BigDecimal("0.00");
        }
        // RoundingMode.UP moves away from zero whenever digits are dropped: 12.341 becomes 12.35
        // and -12.341 becomes -12.35, while 12.3 is padded to 12.30 with its value unchanged.
        return totalAmount.setScale(2, RoundingMode.UP);
    }

    public int getTotalNum() {
        return totalNum;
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

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Unlike the outer class, this row type and its DetailsBean do not implement BaseModel.
     */
    public static class RecordsBean {

        private int id;
        private int num;
        private int storeId;
        private String purchaseOrderSn;
        private BigDecimal goodsPrice;
        private String storeName;
        private String takeTime;
        private ArrayList<DetailsBean> details;

        public ArrayList<DetailsBean> getDetails() {
            return details;
        }

        public BigDecimal getGoodsPrice() {
            if(goodsPrice == null){
                // The null case returns BigDecimal(0), whose scale is 0, so its string form is "0"
                // rather than the two-place form non-null values get, where 5 comes back as 5.00.
                return new BigDecimal(0);
            }
            // Same away-from-zero rounding as getTotalAmount; 19.999 becomes 20.00.
            return goodsPrice.setScale(2, RoundingMode.UP);
        }

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public String getPurchaseOrderSn() {
            return purchaseOrderSn;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getTakeTime() {
            return takeTime;
        }

        public void setDetails(ArrayList<DetailsBean> details) {
            this.details = details;
        }

        public void setGoodsPrice(BigDecimal goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPurchaseOrderSn(String purchaseOrderSn) {
            this.purchaseOrderSn = purchaseOrderSn;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setTakeTime(String takeTime) {
            this.takeTime = takeTime;
        }

        /**
         * One line within a record. Its goodsPrice is held separately from the record's goodsPrice
         * and is rounded the same way by its own getter.
         */
        public static class DetailsBean {
            private int id;
            private int goodsId;
            private String orderSn;
            private String goodsImg;
            private String goodsName;
            private String goodsSpce;
            private int goodsNum;
            private BigDecimal goodsPrice;
            private String sysGoodsCode;

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public BigDecimal getGoodsPrice() {
                if(goodsPrice == null){
                    // Setting the scale on "0.00" changes nothing, so the null case returns 0.00
                    // with scale 2.
                    return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
                }
                return goodsPrice.setScale(2, RoundingMode.UP);
            }

            public String getGoodsSpce() {
                return goodsSpce;
            }

            public int getId() {
                return id;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public String getSysGoodsCode() {
                return sysGoodsCode;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public void setGoodsPrice(BigDecimal goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setGoodsSpce(String goodsSpce) {
                this.goodsSpce = goodsSpce;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public void setSysGoodsCode(String sysGoodsCode) {
                this.sysGoodsCode = sysGoodsCode;
            }
        }
    }




}
