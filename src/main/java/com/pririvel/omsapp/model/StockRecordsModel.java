/*
 * Models a page of stock records: paging counters, then for each record its goods, store, money
 * amounts and a list of unique codes carrying a print status. The BigDecimal money getters return
 * a value scaled to two places, rounding away from zero, or 0.00 when unset, so display code never
 * receives null. getPrintStatuStr walks the unique codes to summarise how many are printed, and
 * the nested code bean gives a label for each code. All beans are mutable and filled through
 * setters.
 */
package com.pririvel.omsapp.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class StockRecordsModel implements BaseModel {

    private int current;

    private int pages;

    /**
     * This is null until setRecords is called, and getRecords returns this list itself rather than
     * a copy.
     */
    private ArrayList<RecordsBean> records;

    public int getSize() {
        return this.size;
    }

    private int size;
    private int total;

    public int getCurrent() {
        return this.current;
    }

    public int getPages() {
        return this.pages;
    }

    public ArrayList<RecordsBean> getRecords() {
        return this.records;
    }

    public int getTotal() {
        return this.total;
    }

    public void setCurrent(int param) {
        this.current = param;
    }

    public void setPages(int param) {
        this.pages = param;
    }

    public void setRecords(ArrayList<RecordsBean> param) {
        this.records = param;
    }

    public void setSize(int param) {
        this.size = param;
    }

    public void setTotal(int param) {
        this.total = param;
    }

    /**
     * One record row; when a value is missing from the data, numeric ids default to 0 and strings
     * to null.
     */
    public static class RecordsBean implements BaseModel {

        private String createTime;
        private String goodsCode;

        public String getGoodsSpec() {
            return this.goodsSpec;
        }

        private String goodsSpec;
        private long goodsId;
        private String goodsImage;
        private String goodsName;

        public int getGoodsNum() {
            return this.goodsNum;
        }

        private int goodsNum;
        private BigDecimal goodsPrice;

        public String getGroupCode() {
            return this.groupCode;
        }

        private String groupCode;
        private int id;
        private BigDecimal realPayAmount;
        private String storeArea;
        private int storeId;
        private String storeName;
        private String styleCode;
        private long takeRecordId;
        private BigDecimal totalAmount;
        /**
         * Fastjson fills this field from either the uniqueCodes key or the recordUniqueCodes key,
         * so both response shapes load into the same list.
         */
        @JSONField(alternateNames = {"uniqueCodes", "recordUniqueCodes"})
        private ArrayList<UniqueCodesBean> uniqueCodes;

        public RecordsBean() {
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public String getGoodsCode() {
            return this.goodsCode;
        }

        public long getGoodsId() {
            return this.goodsId;
        }

        public String getGoodsImage() {
            return this.goodsImage;
        }

        public String getGoodsName() {
            return this.goodsName;
        }

        public BigDecimal getGoodsPrice() {
            // setScale returns a new BigDecimal and leaves the field unchanged. For example,
            // 12.341 becomes 12.35, 12.3 becomes 12.30, and null gives 0.00.
            return this.goodsPrice == null ? new BigDecimal("0.00") : this.goodsPrice.setScale(2, RoundingMode.UP);
        }

        public int getId() {
            return this.id;
        }

        /**
         * Builds a print summary from uniqueCodes. A status of 1 is counted in printing and any
         * other status in havePrint. Null entries are skipped but still count toward the list
         * size.
         */
        public String getPrintStatuStr() {
            int printing = 0;
            int havePrint = 0;
            // A null or empty list, as judged by ListUtil, yields an empty string before any
            // counting.
            if (ListUtil.isEmptyList(uniqueCodes)) return "";
            for (UniqueCodesBean bean : uniqueCodes) {
                if (bean != null) {
                    if (bean.getPrintStatus() == 1) {
                        printing++;
                    } else {
                        havePrint++;
                    }
                }
            }
            // When every code has status 1 the label reads printed (已打印); when every code has some
            // other status it reads not printed (未打印). A list containing a null entry matches
            // neither branch, because skipped entries keep both counts below the size.
            if (printing == uniqueCodes.size()) {
                return "已打印";
            } else if (havePrint == uniqueCodes.size()) {
                return "未打印";
            }
            // Mixed case, with the not-printed count first. Statuses 1, 0, 1 give printing 2 and
            // havePrint 1, so the result is 1件未打印，2件已打印.
            return havePrint + "件未打印，" + printing + "件已打印";
        }

        public BigDecimal getRealPayAmount() {
            // Uses the same two-place, round-up scaling and 0.00 fallback as getGoodsPrice.
            return this.realPayAmount == null ? new BigDecimal("0.00") : this.realPayAmount.setScale(2, RoundingMode.UP);
        }

        public String getStoreArea() {
            return this.storeArea;
        }

        public int getStoreId() {
            return this.storeId;
        }

        public String getStoreName() {
            return this.storeName;
        }

        public String getStyleCode() {
            return this.styleCode;
        }

        public long getTakeRecordId() {
            return this.takeRecordId;
        }

        public BigDecimal getTotalAmount() {
            return this.totalAmount == null ? new BigDecimal("0.00") : this.totalAmount.setScale(2, RoundingMode.UP);
        }

        public ArrayList<UniqueCodesBean> getUniqueCodes() {
            return this.uniqueCodes;
        }

        public void setCreateTime(String param) {
            this.createTime = param;
        }

        public void setGoodsCode(String param) {
            this.goodsCode = param;
        }

        public void setGoodsId(long param) {
            this.goodsId = param;
        }

        public void setGoodsImage(String param) {
            this.goodsImage = param;
        }

        public void setGoodsName(String param) {
            this.goodsName = param;
        }

        public void setGoodsNum(int param) {
            this.goodsNum = param;
        }

        public void setGoodsPrice(BigDecimal param) {
            this.goodsPrice = param;
        }

        public void setGoodsSpec(String param) {
            this.goodsSpec = param;
        }

        public void setGroupCode(String param) {
            this.groupCode = param;
        }

        public void setId(int param) {
            this.id = param;
        }

        public void setRealPayAmount(BigDecimal param) {
            this.realPayAmount = param;
        }

        public void setStoreArea(String param) {
            this.storeArea = param;
        }

        public void setStoreId(int param) {
            this.storeId = param;
        }

        public void setStoreName(String param) {
            this.storeName = param;
        }

        public void setStyleCode(String param) {
            this.styleCode = param;
        }

        public void setTakeRecordId(long param) {
            this.takeRecordId = param;
        }

        public void setTotalAmount(BigDecimal param) {
            this.totalAmount = param;
        }

        public void setUniqueCodes(ArrayList<UniqueCodesBean> param) {
            this.uniqueCodes = param;
        }

        /**
         * One unique code within a record. Here goodsPrice is an int, unlike the BigDecimal price
         * on the record, and printStatus defaults to 0.
         */
        public static class UniqueCodesBean implements BaseModel {

            private int goodsPrice;
            private int id;
            private int printStatus;
            private String uniqueCode;

            public UniqueCodesBean() {
            }

            public int getGoodsPrice() {
                return this.goodsPrice;
            }

            public int getId() {
                return this.id;
            }

            public int getPrintStatus() {
                return this.printStatus;
            }

            /**
             * Only status 0 maps to not printed; every other value is labelled printed. This can
             * differ from getPrintStatuStr, which counts only status 1 as printed.
             */
            public String getPrintStatusStr() {
                return printStatus == 0 ? "未打印" : "已打印";
            }

            public String getUniqueCode() {
                return this.uniqueCode;
            }

            public void setGoodsPrice(int param) {
                this.goodsPrice = param;
            }

            public void setId(int param) {
                this.id = param;
            }

            public void setPrintStatus(int param) {
                this.printStatus = param;
            }

            public void setUniqueCode(String param) {
                this.uniqueCode = param;
            }

        }
    }
}
