/*
 * Represents one page of a stock-check result: paging counters at the top, a list of records, and
 * under each record a check date, a total and the scanned codes. The three levels are nested
 * static beans, all mutable and filled by setters. Getters return the stored references, so
 * changes made to a returned list show up in the model. No field is validated: lists stay null
 * until set, and numbers and flags default to 0 and false.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StockCheckListModel implements BaseModel {

    private int current;

    private boolean hitCount;

    private int pages;

    public ArrayList<RecordsBean> getRecords() {
        return this.records;
    }

    /**
     * This is null until setRecords is called, and getRecords hands back this same list object.
     */
    private ArrayList<RecordsBean> records;
    private boolean searchCount;
    private int size;
    private int total;

    public StockCheckListModel() {
    }

    public int getCurrent() {
        return this.current;
    }

    public int getPages() {
        return this.pages;
    }

    public int getSize() {
        return this.size;
    }

    public int getTotal() {
        return this.total;
    }

    public boolean isHitCount() {
        return this.hitCount;
    }

    public boolean isSearchCount() {
        return this.searchCount;
    }

    public void setCurrent(int param) {
        this.current = param;
    }

    public void setHitCount(boolean param) {
        this.hitCount = param;
    }

    public void setPages(int param) {
        this.pages = param;
    }

    public void setRecords(ArrayList<RecordsBean> param) {
        this.records = param;
    }

    public void setSearchCount(boolean param) {
        this.searchCount = param;
    }

    public void setSize(int param) {
        this.size = param;
    }

    public void setTotal(int param) {
        this.total = param;
    }

    /**
     * One dated group within the page, with its own total and list of codes. The total is stored
     * as received and is not derived from the size of codes.
     */
    public static class RecordsBean implements BaseModel {

        private String checkDate;

        private ArrayList<CodesBean> codes;

        private int total;

        public RecordsBean() {
        }

        public String getCheckDate() {
            return this.checkDate;
        }

        public ArrayList<CodesBean> getCodes() {
            return this.codes;
        }

        public int getTotal() {
            return this.total;
        }

        public void setCheckDate(String param) {
            this.checkDate = param;
        }

        public void setCodes(ArrayList<CodesBean> param) {
            this.codes = param;
        }

        public void setTotal(int param) {
            this.total = param;
        }

        /**
         * A single scanned entry holding its code and check time as raw strings, with no parsing
         * of the time.
         */
        public static class CodesBean implements BaseModel {

            private String checkTime;
            private String uniqueCode;

            public CodesBean() {
            }

            public String getCheckTime() {
                return this.checkTime;
            }

            public String getUniqueCode() {
                return this.uniqueCode;
            }

            public void setCheckTime(String param) {
                this.checkTime = param;
            }

            public void setUniqueCode(String param) {
                this.uniqueCode = param;
            }

        }
    }
}
