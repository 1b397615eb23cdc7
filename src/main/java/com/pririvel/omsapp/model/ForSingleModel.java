/*
 * Holds a paged list of records, where each record carries store and take-record details plus a
 * list of goods lines. Data nests top-down: the outer records list holds RecordsBean entries, and
 * each RecordsBean's takeGoodss list holds TakeGoodssBean entries. Only the two goodsPrice getters
 * and isNoPayTakeGoods compute anything; every other member reads or writes one field. No call
 * order is required, and no field is validated or kept consistent with another.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class ForSingleModel implements BaseModel{

    /**
     * Kept as a String while the other counters are ints, so callers that need a number must parse
     * it; it stays null until setTotal is called.
     */
    private String total;
    private int size;
    private int current;
    /**
     * hitCount and searchCount are stored and returned as given; nothing in this class reads them.
     */
    private boolean hitCount;
    private boolean searchCount;
    private int pages;
    /**
     * The list reference is stored without copying, so changes the caller makes to it later show
     * up here; it stays null until setRecords is called.
     */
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

    public String getTotal() {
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

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One record, whose goods lines sit in takeGoodss; being a static nested class, it can be
     * created without an outer instance.
     */
    public static class RecordsBean {

        private boolean hasCert;
        /**
         * Defaults to false; the accessors are named isCheck and setCheck, so the field name and
         * the property name differ.
         */
        private boolean isCheck;

        /**
         * Stored exactly as set; rounding happens only on read, in getGoodsPrice.
         */
        private BigDecimal goodsPrice;
        private String storeName;
        private String storeTime;
        /**
         * Each element is a goods line of this record; the list stays null until set, and callers
         * must check for that before iterating.
         */
        private ArrayList<TakeGoodssBean> takeGoodss;
        private int storeId;
        private int takeRecordId;
        private int takeRecordGoodsNum;
        private boolean isOpen;
        private boolean isShowTopickUpIcon;
        private int businessType;
        private int payTiming;
        /**
         * overallPayIds and tickets are held by reference like the other lists, with no copying or
         * null replacement.
         */
        private ArrayList<String> overallPayIds;
        private ArrayList<String> tickets;

        public int getBusinessType() {
            return businessType;
        }

        /**
         * Returns a new BigDecimal rounded to two places with RoundingMode.UP, away from zero:
         * 12.341 gives 12.35 and -3.001 gives -3.01, while the stored field is left unchanged.
         */
        public BigDecimal getGoodsPrice() {
            // A null price yields zero built from the double 0.0, which has scale 0 and prints as
            // "0", unlike the goods-line getter, which gives "0.00".
            return goodsPrice == null ? new BigDecimal(0D) : goodsPrice.setScale(2, RoundingMode.UP);
        }

        public ArrayList<String> getOverallPayIds() {
            return overallPayIds;
        }

        public int getPayTiming() {
            return payTiming;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreTime() {
            return storeTime;
        }

        public ArrayList<TakeGoodssBean> getTakeGoodss() {
            return takeGoodss;
        }

        public int getTakeRecordGoodsNum() {
            return takeRecordGoodsNum;
        }

        public int getTakeRecordId() {
            return takeRecordId;
        }

        public ArrayList<String> getTickets() {
            return tickets;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public boolean isHasCert() {
            return hasCert;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public boolean isShowTopickUpIcon() {
            return isShowTopickUpIcon;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        /**
         * Writes the isCheck field, matching the isCheck() getter above.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setGoodsPrice(BigDecimal goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setHasCert(boolean hasCert) {
            this.hasCert = hasCert;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setOverallPayIds(ArrayList<String> overallPayIds) {
            this.overallPayIds = overallPayIds;
        }

        public void setPayTiming(int payTiming) {
            this.payTiming = payTiming;
        }

        public void setShowTopickUpIcon(boolean showTopickUpIcon) {
            isShowTopickUpIcon = showTopickUpIcon;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStoreTime(String storeTime) {
            this.storeTime = storeTime;
        }

        public void setTakeGoodss(ArrayList<TakeGoodssBean> takeGoodss) {
            this.takeGoodss = takeGoodss;
        }

        public void setTakeRecordGoodsNum(int takeRecordGoodsNum) {
            this.takeRecordGoodsNum = takeRecordGoodsNum;
        }

        public void setTakeRecordId(int takeRecordId) {
            this.takeRecordId = takeRecordId;
        }

        public void setTickets(ArrayList<String> tickets) {
            this.tickets = tickets;
        }

        /**
         * One goods line inside a record; all its fields start at Java defaults (0, false or null)
         * until set.
         */
        public static class TakeGoodssBean {
            private BigDecimal goodsPrice;
            private int orderGoodsId;
            private int instockState;
            private String goodsCode;
            private String goodsImg;
            private String goodsName;
            private int goodsNum;
            private String goodsSpce;
            private int goodsUniqueCodeState;
            private String orderSn;
            private String outUniqueCode;
            private int skuId;
            private int state;
            private String takeGoodsRecordId;
            private String takeGoodsUniqueCodeId;
            private String uniqueCode;
            private int uniqueCodeState;
            private int vphFlag;
            private String wavesTakeDetailId;
            private int isJd;
            private String outOrderSn;
            private int payMeth;
            /**
             * Only the value 1 has a meaning in this class, through isNoPayTakeGoods.
             */
            private int offlinePay;
            /**
             * Defaults to false and is separate from the record-level isCheck, so checking a
             * record does not check its goods lines.
             */
            private boolean isCheck;

            private int sendState;

            public String getGoodsCode() {
                return goodsCode;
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

            /**
             * Null gives 0.00 at scale 2; otherwise the value is rounded up to two places, so
             * 7.001 gives 7.01 and 7 gives 7.00.
             */
            public BigDecimal getGoodsPrice() {
                return goodsPrice == null ? new BigDecimal(0D).setScale(2, RoundingMode.UP) : goodsPrice.setScale(2, RoundingMode.UP);
            }

            public String getGoodsSpce() {
                return goodsSpce;
            }

            public int getGoodsUniqueCodeState() {
                return goodsUniqueCodeState;
            }

            public int getInstockState() {
                return instockState;
            }

            public int getIsJd() {
                return isJd;
            }

            public int getOfflinePay() {
                return offlinePay;
            }

            public int getOrderGoodsId() {
                return orderGoodsId;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public String getOutOrderSn() {
                return outOrderSn;
            }

            public String getOutUniqueCode() {
                return outUniqueCode;
            }

            public int getPayMeth() {
                return payMeth;
            }

            public int getSendState() {
                return sendState;
            }

            public int getSkuId() {
                return skuId;
            }

            public int getState() {
                return state;
            }

            public String getTakeGoodsRecordId() {
                return takeGoodsRecordId;
            }

            public String getTakeGoodsUniqueCodeId() {
                return takeGoodsUniqueCodeId;
            }

            public String getUniqueCode() {
                return uniqueCode;
            }

            public int getUniqueCodeState() {
                return uniqueCodeState;
            }

            public int getVphFlag() {
                return vphFlag;
            }

            public String getWavesTakeDetailId() {
                return wavesTakeDetailId;
            }

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * True only when offlinePay equals exactly 1; the default 0 and any other value, such
             * as 2 or -1, give false, and payMeth is not consulted.
             */
            public boolean isNoPayTakeGoods() {
                if (offlinePay == 1) {
                    return true;
                } else {
                    return false;
                }
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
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

            public void setGoodsUniqueCodeState(int goodsUniqueCodeState) {
                this.goodsUniqueCodeState = goodsUniqueCodeState;
            }

            public void setInstockState(int instockState) {
                this.instockState = instockState;
            }

            public void setIsJd(int isJd) {
                this.isJd = isJd;
            }

            /**
             * Changing this value changes the result of isNoPayTakeGoods at once, since that
             * method reads the field on each call.
             */
            public void setOfflinePay(int offlinePay) {
                this.offlinePay = offlinePay;
            }

            public void setOrderGoodsId(int orderGoodsId) {
                this.orderGoodsId = orderGoodsId;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public void setOutOrderSn(String outOrderSn) {
                this.outOrderSn = outOrderSn;
            }

            public void setOutUniqueCode(String outUniqueCode) {
                this.outUniqueCode = outUniqueCode;
            }

            public void setPayMeth(int payMeth) {
                this.payMeth = payMeth;
            }

            public void setSendState(int sendState) {
                this.sendState = sendState;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setTakeGoodsRecordId(String takeGoodsRecordId) {
                this.takeGoodsRecordId = takeGoodsRecordId;
            }

            public void setTakeGoodsUniqueCodeId(String takeGoodsUniqueCodeId) {
                this.takeGoodsUniqueCodeId = takeGoodsUniqueCodeId;
            }

            public void setUniqueCode(String uniqueCode) {
                this.uniqueCode = uniqueCode;
            }

            public void setUniqueCodeState(int uniqueCodeState) {
                this.uniqueCodeState = uniqueCodeState;
            }

            public void setVphFlag(int vphFlag) {
                this.vphFlag = vphFlag;
            }

            public void setWavesTakeDetailId(String wavesTakeDetailId) {
                this.wavesTakeDetailId = wavesTakeDetailId;
            }
        }
    }
}
